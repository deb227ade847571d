/*
 * One binding type serves two layouts, told apart by kind and by which fields are filled. bind()
 * gives the no-data form, with image and noDataText set and card and title null. The public
 * constructor gives the tile form, with card and title set and noDataText null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Two layouts share this binding. bind() holds the no-data include (no_data_layout: no_data_image,
 * no_data_text), kind 0. Kind 9 holds ThemeAdapter's theme-nine tile (card root, image, title).
 */
public final class NoDataBinding implements ViewBinding {
    public final int kind;
    private final View root;
    public final ImageView image;
    public final View card;
    public final TextView title;
    public final TextView noDataText;

    /**
     * kind is stored as given. This path never sets noDataText, so callers of the tile form must
     * not rely on it.
     */
    public NoDataBinding(View root, ImageView image, View card, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.card = card;
        this.title = title;
        this.noDataText = null;
    }

    private NoDataBinding(View root, ImageView image, TextView noDataText) {
        this.kind = 0;
        this.root = root;
        this.image = image;
        this.card = null;
        this.title = null;
        this.noDataText = noDataText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NoDataBinding bind(View view) {
        // image is looked up first; if it is missing, text is never searched and the error names
        // no_data_image.
        int id = R.id.no_data_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.no_data_text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                return new NoDataBinding(view, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
