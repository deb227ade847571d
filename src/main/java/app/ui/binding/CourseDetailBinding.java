/*
 * Holds the views of the course detail layout as public final fields, one for each constructor
 * argument in the same order. There is no inflate or bind, so whoever builds it must look up every
 * view and pass each to its own slot. Many arguments share a type (TextView, Button, ImageView,
 * LinearLayout, RecyclerView), so two views passed in swapped slots still compile and only show up
 * as wrong views at runtime. getRoot hands back the RelativeLayout passed first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * new_course_detail_fragment_layout: the video-course detail page (VideoCourseDetailFragment looks
 * the views up itself and hands them over in layout order).
 */
public final class CourseDetailBinding implements ViewBinding {
    /**
     * Public, unlike ActionLayoutBinding's root, so the root is reachable both as a field and
     * through getRoot.
     */
    public final RelativeLayout root;
    public final ImageView courseDetailBanner;
    public final Button courseDetailBuy;
    public final TextView courseDetailDescription;
    public final TextView coursePrice;
    public final CardView courseDetailVideo;
    public final ImageView courseDetailVideoPlay;
    public final LinearLayout descriptionLayout;
    public final TextView discountRange;
    public final TextView dppsCount;
    public final TextView dppssCount;
    public final TextView endTime;
    /**
     * Each section container and its list are separate fields, for example facultyLayout and
     * facultyRecycler, and faqLayout and faqRecycler. The caller must pass both of each pair.
     */
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqLayout;
    public final RecyclerView faqRecycler;
    public final LinearLayout featuresLayout;
    public final Button freeButton;
    public final Button joinNowButton;
    public final TextView llCount;
    public final TextView mrp;
    public final RecyclerView offers;
    public final NestedScrollView scroll;
    public final PlayerView playerView;
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final TextView testsCount;
    public final ImageView volumeControl;

    /**
     * Stores every argument unchanged, with no lookup and no null check. A view passed as null
     * stays null and fails only when code later dereferences that field.
     */
    public CourseDetailBinding(RelativeLayout root,
            ImageView courseDetailBanner,
            Button courseDetailBuy,
            TextView courseDetailDescription,
            TextView coursePrice,
            CardView courseDetailVideo,
            ImageView courseDetailVideoPlay,
            LinearLayout descriptionLayout,
            TextView discountRange,
            TextView dppsCount,
            TextView dppssCount,
            TextView endTime,
            LinearLayout facultyLayout,
            RecyclerView facultyRecycler,
            LinearLayout faqLayout,
            RecyclerView faqRecycler,
            LinearLayout featuresLayout,
            Button freeButton,
            Button joinNowButton,
            TextView llCount,
            TextView mrp,
            RecyclerView offers,
            NestedScrollView scroll,
            PlayerView playerView,
            LinearLayout startEndLayout,
            TextView startTime,
            TextView testsCount,
            ImageView volumeControl) {
        // Each assignment mirrors one parameter by name. A view added to the layout needs a
        // matching field, parameter and assignment here, in the same position.
        this.root = root;
        this.courseDetailBanner = courseDetailBanner;
        this.courseDetailBuy = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.coursePrice = coursePrice;
        this.courseDetailVideo = courseDetailVideo;
        this.courseDetailVideoPlay = courseDetailVideoPlay;
        this.descriptionLayout = descriptionLayout;
        this.discountRange = discountRange;
        this.dppsCount = dppsCount;
        this.dppssCount = dppssCount;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.featuresLayout = featuresLayout;
        this.freeButton = freeButton;
        this.joinNowButton = joinNowButton;
        this.llCount = llCount;
        this.mrp = mrp;
        this.offers = offers;
        this.scroll = scroll;
        this.playerView = playerView;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.testsCount = testsCount;
        this.volumeControl = volumeControl;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, so callers get the root's concrete type
     * without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
