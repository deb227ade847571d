package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.HlsQualityAdapterListener;
import app.ui.binding.ExoPlayerActivityBinding;
import app.ui.binding.QualitySelectBinding;
import app.util.AppUtils;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.HlsQualityModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a recorded video (activity_exo): extras "url" (with "url2" as fallback) and "title", or else the record
 * that the list selected ("SELECTED_RECORD_VIDEO"). The quality label opens the stream's qualities
 * (HlsQualityAdapterListener); a picked one plays at that height, "Auto" lets the player choose.
 */
public class StreamingActivity extends AppCompatActivity implements HlsQualityAdapterListener.Listener {
    public ExoPlayerActivityBinding binding;
    public ExoPlayer player;
    public BottomSheetDialog qualityDialog;
    private String fallbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        fallbackUrl = getIntent().getStringExtra("url2");
        if (url == null) {
            AllRecordModel record = new Gson().fromJson(AppUtils.getAppPreferences(this)
                    .getString("SELECTED_RECORD_VIDEO", null), AllRecordModel.class);
            if (record != null) {
                url = record.getDownloadLink();
                fallbackUrl = record.getDownloadLink2();
                title = record.getTitle();
            }
        }
        binding = ExoPlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        binding.resolutionText.setOnClickListener(v -> showQualities());
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) binding.playerView).setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (!AppUtils.isEmpty(fallbackUrl)) {
                    play(fallbackUrl);
                    fallbackUrl = null;
                }
            }
        });
        play(url);
    }

    private void play(String url) {
        player.setMediaItem(MediaItem.fromUri(String.valueOf(url)));
        player.prepare();
        player.play();
    }

    /** The heights of the stream's video tracks, after "Auto". */
    public List<HlsQualityModel> getQualities() {
        List<HlsQualityModel> qualities = new ArrayList<>();
        qualities.add(new HlsQualityModel("Auto"));
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            for (int i = 0; group.getType() == com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO && i < group.length; i++) {
                qualities.add(new HlsQualityModel(group.getTrackFormat(i).height + "p"));
            }
        }
        return qualities;
    }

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
        int height = name.endsWith("p") ? Integer.parseInt(name.substring(0, name.length() - 1)) : Integer.MAX_VALUE;
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setMaxVideoSize(Integer.MAX_VALUE, height).setMinVideoSize(0, height == Integer.MAX_VALUE ? 0 : height).build());
        ((TextView) binding.resolutionText).setText(name);
        qualityDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
