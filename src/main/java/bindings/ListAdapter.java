/*
 * Binds a subject cell by looking up its layout, name and logo views by ID under the given view
 * and keeping them with that view as root. The three found views are stored as Object, so callers
 * must cast them back to their view types.
 */
package bindings;

import android.view.View;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * View binding of a subject cell (grid_view_subject_element): the cell layout, the subject's
 * name and logo.
 */
public final class ListAdapter {
    public final View root;
    public final Object subjectLayout;
    public final Object subjectName;
    public final Object subjectLogo;

    public ListAdapter(View root, View subjectLayout, View subjectName, View subjectLogo) {
        this.root = root;
        this.subjectLayout = subjectLayout;
        this.subjectName = subjectName;
        this.subjectLogo = subjectLogo;
    }

    public View getRoot() {
        return root;
    }

    public static ListAdapter bind(View view) {
        int id = R.id.subject_layout;
        View layout = view.findViewById(id);
        if (layout != null) {
            id = R.id.subject_name;
            View name = view.findViewById(id);
            if (name != null) {
                id = R.id.subject_logo;
                View logo = view.findViewById(id);
                if (logo != null) {
                    return new ListAdapter(view, layout, name, logo);
                }
            }
        }
        // The lookups run in the order layout, name, logo and stop at the first null, so id names
        // only the first view that is missing.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
