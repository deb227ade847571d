/*
 * Wraps the given view as the binding of the no-internet include; bind does no lookup, so any view
 * is accepted as the root.
 */
package app.ui.network;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The "no internet" include (no_network_layout). */
public final class NoNetworkBinding implements ViewBinding {
    private final View root;

    private NoNetworkBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NoNetworkBinding bind(View view) {
        return new NoNetworkBinding(view);
    }
}
