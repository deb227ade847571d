package app.folder.courses;

/** The user's own courses. Pull-to-refresh is ActionHandler type 27. */
public final class MyCoursesFragment extends RefreshableListFragment {

    public MyCoursesFragment() {
        super(27);
    }

    @Override
    public void reload() {
        courseViewModel.fetchMyCourses(listener);
    }
}
