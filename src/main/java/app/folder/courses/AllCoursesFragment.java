package app.folder.courses;

/** All courses; the view model reports to this fragment. Pull-to-refresh is ActionHandler type 14. */
public final class AllCoursesFragment extends RefreshableListFragment {

    public AllCoursesFragment() {
        super(14);
    }

    @Override
    public void reload() {
        courseViewModel.fetchAllCourses(this);
    }
}
