/*
 * Holds the views of one theme tile, passed in ready-made; kind records which tile layout they
 * came from and is only stored here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** ThemeAdapter's theme-five (kind 0) and theme-six (kind 1) tiles: card root, image and title. */
public final class RelativeCardBinding implements ViewBinding {
    public final int kind;
    private final CardView root;
    public final ImageView image;
    public final CardView card;
    public final TextView title;

    /**
     * No lookup or null check is made; root and card are both CardView and are stored separately.
     */
    public RelativeCardBinding(CardView root, ImageView image, CardView card, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.card = card;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
