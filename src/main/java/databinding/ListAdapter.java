/*
 * Holds the views of a free-course folder screen: a LinearLayout root with a title, a RecyclerView
 * for the courses and a nested no-data binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.NoDataBinding;

/**
 * A view binding despite its name: fragment_folder_free_course_layout (kind 2), bound by
 * FolderFreeCourseFragment: title, course list and the no-data include.
 */
public final class ListAdapter implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView coursesRecycler;
    /**
     * The empty state's own views are reached through this nested binding.
     */
    public final NoDataBinding noData;
    public final TextView title;
    public final int kind;

    public ListAdapter(LinearLayout root, RecyclerView coursesRecycler, NoDataBinding noData, TextView title, int kind) {
        this.root = root;
        this.coursesRecycler = coursesRecycler;
        this.noData = noData;
        this.title = title;
        this.kind = kind;
    }

    /**
     * The override narrows the return type to LinearLayout, which Java allows, so callers skip a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
