// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here: the player
// the provider hands out, playing through the served androidyoutubeplayer library.
package com.google.android.youtube.player.internal;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Each call adds one more listener, so earlier listeners keep being told too; the YouTube API's
 * setter replaces the previous one.
 */
public final class YouTubePlayerImpl implements com.google.android.youtube.player.YouTubePlayer {
    private final YouTubePlayer player;

    public YouTubePlayerImpl(YouTubePlayer player) {
        this.player = player;
    }

    @Override
    public void cueVideo(String videoId) {
        player.cueVideo(videoId, 0f);
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void setPlayerStateChangeListener(com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener listener) {
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    listener.onVideoStarted();
                } else if (state == PlayerConstants.PlayerState.ENDED) {
                    listener.onVideoEnded();
                }
            }
        });
    }
}
