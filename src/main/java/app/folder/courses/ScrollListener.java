package app.folder.courses;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Scrolling of the video-course detail screen (kind 4): once the demo video's card has scrolled
 * out of sight, the video is paused and the play icon shown again.
 */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final VideoCourseDetailFragment fragment;
    public final int kind;

    public ScrollListener(VideoCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind != 4) {
            throw new IllegalStateException("ScrollListener kind " + kind + " is not handled");
        }
        ExoPlayer player = fragment.getPlayer();
        if (player != null && player.isPlaying() && scrollY > fragment.getBinding().courseDetailVideo.getBottom()) {
            player.pause();
            fragment.getBinding().courseDetailVideoPlay.setVisibility(View.VISIBLE);
        }
    }
}
