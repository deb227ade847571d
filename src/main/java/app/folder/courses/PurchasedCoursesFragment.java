package app.folder.courses;

/** The courses the user bought (My Purchases); rows are CourseInstallmentAdapter's. */
public final class PurchasedCoursesFragment extends RefreshableListFragment {

    public PurchasedCoursesFragment() {
        super(21);
    }

    @Override
    public void reload() {
        courseViewModel.fetchMyCourses(listener);
    }
}
