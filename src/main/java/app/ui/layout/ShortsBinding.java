/*
 * Holds the views of the shorts screen. The root is typed and returned by getRoot, while the
 * no-data include and the pager are stored as plain objects that readers must cast back.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.NoDataBinding;

/** fragment_shorts: a LinearLayout root, the no-data include and the shorts pager (kind 8). */
public final class ShortsBinding {
    public final int kind;
    private final LinearLayout root;
    public final Object noData;
    public final Object pager;

    public ShortsBinding(LinearLayout root, NoDataBinding noData, ViewPager2 pager, int kind) {
        this.kind = kind;
        this.root = root;
        this.noData = noData;
        this.pager = pager;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
