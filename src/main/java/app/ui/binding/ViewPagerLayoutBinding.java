/*
 * Carries view references for several layouts through one set of fields, with kind naming the
 * layout; the getters cast a chosen field to the requested root type. The typed constructors fix
 * kind at 0, 6 or 2 and assign views by parameter name. So a field such as button can hold a
 * Button, a SwipeRefreshLayout or a LinearLayout depending on kind. The general constructor takes
 * every view as View and gets kind from the caller.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class ViewPagerLayoutBinding {
    // Which layout this binding holds; the getters pick their root by it
    public final int kind;

    /**
     * This is the outer root. For kind 6 it is a RelativeLayout, while contentRoot holds the
     * ConstraintLayout.
     */
    public final ViewGroup rootView;

    public final View button;

    public final View contentRoot;

    public final View frameOne;

    public final View frameThree;

    public final View frameTwo;

    public final View pageIndicator;

    public final View viewPager;

    public ViewPagerLayoutBinding(ViewGroup rootView, View contentRoot, View frameOne, View frameTwo,
            View frameThree, View button, View pageIndicator, View viewPager, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Every branch casts rootView. The typed constructors all store a RelativeLayout there, so a
     * LinearLayout root can come only from the general constructor.
     */
    public final LinearLayout getLinearRoot() {
        switch (kind) {
            case 4:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Every branch returns rootView, which fits kinds 0, 2 and 6, since their constructors store a
     * RelativeLayout root.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (kind) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Kind 3 uses rootView; every other kind uses contentRoot, which kind 6 fills with its
     * ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) contentRoot;
        }
    }

    public ViewPagerLayoutBinding(RelativeLayout rootView, FrameLayout frameOne, Button button,
            FrameLayout frameTwo, PageIndicatorView pageIndicator, RelativeLayout contentRoot,
            FrameLayout frameThree, ViewPager viewPager) {
        kind = 0;
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.button = button;
        this.frameTwo = frameTwo;
        this.pageIndicator = pageIndicator;
        this.contentRoot = contentRoot;
        this.frameThree = frameThree;
        this.viewPager = viewPager;
    }

    /**
     * Kind 6: the leading ConstraintLayout goes into contentRoot, and the RelativeLayout seventh
     * argument becomes rootView.
     */
    public ViewPagerLayoutBinding(ConstraintLayout contentRoot, RecyclerView frameOne, TextView frameTwo,
            TextView frameThree, SwipeRefreshLayout button, ImageView pageIndicator, RelativeLayout rootView,
            TextView viewPager) {
        kind = 6;
        this.contentRoot = contentRoot;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    /**
     * Kind 2: contentRoot is a RelativeLayout, pageIndicator holds a SwipeRefreshLayout, and
     * viewPager holds a RecyclerView.
     */
    public ViewPagerLayoutBinding(RelativeLayout rootView, NestedScrollView frameOne, ImageView frameTwo,
            RelativeLayout contentRoot, TextView frameThree, LinearLayout button,
            SwipeRefreshLayout pageIndicator, RecyclerView viewPager) {
        kind = 2;
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.contentRoot = contentRoot;
        this.frameThree = frameThree;
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
