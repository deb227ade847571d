/*
 * Starts a YouTube video in a list item once the player has initialised. It cues the stored id and
 * plays it, gives the holder's videoContainer a click listener tied to the player, and attaches a
 * state listener that receives this object.
 */
package app.folder.courses;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public final class VideoPlayerInitListener implements YouTubePlayer.OnInitializedListener {
    public final VideoViewHolder holder;
    public final String videoId;

    public VideoPlayerInitListener(VideoViewHolder videoViewHolder, String str) {
        this.holder = videoViewHolder;
        this.videoId = str;
    }

    /**
     * Initialisation failures are ignored, so the container gets no click listener and nothing
     * plays.
     */
    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider youTubePlayerProvider, YouTubeInitializationResult initializationResult) {
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
        player.cueVideo(videoId);
        player.play();
        this.holder.videoContainer.setOnClickListener(new PlayerClickListener(player, 0));
        player.setPlayerStateChangeListener(new PlayerStateListener(this));
    }
}
