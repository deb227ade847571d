package app.folder.courses;

/** Free courses. Pull-to-refresh is ActionHandler type 15. */
public final class FreeCoursesFragment extends RefreshableListFragment {

    public FreeCoursesFragment() {
        super(15);
    }

    @Override
    public void reload() {
        courseViewModel.fetchFreeCourseList(listener);
    }
}
