/*
 * Extends ExoActivity to play a recorded video. The selected record is read from preferences
 * before super.onCreate, so it is already set for any call the base class makes to the overridden
 * videoUrl. After setup, a player listener retries once with a second URL when playback fails. The
 * resolution label opens a bottom sheet whose entries are built from the player's current video
 * tracks. Picking an entry reaches onQualitySelected, which narrows track selection to that height
 * or removes the limit for "Auto".
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigHelper;
import app.courses.ui.HlsQualityAdapterListener;
import app.ui.binding.QualitySelectBinding;
import app.util.AppUtils;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.HlsQualityModel;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a recorded video (activity_exo): extras "url" (with "url2" as fallback) and "title", or else the record
 * that the list selected ("SELECTED_RECORD_VIDEO"). The quality label opens the stream's qualities
 * (HlsQualityAdapterListener); a picked one plays at that height, "Auto" lets the player choose. The selected record's
 * comments show where the configuration shows chat in recorded videos, and its download screen where it allows them.
 */
public class StreamingActivity extends ExoActivity implements HlsQualityAdapterListener.Listener {
    /**
     * A new dialog is built on each showQualities call, and onQualitySelected dismisses the most
     * recent one.
     */
    public BottomSheetDialog qualityDialog;
    /** The record that the list selected; its comments and download screen open from here. */
    public AllRecordModel record;
    /**
     * Second URL, tried once after a playback error and then cleared.
     */
    private String fallbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing key gives a null string, and Gson returns null for it, so record stays null
        // and the extras alone drive the screen.
        record = new Gson().fromJson(AppUtils.getAppPreferences(this).getString("SELECTED_RECORD_VIDEO", null), AllRecordModel.class);
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        fallbackUrl = getIntent().getStringExtra("url2");
        // The record supplies the fallback link and the title only when no "url" extra was given.
        // An intent carrying "url" keeps its own "title" and "url2".
        if (getIntent().getStringExtra("url") == null && record != null) {
            fallbackUrl = record.getDownloadLink2();
            title = record.getTitle();
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        binding.resolutionText.setOnClickListener(v -> showQualities());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (!AppUtils.isEmpty(fallbackUrl)) {
                    play(fallbackUrl);
                    // Clearing the fallback makes a second error, such as one from the fallback
                    // itself, do nothing more.
                    fallbackUrl = null;
                }
            }
        });
        // Without a selected record, the comment and download buttons keep their layout visibility
        // and get no click handler.
        if (record != null) {
            View comments = findViewById(R.id.comments_button);
            comments.setVisibility(ConfigHelper.isShowChatInRecordedVideos() ? View.VISIBLE : View.GONE);
            comments.setOnClickListener(v -> startActivity(new Intent(this, AllCommentsActivity.class).putExtra("firebaseKey", record.getId())));
            View download = findViewById(R.id.download_button);
            download.setVisibility(ConfigHelper.isOfflineDownloadVideoPlay() ? View.VISIBLE : View.GONE);
            // The download screen receives the whole record as JSON under "record" and parses it
            // back with Gson.
            download.setOnClickListener(v -> startActivity(new Intent(this, VideoDownloadActivity.class).putExtra("record", new Gson().toJson(record))));
        }
    }

    /** The extra "url", else the selected record's link. */
    @Override
    protected String videoUrl() {
        String url = super.videoUrl();
        return url == null && record != null ? record.getDownloadLink() : url;
    }

    /** The heights of the stream's video tracks, after "Auto". */
    public List<HlsQualityModel> getQualities() {
        List<HlsQualityModel> qualities = new ArrayList<>();
        // "Auto" is always first. A stream with 360 and 720 video tracks gives Auto, 360p, 720p,
        // in the order the player reports the tracks.
        qualities.add(new HlsQualityModel("Auto"));
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // The type test sits in the loop condition, so a group that is not video adds nothing.
            for (int i = 0; group.getType() == com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO && i < group.length; i++) {
                qualities.add(new HlsQualityModel(group.getTrackFormat(i).height + "p"));
            }
        }
        return qualities;
    }

    /**
     * The sheet and adapter are rebuilt on every tap, so the list reflects the tracks the player
     * has at that moment.
     */
    public void showQualities() {
        QualitySelectBinding sheet = QualitySelectBinding.inflate(getLayoutInflater());
        RecyclerView list = (RecyclerView) sheet.qualityButtonRecycler;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HlsQualityAdapterListener(getQualities(), this));
        qualityDialog = new BottomSheetDialog(this);
        ((android.view.View) sheet.arrow).setOnClickListener(v -> qualityDialog.dismiss());
        qualityDialog.setContentView(sheet.getRoot());
        qualityDialog.show();
    }

    @Override
    public void onQualitySelected(HlsQualityModel quality) {
        String name = quality.getQuality();
        // "720p" yields 720 from the text before the trailing p. "Auto" has no trailing p and maps
        // to Integer.MAX_VALUE.
        int height = name.endsWith("p") ? Integer.parseInt(name.substring(0, name.length() - 1)) : Integer.MAX_VALUE;
        // A picked height bounds the height on both sides, so 720p allows only 720-pixel-high
        // video at any width. For Auto the maximum is unbounded and the minimum is 0, which leaves
        // the player free to adapt.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setMaxVideoSize(Integer.MAX_VALUE, height).setMinVideoSize(0, height == Integer.MAX_VALUE ? 0 : height).build());
        ((TextView) binding.resolutionText).setText(name);
        // qualityDialog is only assigned in showQualities, so this relies on the sheet having been
        // opened first.
        qualityDialog.dismiss();
    }
}
