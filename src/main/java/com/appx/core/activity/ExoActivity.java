/*
 * Plays one video full screen. onCreate binds the layout and wires the fullscreen icon to
 * ScreenClickListener 13. It then builds a single ExoPlayer, attaches it to the player view and
 * plays the address from videoUrl(). The player lives from onCreate until onDestroy releases it.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ExoPlayerActivityBinding;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * ExoPlayer screen (activity_exo) playing videoUrl(), extra "url"; the fullscreen button toggles isFullscreen.
 * The recorded-video player (StreamingActivity) is this screen.
 */
public class ExoActivity extends AppCompatActivity {
    public ExoPlayerActivityBinding binding;
    public ImageView fullscreenButton;
    public boolean isFullscreen;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExoPlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 13));
        // Built before play runs, because play uses this field.
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) binding.playerView).setPlayer(player);
        play(videoUrl());
    }

    /**
     * Protected so that a subclass can supply another source; here the address is the intent's
     * "url" extra, which is null when absent.
     */
    protected String videoUrl() {
        return getIntent().getStringExtra("url");
    }

    protected void play(String url) {
        // String.valueOf turns a missing address into the text "null" instead of passing null to
        // MediaItem.fromUri.
        player.setMediaItem(MediaItem.fromUri(String.valueOf(url)));
        // prepare comes after the media item is set and before play, so the player loads that item
        // before it starts.
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player cannot be used after this call.
        player.release();
    }
}
