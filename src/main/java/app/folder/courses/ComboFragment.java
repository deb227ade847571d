package app.folder.courses;

/** "Combo" tab of CourseWithSliderFragment: the combo courses. */
public final class ComboFragment extends RefreshableListFragment {

    public ComboFragment() {
        super(21);
    }

    @Override
    public void reload() {
        courseViewModel.fetchComboCourses(listener);
    }
}
