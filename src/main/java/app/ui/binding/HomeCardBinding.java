/*
 * Holds the views of five different card and list layouts in one class, and the variant field
 * records which constructor built the instance. Each constructor fixes one variant number and maps
 * its widgets onto the same seven generic fields, so the actual widget type in a field depends on
 * the variant. Callers read the fields directly and call getRootLayout to get the top-level view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import toolbar.StateHolder;

public final class HomeCardBinding {
    // Tells which of the layouts sharing this class the instance holds.
    public final int variant;
    /**
     * For variant 1 this holds a Button rather than the top-level layout, so code that needs the
     * root should go through getRootLayout.
     */
    public final View rootView;
    public final View iconView;
    public final View containerView;
    public final TextView firstText;
    public final TextView secondText;
    public final View contentView;
    /**
     * Typed Object because variant 0 stores a StateHolder here while the other variants store a
     * view, so callers must cast according to variant.
     */
    public final Object trailingElement;

    /**
     * Variant 2: the final LinearLayout is kept as trailingElement and the image goes to iconView.
     */
    public HomeCardBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, TextView textView, TextView textView2, LinearLayout linearLayout4) {
        this.variant = 2;
        this.rootView = linearLayout;
        this.containerView = linearLayout2;
        this.iconView = imageView;
        this.contentView = linearLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.trailingElement = linearLayout4;
    }

    /**
     * The layout's root: a LinearLayout for variants 0, 2 and 4, a CardView for variant 3 and, for
     * variant 1, whose rootView holds a Button, the RelativeLayout kept as containerView.
     */
    public final View getRootLayout() {
        // Only variant 1 differs, because its rootView is a Button, so the RelativeLayout in
        // containerView is returned. Variants 0 and 2 return rootView through their own cases, and
        // variants 3 and 4 return it through default.
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.containerView;
            case 2:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Variant 4: contentView holds a TextView here, while in variant 2 the same slot holds a
     * LinearLayout.
     */
    public HomeCardBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout3) {
        this.variant = 4;
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.containerView = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.contentView = textView3;
        this.trailingElement = linearLayout3;
    }

    public HomeCardBinding(CardView cardView, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 3;
        this.rootView = cardView;
        this.firstText = textView;
        this.secondText = textView2;
        this.iconView = imageView;
        this.containerView = textView3;
        this.contentView = textView4;
        this.trailingElement = textView5;
    }

    /**
     * Variant 0 is the only constructor that stores a StateHolder, and it goes in trailingElement.
     */
    public HomeCardBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, RelativeLayout relativeLayout, TextView textView2, RecyclerView recyclerView, StateHolder stateHolder) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.firstText = textView;
        this.iconView = imageView;
        this.containerView = relativeLayout;
        this.secondText = textView2;
        this.contentView = recyclerView;
        this.trailingElement = stateHolder;
    }

    /**
     * Variant 1: the SwipeRefreshLayout lands in iconView and the Button in rootView, which is why
     * getRootLayout returns containerView for this variant.
     */
    public HomeCardBinding(RelativeLayout relativeLayout, Button button, TextView textView, TextView textView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView3) {
        this.variant = 1;
        this.containerView = relativeLayout;
        this.rootView = button;
        this.firstText = textView;
        this.secondText = textView2;
        this.contentView = recyclerView;
        this.iconView = swipeRefreshLayout;
        this.trailingElement = textView3;
    }
}
