/*
 * Holds the views of several item layouts in one class, and variant records which layout an
 * instance holds. The general constructor takes the variant number from its caller, together with
 * untyped slots. The three specific constructors fix variants 1, 2 and 4 and map their widgets
 * onto the same six fields. Fields typed Object or View must be cast by the caller according to
 * variant.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import toolbar.StateHolder;

public final class ItemCardBinding {
    // Tells which of the layouts sharing this class the instance holds.
    public final int variant;
    public final ViewGroup root;
    public final View primaryView;
    /**
     * Object, so it can hold a FrameLayout, a PlayerView or an ImageView depending on the variant.
     */
    public final Object secondaryView;
    public final Object tertiaryView;
    public final TextView labelText;
    public final Object extraView;

    /**
     * Generic entry point: the caller supplies the variant number and whatever objects belong in
     * the untyped slots, and the number is stored as given without being checked against those
     * objects.
     */
    public ItemCardBinding(LinearLayout linearLayout, ViewGroup viewGroup, Object secondary, Object tertiary, TextView textView, Object extra, int variant) {
        this.variant = variant;
        this.root = linearLayout;
        this.primaryView = viewGroup;
        this.secondaryView = secondary;
        this.tertiaryView = tertiary;
        this.labelText = textView;
        this.extraView = extra;
    }

    /**
     * The layout's root: a LinearLayout, or for variant 4 a RelativeLayout.
     */
    public final ViewGroup getRootLayout() {
        // Every branch, default included, returns the same field, so the switch does not change
        // the result for any variant.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            default:
                return this.root;
        }
    }

    public ItemCardBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, StateHolder stateHolder, TextView textView2) {
        this.variant = 1;
        this.root = linearLayout;
        this.primaryView = frameLayout;
        this.secondaryView = frameLayout2;
        this.labelText = textView;
        this.extraView = stateHolder;
        this.tertiaryView = textView2;
    }

    public ItemCardBinding(LinearLayout linearLayout, MaterialSpinner materialSpinner, TextView textView, StateHolder stateHolder, PlayerView playerView, LinearLayout linearLayout2) {
        this.variant = 2;
        this.root = linearLayout;
        this.primaryView = materialSpinner;
        this.labelText = textView;
        this.extraView = stateHolder;
        this.secondaryView = playerView;
        this.tertiaryView = linearLayout2;
    }

    /**
     * Variant 4 is the only constructor whose root is a RelativeLayout, and it places its two
     * Buttons in primaryView and extraView.
     */
    public ItemCardBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, FrameLayout frameLayout, Button button2, TextView textView) {
        this.variant = 4;
        this.root = relativeLayout;
        this.primaryView = button;
        this.secondaryView = imageView;
        this.tertiaryView = frameLayout;
        this.extraView = button2;
        this.labelText = textView;
    }
}
