/*
 * Gives four names for the same child-view lookup; each passes the root and id unchanged to
 * ViewBindings.findChildViewById.
 */
package app.ui.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child-view lookup of the hand-written bindings (the view binding runtime's findChildViewById). */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildView(View rootView, int id) {
        // Returns null when no descendant has the id, so callers must check the result.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
