/*
 * Holds a ConstraintLayout root with a title, a ViewPager and a TabLayout. The two constructors
 * take the same views in different argument orders and record which one ran as variant 0 or 1.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding {
    public final int variant;
    public final ConstraintLayout layout;
    public final TextView title;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public TabsPagerBinding(ConstraintLayout constraintLayout, TextView textView, ViewPager viewPager, TabLayout tabLayout) {
        this.variant = 0;
        this.layout = constraintLayout;
        this.title = textView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /**
     * Fills the same fields as the constructor above, with the title moved to the last parameter.
     */
    public TabsPagerBinding(ConstraintLayout constraintLayout, ViewPager viewPager, TabLayout tabLayout, TextView textView) {
        this.variant = 1;
        this.layout = constraintLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.title = textView;
    }
}
