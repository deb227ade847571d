/*
 * Holds the views of one course-list screen, passed in already found. getRoot() returns the
 * LinearLayout type itself, so callers need no cast. noData and noNetwork are bindings of
 * includes, not views, and their own getRoot() gives the included layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.network.NoNetworkBinding;

/**
 * fragment_folder_all_courses, bound by FolderCoursesFragment: the course list, the no-data and
 * no-network includes and the pull-to-refresh layout.
 */
public final class FolderCoursesBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView courseRecycler;
    public final NoDataBinding noData;
    public final NoNetworkBinding noNetwork;
    public final SwipeRefreshLayout refresh;

    /**
     * No check is made here, so a null argument leaves its field null.
     */
    public FolderCoursesBinding(LinearLayout root, RecyclerView courseRecycler, NoDataBinding noData,
                                NoNetworkBinding noNetwork, SwipeRefreshLayout refresh) {
        this.root = root;
        this.courseRecycler = courseRecycler;
        this.noData = noData;
        this.noNetwork = noNetwork;
        this.refresh = refresh;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
