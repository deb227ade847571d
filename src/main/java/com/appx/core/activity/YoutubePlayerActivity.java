/*
 * Reads the extras, chooses the id to play, then builds the whole screen in code as a vertical
 * stack of player, title and Share button. playingId is fixed before initialize is called, because
 * the success callback reads that field later to cue the video. Initialization is skipped when
 * AppUtils.isEmpty reports playingId empty, which leaves the player blank. A failed initialization
 * only shows a short toast.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Plays a YouTube video from extra "videoId" (or the one that the link "url" names), titled by extra "title"; Share
 * sends the video's link (ClickListener 2).
 */
public class YoutubePlayerActivity extends AppCompatActivity {
    /**
     * True only when the intent carried a non-null "videoId"; when false, the id was taken from
     * the "url" extra.
     */
    public boolean isVideoId;
    public String videoId;
    public String videoUrl;
    public String videoTitle;
    public YouTubePlayerView playerView;
    /** The video that plays: "videoId", else the one that the link "url" names. */
    public String playingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getStringExtra("videoId");
        videoUrl = getIntent().getStringExtra("url");
        videoTitle = getIntent().getStringExtra("title");
        // Only null is tested, so an empty "videoId" extra still counts as present and "url" is
        // then ignored.
        isVideoId = videoId != null;
        playingId = isVideoId ? videoId : app.util.AppUtils.extractYoutubeId(videoUrl);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        playerView = new YouTubePlayerView(this);
        TextView title = new TextView(this);
        title.setText(videoTitle);
        Button share = new Button(this);
        share.setId(R.id.share);
        share.setText(R.string.share);
        share.setOnClickListener(new app.ui.click.ClickListener(this, 2));
        // The player fills the width and takes its height from the potrairtsize2 dimension; the
        // title and button below keep their natural size.
        root.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.potrairtsize2)));
        root.addView(title);
        root.addView(share);
        setContentView(root);
        if (!app.util.AppUtils.isEmpty(playingId)) {
            playerView.initialize("", new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    android.widget.Toast.makeText(YoutubePlayerActivity.this, "Unable to play the video", android.widget.Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
                    // cueVideo loads the video without starting it, so play is needed to begin
                    // playback at once.
                    player.cueVideo(playingId);
                    player.play();
                }
            });
        }
    }
}
