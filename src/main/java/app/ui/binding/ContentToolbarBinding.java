/*
 * Holds a LinearLayout root, a FrameLayout container, a title TextView and a toolbar StateHolder,
 * exactly as they are passed to the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import toolbar.StateHolder;

public final class ContentToolbarBinding {
    public final int variant;
    public final LinearLayout layout;
    public final FrameLayout container;
    public final TextView title;
    public final StateHolder toolbar;

    /**
     * variant is stored as given, and nothing in this class reads it.
     */
    public ContentToolbarBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, StateHolder stateHolder, int variant) {
        this.variant = variant;
        this.layout = linearLayout;
        this.container = frameLayout;
        this.title = textView;
        this.toolbar = stateHolder;
    }
}
