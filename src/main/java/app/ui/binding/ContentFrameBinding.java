/*
 * Holds the root LinearLayout, a FrameLayout container and a toolbar StateHolder exactly as they
 * are passed in, together with a variant number that the caller chooses.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import toolbar.StateHolder;

public final class ContentFrameBinding {
    public final int variant;
    public final LinearLayout layout;
    public final FrameLayout container;
    public final StateHolder toolbar;

    /**
     * Returns layout for every variant, so the switch never changes the result.
     */
    public final LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return layout;
            case 1:
                return layout;
            case 2:
                return layout;
            default:
                return layout;
        }
    }

    public ContentFrameBinding(LinearLayout linearLayout, FrameLayout frameLayout, StateHolder stateHolder, int variant) {
        this.variant = variant;
        this.layout = linearLayout;
        this.container = frameLayout;
        this.toolbar = stateHolder;
    }
}
