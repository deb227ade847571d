package app.folder.courses;

/** "Trending" tab of CourseWithSliderFragment: the trending courses. */
public final class TrendingFragment extends RefreshableListFragment {

    public TrendingFragment() {
        super(21);
    }

    @Override
    public void reload() {
        courseViewModel.fetchTrendingCourses(listener);
    }
}
