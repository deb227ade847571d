/*
 * Binds the tabbed screen, whose only required child is the pager. inflate() creates
 * fragment_tabbed and passes the result to bind(), which returns the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** fragment_tabbed: the page pager. */
public final class FragmentTabbedBinding implements ViewBinding {
    private final LinearLayout root;
    public final ViewPager pager;

    private FragmentTabbedBinding(LinearLayout root, ViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTabbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_tabbed, parent, attachToParent));
    }

    public static FragmentTabbedBinding bind(View view) {
        // With a single lookup there is no running id variable; R.id.pager is named directly in
        // the error.
        ViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pager)));
        }
        // The root is cast to LinearLayout, so a different root type throws ClassCastException
        // here.
        return new FragmentTabbedBinding((LinearLayout) view, pager);
    }
}
