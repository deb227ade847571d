// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here: the view
// that provides a player. It hosts the served androidyoutubeplayer view and hands its player to the
// listener once ready. The developer key is not needed by that player.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.youtube.player.internal.k_2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements a_2.f_2 {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, a_2.b_2 listener) {
        removeAllViews();
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView view =
                new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                listener.Q2(YouTubePlayerView.this, new k_2(youTubePlayer));
            }
        });
    }
}
