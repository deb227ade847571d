package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the player's fullscreen toggle include inside the player screen. */
public final class FullscreenBinding implements ViewBinding {
    private final View root;

    public FullscreenBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
