// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here: the player
// the provider hands out, playing through the served androidyoutubeplayer library.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.a_2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class k_2 implements a_2 {
    private final YouTubePlayer player;

    public k_2(YouTubePlayer player) {
        this.player = player;
    }

    /** Loads the video without starting it. */
    public void b(String videoId) {
        player.cueVideo(videoId, 0f);
    }

    /** Starts playing. */
    public void c() {
        player.play();
    }

    /** Reports when a video starts playing and when it ends. */
    public void e(a_2.e_2 listener) {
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
