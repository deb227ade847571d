/*
 * Holds the views of a subject row. The constructor takes typed views, but the public fields are
 * declared as Object, so callers must cast them back.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** A subject row of the list (kind 8): LinearLayout root, round logo, name and card. */
public final class SubjectElementBinding implements ViewBinding {
    public final int kind;
    /**
     * Kept typed and private; getRoot returns it as a View.
     */
    private final LinearLayout root;
    public final Object iconImage;
    public final Object rootLayout;
    public final Object titleText;
    public final Object card;

    /**
     * rootLayout is a second LinearLayout, separate from root; all arguments are stored exactly as
     * passed.
     */
    public SubjectElementBinding(LinearLayout root, CircleImageView iconImage, LinearLayout rootLayout,
            TextView titleText, CardView card, int kind) {
        this.kind = kind;
        this.root = root;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
