/*
 * Binds the card-slider include: bind() takes the include's root view and finds its card_slider
 * child, throwing with that ID's name if it is absent. The public constructor lets a caller that
 * already has both views skip the lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** The card-slider include (card_slider_layout): its root and the card slider (card_slider). */
public final class PagerAdapter implements ViewBinding {
    private final View root;
    public final CardSliderViewPager cardSlider;

    public PagerAdapter(View root, CardSliderViewPager cardSlider) {
        this.root = root;
        this.cardSlider = cardSlider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PagerAdapter bind(View view) {
        // Searches the views below view, so card_slider need not be a direct child.
        CardSliderViewPager cardSlider = ViewBindings.findChildViewById(view, R.id.card_slider);
        if (cardSlider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_slider)));
        }
        return new PagerAdapter(view, cardSlider);
    }
}
