// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served here: the view
// that provides a player. It hosts the served androidyoutubeplayer view and hands its player to the
// listener once ready. The developer key is not needed by that player.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.youtube.player.internal.YouTubePlayerImpl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements com.google.android.youtube.player.YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, com.google.android.youtube.player.YouTubePlayer.OnInitializedListener listener) {
        removeAllViews();
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView view =
                new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayerImpl(youTubePlayer));
            }
        });
    }
}
