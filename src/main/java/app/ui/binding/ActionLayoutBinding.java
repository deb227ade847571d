/*
 * View binding for action_layout. inflate loads the layout and passes the result to bind. bind
 * finds the required action_view child and wraps it together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** action_layout: one action view; taps meant for it are forwarded to it (ClickListener 16). */
public final class ActionLayoutBinding implements ViewBinding {
    private final FrameLayout root;
    public final View actionView;

    private ActionLayoutBinding(FrameLayout root, View actionView) {
        this.root = root;
        this.actionView = actionView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.action_layout, parent, attachToParent));
    }

    public static ActionLayoutBinding bind(View view) {
        View actionView = ViewBindings.findChildViewById(view, R.id.action_view);
        // A layout without action_view fails here, and the message carries the missing ID's
        // resource name. No binding is ever built with a null actionView.
        if (actionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.action_view)));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        return new ActionLayoutBinding((FrameLayout) view, actionView);
    }
}
