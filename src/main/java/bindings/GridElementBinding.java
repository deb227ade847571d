/*
 * Builds a typed holder for one subject grid cell: bind finds the round logo and the name inside
 * the given view and wraps them, with the view itself cast to LinearLayout as root. getRoot casts
 * that root back to View, and the fields are typed Object, so callers cast them back too.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A subject cell of the grid: LinearLayout root, round logo (subject_logo) and name (subject_name). */
public final class GridElementBinding implements ViewBinding {
    public final Object rootLayout;
    public final Object iconImage;
    public final Object titleText;

    public GridElementBinding(LinearLayout rootLayout, CircleImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return (View) rootLayout;
    }

    public static GridElementBinding bind(View view) {
        int id = R.id.subject_logo;
        CircleImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.subject_name;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new GridElementBinding((LinearLayout) view, icon, title);
            }
        }
        // id is reassigned before each lookup, so the message names the view that was not found; a
        // cell with a logo but no name reports subject_name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
