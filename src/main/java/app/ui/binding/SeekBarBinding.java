package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the player's seek-gesture include inside the player screen. */
public final class SeekBarBinding implements ViewBinding {
    private final View root;

    public SeekBarBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
