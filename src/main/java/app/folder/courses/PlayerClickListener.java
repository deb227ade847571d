package app.folder.courses;

import android.view.View;

/** Tap on a row's YouTube player (kind 0): plays the cued video. */
public final class PlayerClickListener implements View.OnClickListener {
    public final com.google.android.youtube.player.YouTubePlayer player;
    public final int kind;

    public PlayerClickListener(com.google.android.youtube.player.YouTubePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.play();
    }
}
