package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A video-doubt row; its root view starts the full-image screen for the asker's photo. */
public final class VideoDoubtItemBinding implements ViewBinding {
    public final View rootView;

    public VideoDoubtItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
