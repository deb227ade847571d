// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here, with the
// members the app's code uses. Playback runs on the served androidyoutubeplayer library
// (internal.YouTubePlayerImpl).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads the video without starting it. */
    void cueVideo(String videoId);

    /** Starts playing. */
    void play();

    /** Reports when a video starts playing and when it ends. */
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** Told when a provider's player is ready or could not be set up. */
    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        void onInitializationSuccess(Provider provider, YouTubePlayer player);
    }

    /** Something that sets up a player and reports it to the listener. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told when the player starts and finishes playing a video. */
    interface PlayerStateChangeListener {
        void onVideoStarted();

        void onVideoEnded();
    }
}
