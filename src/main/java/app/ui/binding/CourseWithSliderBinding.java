/*
 * Holds the views of one inflated page under a NestedScrollView root. Every view is handed in
 * ready-made through the constructor, so this class does no lookup and no null check of its own.
 * Callers read each view through its public final field and the root through getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * course_with_slider_fragment_layout: card slider include, course tabs and pager, fragment
 * container, home video card with play, player and volume, banner slider and testimonials include.
 */
public final class CourseWithSliderBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot(); as the outermost view, the whole page content
     * sits inside this scroll container.
     */
    private final NestedScrollView root;
    /**
     * A binding of the card-slider include rather than a plain view; its root and cardSlider are
     * read through it.
     */
    public final PagerAdapter cardSliderLayout;
    public final TabLayout courseTabs;
    public final ViewPager2 courseTabsViewPager;
    public final FrameLayout fragmentContainer;
    public final CardView homeVideo;
    public final ImageView homeVideoPlay;
    public final PlayerView simpleExoPlayerView;
    public final SliderView slider;
    /**
     * Typed as Object, so callers must cast it before use.
     */
    public final Object testimonialsLayout;
    public final ImageView volumeControl;

    /**
     * Each argument is stored as given, and nothing checks for null, so a null passed in stays
     * null in its field.
     */
    public CourseWithSliderBinding(NestedScrollView root, PagerAdapter cardSliderLayout, TabLayout courseTabs,
            ViewPager2 courseTabsViewPager, FrameLayout fragmentContainer, CardView homeVideo,
            ImageView homeVideoPlay, PlayerView simpleExoPlayerView, SliderView slider,
            Object testimonialsLayout, ImageView volumeControl) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.courseTabs = courseTabs;
        this.courseTabsViewPager = courseTabsViewPager;
        this.fragmentContainer = fragmentContainer;
        this.homeVideo = homeVideo;
        this.homeVideoPlay = homeVideoPlay;
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.slider = slider;
        this.testimonialsLayout = testimonialsLayout;
        this.volumeControl = volumeControl;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
