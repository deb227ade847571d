/*
 * Inflates the study-material sheet and finds its six child views in a fixed order: image, title,
 * price, discount price, confirm and skip. Each lookup runs only after the previous one succeeded.
 * When all six exist, the private constructor builds the binding; otherwise the single throw names
 * the first missing ID. inflate(LayoutInflater) is the only factory, so a binding always holds a
 * freshly inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** dialog_study_material: the study-material sheet of a course purchase. */
public final class StudyMaterialBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final TextView discountPrice;
    public final Button confirmButton;
    public final Button skipButton;

    private StudyMaterialBinding(LinearLayout root, ImageView image, TextView title, TextView price,
                                 TextView discountPrice, Button confirmButton, Button skipButton) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.price = price;
        this.discountPrice = discountPrice;
        this.confirmButton = confirmButton;
        this.skipButton = skipButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attach false, so the returned view is the layout's own
        // root, attached to nothing. Its layout_ attributes are not applied, because there is no
        // parent to build LayoutParams from.
        View view = inflater.inflate(R.layout.dialog_study_material, null, false);
        // id tracks the current lookup. For example, when confirm_button is absent the throw runs
        // with id set to R.id.confirm_button, and skip_button is never searched.
        int id = R.id.study_material_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.study_material_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.study_material_price;
                TextView price = ViewBindings.findChildViewById(view, id);
                if (price != null) {
                    id = R.id.study_material_discount_price;
                    TextView discountPrice = ViewBindings.findChildViewById(view, id);
                    if (discountPrice != null) {
                        id = R.id.confirm_button;
                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            id = R.id.skip_button;
                            Button skipButton = ViewBindings.findChildViewById(view, id);
                            if (skipButton != null) {
                                // The cast expects dialog_study_material to have a LinearLayout
                                // root; any other root type throws ClassCastException here.
                                return new StudyMaterialBinding((LinearLayout) view, image, title, price,
                                        discountPrice, confirmButton, skipButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
