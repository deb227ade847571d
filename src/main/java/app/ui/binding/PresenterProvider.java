/*
 * Plays one of two roles, chosen by the constructor: a holder of views for several item layouts,
 * or a Provider that assembles a RuntimeCore. In the provider role each field holds another
 * Provider. get() calls four of them to obtain two TimeSource values, a WorkScheduler and a
 * WorkRunner, and passes the fifth on as a Provider. Each call to get() builds a new RuntimeCore.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import di.Provider;
import runtime.RuntimeCore;
import runtime.WorkRunner;
import runtime.WorkScheduler;
import timing.TimeSource;

/**
 * Serves as a view holder for the layout constructors and as a Provider for the Object
 * constructor. get() requires the provider form.
 */
public final class PresenterProvider implements Provider {
    /**
     * The two general constructors take it as an argument, and the others fix it at 5, 0 or 4.
     */
    public final int variant;
    public final Object viewProvider;
    public final Object image;
    public final Object itemLayout;
    public final Object title;
    public final Object video;

    /**
     * For card layouts: the CardView goes to viewProvider, which getRoot and getCard both read.
     */
    public PresenterProvider(CardView cardView, ViewGroup viewGroup, ImageView imageView, CardView cardView2, TextView textView, int variant) {
        this.variant = variant;
        this.viewProvider = cardView;
        this.itemLayout = viewGroup;
        this.image = imageView;
        this.video = cardView2;
        this.title = textView;
    }

    /**
     * Every branch casts viewProvider to RelativeLayout, so the constructor used must have put one
     * there, as the variant 4 constructor does.
     */
    public final RelativeLayout getRoot() {
        switch (variant) {
            case 3:
                return (RelativeLayout) viewProvider;
            default:
                return (RelativeLayout) viewProvider;
        }
    }

    /**
     * Returns viewProvider as a CardView for any variant. The first constructor and the variant 5
     * constructor store a CardView there.
     */
    public final CardView getCard() {
        switch (variant) {
            case 5:
                return (CardView) viewProvider;
            default:
                return (CardView) viewProvider;
        }
    }

    /**
     * The argument order matters. viewProvider and itemLayout supply the two TimeSource values,
     * video supplies the WorkScheduler and image the WorkRunner. title is passed as a Provider,
     * without calling its get.
     */
    @Override
    public final Object get() {
        return new RuntimeCore((TimeSource) ((Provider) this.viewProvider).get(), (TimeSource) ((Provider) this.itemLayout).get(), (WorkScheduler) ((Provider) this.video).get(), (WorkRunner) ((Provider) this.image).get(), (Provider) this.title);
    }

    /**
     * Provider form: the parameter order is viewProvider, itemLayout, video, image, title, the
     * same order in which get() resolves them.
     */
    public PresenterProvider(Object viewProvider2, Object itemLayout2, Object video2, Object image2, Object title2, int variant) {
        this.variant = variant;
        this.viewProvider = viewProvider2;
        this.itemLayout = itemLayout2;
        this.video = video2;
        this.image = image2;
        this.title = title2;
    }

    /**
     * Variant 5: a card inside a card, with a button kept in video.
     */
    public PresenterProvider(CardView cardView, CardView cardView2, ImageView imageView, TextView textView, Button button) {
        this.variant = 5;
        this.viewProvider = cardView;
        this.itemLayout = cardView2;
        this.image = imageView;
        this.title = textView;
        this.video = button;
    }

    /**
     * Variant 0: a ConstraintLayout root, with the button kept in video.
     */
    public PresenterProvider(ConstraintLayout constraintLayout, Button button, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        this.variant = 0;
        this.viewProvider = constraintLayout;
        this.video = button;
        this.image = imageView;
        this.itemLayout = constraintLayout2;
        this.title = textView;
    }

    /**
     * Variant 4: a RelativeLayout root for getRoot, with a RecyclerView kept in video.
     */
    public PresenterProvider(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.variant = 4;
        this.viewProvider = relativeLayout;
        this.image = imageView;
        this.itemLayout = linearLayout;
        this.title = textView;
        this.video = recyclerView;
    }
}
