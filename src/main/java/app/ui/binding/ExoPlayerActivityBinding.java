/*
 * Holds view references for the ExoPlayer activity and for several other layouts that share its
 * fields, with kind naming the layout. inflate inflates the activity layout and requires six
 * views: the player, resolution text, spinner, time-left text, time-left layout and toolbar. It
 * wraps the toolbar with StateHolder.bind and returns a kind 1 instance over a RelativeLayout
 * root. The other constructors store whatever views they receive, so a field's runtime type
 * depends on kind; for example, timeLeftText is a LinearLayout for kind 3.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class ExoPlayerActivityBinding {
    // Which layout this binding holds; the getters pick their root by it
    public final int kind;

    public final ViewGroup rootView;

    public final View playerView;

    public final View resolutionText;

    public final View spinner;

    public final View timeLeftLayout;

    public final View timeLeftText;

    /**
     * This field is Object so it can hold the StateHolder built from the toolbar, or the TextView,
     * CardView, EditText or ProgressBar that other constructors pass.
     */
    public final Object toolbarBinding;

    /**
     * The parameter order differs from the field order: resolutionText comes before playerView,
     * and the spinner slot takes a ViewGroup. The caller supplies kind.
     */
    public ExoPlayerActivityBinding(ViewGroup rootView, TextView resolutionText, View playerView,
            TextView timeLeftText, ViewGroup spinner, TextView timeLeftLayout,
            Object toolbarBinding, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.resolutionText = resolutionText;
        this.playerView = playerView;
        this.timeLeftText = timeLeftText;
        this.spinner = spinner;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public static ExoPlayerActivityBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent container and is not attached, so attaching the
        // root is left to the caller.
        View root = inflater.inflate(R.layout.activity_exo, null, false);
        int id;
        // Each step writes its ID to id before the lookup, so breaking out leaves id on the first
        // absent view. A null from ViewBinder.find counts as absent.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBinder.find(root, R.id.player_view);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.resolution_textView;
            TextView resolutionText = (TextView) ViewBinder.find(root, R.id.resolution_textView);
            if (resolutionText == null) {
                break missingId;
            }

            id = R.id.spinner;
            MaterialSpinner spinner = (MaterialSpinner) ViewBinder.find(root, R.id.spinner);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.time_left;
            TextView timeLeftText = (TextView) ViewBinder.find(root, R.id.time_left);
            if (timeLeftText == null) {
                break missingId;
            }

            id = R.id.time_left_layout;
            LinearLayout timeLeftLayout = (LinearLayout) ViewBinder.find(root, R.id.time_left_layout);
            if (timeLeftLayout == null) {
                break missingId;
            }

            // The toolbar ID comes from another package's R class. The view is looked up as a
            // plain View because it is only handed to StateHolder.bind.
            id = com.amplifyframework.storage.s3.R.id.toolbar;
            View toolbarView = ViewBinder.find(root, com.amplifyframework.storage.s3.R.id.toolbar);
            if (toolbarView == null) {
                break missingId;
            }

            // These argument types match the constructor that sets kind 1. With kind 1,
            // getRelativeRoot returns this RelativeLayout root through its case 1.
            return new ExoPlayerActivityBinding((RelativeLayout) root, playerView, resolutionText, spinner,
                    timeLeftText, timeLeftLayout, StateHolder.bind(toolbarView));
        }
        // The ID is resolved to its full resource name for the message, and then a
        // NullPointerException is thrown.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Kind 3 stores its LinearLayout in timeLeftText and a RelativeLayout in rootView. That makes
     * kind 3 the one kind whose linear root is not rootView.
     */
    public final LinearLayout getLinearRoot() {
        switch (kind) {
            case 3:
                return (LinearLayout) timeLeftText;
            case 6:
                return (LinearLayout) rootView;
            case 8:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Every branch returns rootView. This works for kinds 1, 2, 3, 4 and 7, whose constructors
     * store a RelativeLayout root, and throws ClassCastException for a root of another type.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (kind) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Both branches return rootView. Kinds 5 and 9 are the kinds built with a CardView root.
     */
    public final CardView getCardRoot() {
        switch (kind) {
            case 5:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * This is the second general constructor, taking a LinearLayout root and a LinearLayout
     * playerView. The caller again supplies kind.
     */
    public ExoPlayerActivityBinding(LinearLayout rootView, TextView resolutionText, LinearLayout playerView,
            View timeLeftLayout, TextView timeLeftText, View spinner, View toolbarBinding, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.resolutionText = resolutionText;
        this.playerView = playerView;
        this.timeLeftLayout = timeLeftLayout;
        this.timeLeftText = timeLeftText;
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Kind 7: ImageViews go into playerView and spinner, and a TextView goes into toolbarBinding.
     */
    public ExoPlayerActivityBinding(RelativeLayout rootView, ImageView playerView, ImageView spinner,
            LinearLayout timeLeftLayout, TextView resolutionText, TextView timeLeftText,
            TextView toolbarBinding) {
        kind = 7;
        this.rootView = rootView;
        this.playerView = playerView;
        this.spinner = spinner;
        this.timeLeftLayout = timeLeftLayout;
        this.resolutionText = resolutionText;
        this.timeLeftText = timeLeftText;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Kind 5: both the root and spinner are CardViews, and timeLeftLayout is a FrameLayout.
     */
    public ExoPlayerActivityBinding(CardView rootView, CardView spinner, ImageView playerView,
            TextView resolutionText, TextView timeLeftText, FrameLayout timeLeftLayout,
            TextView toolbarBinding) {
        kind = 5;
        this.rootView = rootView;
        this.spinner = spinner;
        this.playerView = playerView;
        this.resolutionText = resolutionText;
        this.timeLeftText = timeLeftText;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Kind 9: the Chip goes into spinner, a CardView into toolbarBinding, and a Button into
     * timeLeftLayout.
     */
    public ExoPlayerActivityBinding(CardView rootView, Chip spinner, CardView toolbarBinding,
            ImageView playerView, TextView resolutionText, Button timeLeftLayout, TextView timeLeftText) {
        kind = 9;
        this.rootView = rootView;
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
        this.playerView = playerView;
        this.resolutionText = resolutionText;
        this.timeLeftLayout = timeLeftLayout;
        this.timeLeftText = timeLeftText;
    }

    /**
     * Kind 3: timeLeftText holds the LinearLayout that getLinearRoot returns, and timeLeftLayout
     * holds a YouTubePlayerView.
     */
    public ExoPlayerActivityBinding(LinearLayout timeLeftText, ImageView playerView, ImageView spinner,
            RelativeLayout rootView, TextView resolutionText, StateHolder toolbarBinding,
            YouTubePlayerView timeLeftLayout) {
        kind = 3;
        this.timeLeftText = timeLeftText;
        this.playerView = playerView;
        this.spinner = spinner;
        this.rootView = rootView;
        this.resolutionText = resolutionText;
        this.toolbarBinding = toolbarBinding;
        this.timeLeftLayout = timeLeftLayout;
    }

    /**
     * Kind 4: toolbarBinding holds an EditText, spinner a RecyclerView, and both resolutionText
     * and timeLeftText hold RelativeLayouts.
     */
    public ExoPlayerActivityBinding(RelativeLayout rootView, ImageView playerView, RelativeLayout resolutionText,
            RecyclerView spinner, RelativeLayout timeLeftText, EditText toolbarBinding, Button timeLeftLayout) {
        kind = 4;
        this.rootView = rootView;
        this.playerView = playerView;
        this.resolutionText = resolutionText;
        this.spinner = spinner;
        this.timeLeftText = timeLeftText;
        this.toolbarBinding = toolbarBinding;
        this.timeLeftLayout = timeLeftLayout;
    }

    /**
     * Kind 1 is the constructor inflate uses. Each view lands in the field of the same name.
     */
    public ExoPlayerActivityBinding(RelativeLayout rootView, PlayerView playerView, TextView resolutionText,
            MaterialSpinner spinner, TextView timeLeftText, LinearLayout timeLeftLayout,
            StateHolder toolbarBinding) {
        kind = 1;
        this.rootView = rootView;
        this.playerView = playerView;
        this.resolutionText = resolutionText;
        this.spinner = spinner;
        this.timeLeftText = timeLeftText;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Kind 2: extended floating action buttons go into resolutionText, timeLeftText and spinner,
     * the vertical PDF pager goes into timeLeftLayout, and a ProgressBar goes into toolbarBinding.
     */
    public ExoPlayerActivityBinding(RelativeLayout rootView, ExtendedFloatingActionButton resolutionText,
            ExtendedFloatingActionButton timeLeftText, ExtendedFloatingActionButton spinner,
            ImageView playerView, VerticalPdfViewPager timeLeftLayout, ProgressBar toolbarBinding) {
        kind = 2;
        this.rootView = rootView;
        this.resolutionText = resolutionText;
        this.timeLeftText = timeLeftText;
        this.spinner = spinner;
        this.playerView = playerView;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
