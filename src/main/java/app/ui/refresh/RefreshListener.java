/*
 * Handles a pull-to-refresh by kind, with the fragment cast from the stored target. Kind 15 clears
 * whichever adapter the config flag selects and then asks the fragment's view model for the list
 * again.
 */
package app.ui.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.ConfigHelper;
import app.folder.courses.FolderCoursesFragment;

/**
 * Pull-to-refresh; kind picks the screen. Kind 15: the folder-course list empties the adapter in
 * use and loads again from offset 0.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 15: {
                FolderCoursesFragment fragment = (FolderCoursesFragment) target;
                // The same flag picks the adapter in use, so only that adapter is cleared.
                if (ConfigHelper.isNewUiInFolderCourses()) {
                    fragment.getNewUICourseAdapter().courses.clear();
                    // Notifying after clear keeps the list in step with the emptied data until new
                    // items arrive.
                    fragment.getNewUICourseAdapter().notifyDataSetChanged();
                } else {
                    fragment.getCourseAdapter().items.clear();
                    fragment.getCourseAdapter().notifyDataSetChanged();
                }
                // Offset 0 loads from the start, matching the list that was just emptied.
                fragment.getFolderCourseViewModel().getFolderCourses(fragment, 0);
                return;
            }
            default:
                throw new IllegalStateException("RefreshListener kind " + kind + " is not handled");
        }
    }
}
