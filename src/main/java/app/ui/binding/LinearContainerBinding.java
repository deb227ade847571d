/*
 * Holds a LinearLayout root, a FrameLayout and a StateHolder, with kind recording which layout
 * they came from. getRoot returns rootView for every kind, so kind does not change its result.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import toolbar.StateHolder;

public final class LinearContainerBinding {
    // Which layout this binding holds
    public final int kind;

    public final LinearLayout rootView;

    public final FrameLayout frame;

    public final StateHolder content;

    public final LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * The views and kind are stored exactly as given, and kind is not checked against any range.
     */
    public LinearContainerBinding(LinearLayout rootView, FrameLayout frame, StateHolder content, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.frame = frame;
        this.content = content;
    }
}
