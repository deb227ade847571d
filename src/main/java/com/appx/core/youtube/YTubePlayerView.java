package com.appx.core.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** The player screen's YouTube view: a frame holding the library's YouTubePlayerView. */
public class YTubePlayerView extends FrameLayout {
    public final YouTubePlayerView player;

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new YouTubePlayerView(context);
        addView(player);
    }
}
