/*
 * Inflates the live class navigation layout and binds its root, fragment container and toolbar.
 * inflate looks up each required child in turn and throws if one is missing, naming the first ID
 * it could not find. getRoot then returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.speedycurrent.speedycurrentaffairs2019.R;

import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class NavigationLiveClassBinding {
    public final int variant;
    public final LinearLayout linear;
    public final FrameLayout fragmentContainer;
    public final StateHolder toolbar;

    /**
     * Inflates with no parent, so the caller must attach the root itself. i tracks the ID being
     * looked up so the exception can name it. If the container is missing, i still holds
     * fragmentContainer; if the toolbar is missing, i becomes the toolbar ID from the library's R
     * class.
     */
    public static NavigationLiveClassBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_navigation_live_class, null, false);
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.fragmentContainer);
        if (frameLayout != null) {
            int i2 = com.amplifyframework.storage.s3.R.id.toolbar;
            View toolbarView = ViewBinder.findChildViewById(view, com.amplifyframework.storage.s3.R.id.toolbar);
            if (toolbarView != null) {
                // A successful bind always uses variant 2. The root is cast to LinearLayout, so
                // the layout's top element has to be one.
                return new NavigationLiveClassBinding((LinearLayout) view, frameLayout, StateHolder.bind(toolbarView), 2);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * All four branches return linear.
     */
    public final LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return linear;
            case 1:
                return linear;
            case 2:
                return linear;
            default:
                return linear;
        }
    }

    public NavigationLiveClassBinding(LinearLayout linearLayout, FrameLayout frameLayout, StateHolder stateHolder, int variant) {
        this.variant = variant;
        this.linear = linearLayout;
        this.fragmentContainer = frameLayout;
        this.toolbar = stateHolder;
    }
}
