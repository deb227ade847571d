// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here, under the
// names the app's code uses: a_2 is the player, b_2 the initialization callback, f_2 the provider that
// initializes a player. Playback runs on the served androidyoutubeplayer library (internal.k_2).
package com.google.android.youtube.player;

import app.youtube.InitializationResult;

public interface a_2 {

    /** Told when a provider's player is ready (Q2) or could not be set up (L3). */
    interface b_2 {
        void L3(f_2 provider, InitializationResult result);

        void Q2(f_2 provider, a_2 player);
    }

    /** Something that sets up a player and reports it to the listener. */
    interface f_2 {
        void initialize(String developerKey, b_2 listener);
    }

    /** Told when the player starts and finishes playing a video. */
    interface e_2 {
        void onVideoStarted();

        void onVideoEnded();
    }
}
