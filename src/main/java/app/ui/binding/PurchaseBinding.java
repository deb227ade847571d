/*
 * Base data binding for a purchases screen. It exposes a tab bar, a view pager, an empty-state
 * container and a purchases list. The constructor passes a null binding component and zero
 * observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PurchaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewpager;
    public final LinearLayout rvView;
    public final RecyclerView rvPurchases;

    public PurchaseBinding(View view, TabLayout tabLayout2, ViewPager viewPager, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(null, view, 0);
        this.tabLayout = tabLayout2;
        this.viewpager = viewPager;
        this.rvView = linearLayout;
        this.rvPurchases = recyclerView;
    }
}
