package app.folder.courses;

import app.youtube.InitializationResult;

/**
 * Keeps the row holder and the video id so the player, which becomes ready later, can be tied to
 * that row.
 */
public final class VideoPlayerInitListener implements com.google.android.youtube.player.a_2.b_2 {
    public final VideoViewHolder holder;
    public final String videoId;

    public VideoPlayerInitListener(VideoViewHolder videoViewHolder, String str) {
        this.holder = videoViewHolder;
        this.videoId = str;
    }

    @Override
    public final void L3(com.google.android.youtube.player.a_2.f_2 youTubePlayerProvider, InitializationResult initializationResult) {
    }

    /**
     * The click listener and state listener are attached only here, so the container gets click
     * handling after the player is ready, not before.
     */
    @Override
    public final void Q2(com.google.android.youtube.player.a_2.f_2 provider, com.google.android.youtube.player.a_2 player) {
        String videoId = this.videoId;
        com.google.android.youtube.player.internal.k_2 playerImpl = (com.google.android.youtube.player.internal.k_2) player;
        playerImpl.b(videoId);
        playerImpl.c();
        this.holder.videoContainer.setOnClickListener(new PlayerClickListener(playerImpl, 0));
        playerImpl.e(new PlayerStateListener(this));
    }
}
