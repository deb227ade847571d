/*
 * Holds the widgets of eight different layouts in eight shared fields, and variant (0 to 7)
 * records which constructor built the instance. bind wraps an already inflated view as variant 6,
 * and inflate builds the activity_all_subject layout as variant 0. Both look up required children
 * in a fixed order and throw a NullPointerException naming the first one missing. Each typed
 * getter casts a field chosen by variant, so it works only for the variants whose field holds that
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import io.github.kexanie.library.MathView;

import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class SubjectActivityBinding {
    // Tells which of the layouts sharing this class the instance holds.
    public final int variant;
    /**
     * A FrameLayout, LinearLayout or CardView depending on variant; the getters below show which
     * variants can cast it.
     */
    public final ViewGroup root;
    public final TextView primaryText;
    public final View mainLayout;
    public final View secondaryView;
    public final View contentView;
    public final View detailView;
    public final View bottomView;
    /**
     * Object because it holds a StateHolder in variants 0 to 4, a Button in 5, a TextView in 6 and
     * an ImageView in 7.
     */
    public final Object trailingElement;

    /**
     * Variant 6, built by bind, is rooted at a FrameLayout and keeps its RelativeLayout in
     * mainLayout.
     */
    public SubjectActivityBinding(FrameLayout frameLayout, TextView textView, RelativeLayout relativeLayout, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 6;
        this.root = frameLayout;
        this.primaryText = textView;
        this.mainLayout = relativeLayout;
        this.secondaryView = textView2;
        this.contentView = imageView;
        this.detailView = textView3;
        this.bottomView = textView4;
        this.trailingElement = textView5;
    }

    /**
     * Binds a view that is already inflated rather than inflating one. view must be a FrameLayout,
     * or the cast in the return throws ClassCastException. As in inflate, id is set before each
     * lookup, so the exception names the first child for which findChildViewById returns null.
     */
    public static SubjectActivityBinding bind(View view) {
        int id = R.id.go_back;
        TextView goBack = (TextView) ViewBinder.findChildViewById(view, R.id.go_back);
        if (goBack != null) {
            id = R.id.main_layout;
            RelativeLayout mainLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.main_layout);
            if (mainLayout != null) {
                id = R.id.overView_heading;
                TextView overViewHeading = (TextView) ViewBinder.findChildViewById(view, R.id.overView_heading);
                if (overViewHeading != null) {
                    id = R.id.overview_image;
                    ImageView overviewImage = (ImageView) ViewBinder.findChildViewById(view, R.id.overview_image);
                    if (overviewImage != null) {
                        id = R.id.review;
                        TextView review = (TextView) ViewBinder.findChildViewById(view, R.id.review);
                        if (review != null) {
                            id = R.id.score;
                            TextView score = (TextView) ViewBinder.findChildViewById(view, R.id.score);
                            if (score != null) {
                                id = R.id.your_score;
                                TextView yourScore = (TextView) ViewBinder.findChildViewById(view, R.id.your_score);
                                if (yourScore != null) {
                                    // The field mapping follows the variant-6 constructor:
                                    // overViewHeading becomes secondaryView, review becomes
                                    // detailView, score becomes bottomView and yourScore becomes
                                    // trailingElement.
                                    return new SubjectActivityBinding((FrameLayout) view, goBack, mainLayout, overViewHeading, overviewImage, review, score, yourScore);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static SubjectActivityBinding inflate(LayoutInflater inflater) {
        // Inflated detached, with no parent, so the caller must attach root itself.
        View root = inflater.inflate(R.layout.activity_all_subject, null, false);
        // Example of the fall-through: if ebookRefresh is missing, id holds R.id.ebookRefresh when
        // the chain ends, and the message names that view.
        int id = R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(root, R.id.eBook_rcv);
        if (recyclerView != null) {
            id = R.id.ebookNoData;
            TextView noData = (TextView) ViewBinder.findChildViewById(root, R.id.ebookNoData);
            if (noData != null) {
                id = R.id.ebookNoInternet;
                TextView noInternet = (TextView) ViewBinder.findChildViewById(root, R.id.ebookNoInternet);
                if (noInternet != null) {
                    id = R.id.ebookRefresh;
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBinder.findChildViewById(root, R.id.ebookRefresh);
                    if (refresh != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            // The title and toolbar ids come from library R classes,
                            // com.razorpay.R and com.amplifyframework.storage.s3.R, rather than
                            // the app's own.
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBinder.findChildViewById(root, com.razorpay.R.id.title);
                            if (title != null) {
                                id = com.amplifyframework.storage.s3.R.id.toolbar;
                                // Kept as a plain View because it is not stored directly:
                                // StateHolder.bind below wraps it, and that wrapper becomes
                                // trailingElement.
                                View toolbarView = ViewBinder.findChildViewById(root, com.amplifyframework.storage.s3.R.id.toolbar);
                                if (toolbarView != null) {
                                    // root is cast to LinearLayout, so the inflated layout's top
                                    // element must be one.
                                    return new SubjectActivityBinding(
                                            (LinearLayout) root,
                                            recyclerView,
                                            noData,
                                            noInternet,
                                            refresh,
                                            noNetworkLayout,
                                            title,
                                            StateHolder.bind(toolbarView)
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Every branch casts root, so the call succeeds only when root is a LinearLayout, which is
     * variants 0 to 5. Variant 6 (FrameLayout) and variant 7 (CardView) throw ClassCastException.
     */
    public final LinearLayout getLinearLayout() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Variant 1 keeps its RelativeLayout in detailView. Otherwise mainLayout is cast, and it holds
     * a RelativeLayout only in variants 3 and 6, so variants 0, 2, 4, 5 and 7 throw
     * ClassCastException.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (this.variant) {
            case 1:
                return (RelativeLayout) this.detailView;
            default:
                return (RelativeLayout) this.mainLayout;
        }
    }

    /**
     * Variant 5's root is a LinearLayout, so its first CardView is read from contentView. The
     * default casts root, which is a CardView only in variant 7, so the remaining variants throw
     * ClassCastException.
     */
    public final CardView getCardView() {
        switch (this.variant) {
            case 5:
                return (CardView) this.contentView;
            default:
                return (CardView) this.root;
        }
    }

    public SubjectActivityBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, VerticalTabLayout verticalTabLayout, StateHolder stateHolder, ViewPager2 viewPager2) {
        this.variant = 4;
        this.root = linearLayout;
        this.primaryText = textView;
        this.secondaryView = textView2;
        this.detailView = textView3;
        this.mainLayout = textView4;
        this.contentView = verticalTabLayout;
        this.trailingElement = stateHolder;
        this.bottomView = viewPager2;
    }

    public SubjectActivityBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout2, TextView textView3, StateHolder stateHolder) {
        this.variant = 0;
        this.root = linearLayout;
        this.contentView = recyclerView;
        this.primaryText = textView;
        this.secondaryView = textView2;
        this.bottomView = swipeRefreshLayout;
        this.mainLayout = linearLayout2;
        this.detailView = textView3;
        this.trailingElement = stateHolder;
    }

    /**
     * Variant 5 stores three CardViews, in contentView, secondaryView and bottomView, and
     * getCardView returns the first.
     */
    public SubjectActivityBinding(CardView cardView, CardView cardView2, LinearLayout linearLayout, ImageView imageView, CardView cardView3, LinearLayout linearLayout2, TextView textView, Button button) {
        this.variant = 5;
        this.contentView = cardView;
        this.secondaryView = cardView2;
        this.root = linearLayout;
        this.detailView = imageView;
        this.bottomView = cardView3;
        this.mainLayout = linearLayout2;
        this.primaryText = textView;
        this.trailingElement = button;
    }

    public SubjectActivityBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, MaterialSpinner materialSpinner, TextView textView2, MathView mathView, StateHolder stateHolder, PlayerView playerView) {
        this.variant = 2;
        this.root = linearLayout;
        this.primaryText = textView;
        this.mainLayout = linearLayout2;
        this.contentView = materialSpinner;
        this.secondaryView = textView2;
        this.detailView = mathView;
        this.trailingElement = stateHolder;
        this.bottomView = playerView;
    }

    /**
     * Variant 1 puts its RelativeLayout in detailView, which is why getRelativeLayout handles this
     * variant separately.
     */
    public SubjectActivityBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout linearLayout2, Button button, TextView textView, StateHolder stateHolder, TextView textView2) {
        this.variant = 1;
        this.detailView = relativeLayout;
        this.root = linearLayout;
        this.contentView = recyclerView;
        this.mainLayout = linearLayout2;
        this.bottomView = button;
        this.primaryText = textView;
        this.trailingElement = stateHolder;
        this.secondaryView = textView2;
    }

    public SubjectActivityBinding(CardView cardView, CircularImageView circularImageView, ImageView imageView, TextView textView, RatingBar ratingBar, TextView textView2, RelativeLayout relativeLayout, ImageView imageView2) {
        this.variant = 7;
        this.root = cardView;
        this.mainLayout = circularImageView;
        this.contentView = imageView;
        this.primaryText = textView;
        this.detailView = ratingBar;
        this.secondaryView = textView2;
        this.bottomView = relativeLayout;
        this.trailingElement = imageView2;
    }

    public SubjectActivityBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, TabLayout tabLayout, StateHolder stateHolder, ViewPager viewPager) {
        this.variant = 3;
        this.mainLayout = relativeLayout;
        this.contentView = recyclerView;
        this.secondaryView = frameLayout;
        this.primaryText = textView;
        this.root = linearLayout;
        this.detailView = tabLayout;
        this.trailingElement = stateHolder;
        this.bottomView = viewPager;
    }
}
