package app.folder.courses;

/** Courses of the user's subscription. Pull-to-refresh is ActionHandler type 11. */
public final class SubscriptionCoursesFragment extends RefreshableListFragment {

    public SubscriptionCoursesFragment() {
        super(11);
    }

    @Override
    public void reload() {
        courseViewModel.fetchSubscriptionCourses(listener);
    }
}
