package app.folder.courses;

/** State of a row's YouTube player: keeps the screen on while the video plays. */
public final class PlayerStateListener implements com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {
    public final VideoPlayerInitListener owner;

    public PlayerStateListener(VideoPlayerInitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStarted() {
        owner.holder.videoContainer.setKeepScreenOn(true);
    }

    @Override
    public void onVideoEnded() {
        owner.holder.videoContainer.setKeepScreenOn(false);
    }
}
