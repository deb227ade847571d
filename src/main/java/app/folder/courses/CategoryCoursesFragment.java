package app.folder.courses;

import android.os.Bundle;

/**
 * Subscription courses of one category (argument "category"), taken from what the view model
 * holds. Pull-to-refresh is ActionHandler type 13.
 */
public final class CategoryCoursesFragment extends RefreshableListFragment {
    public String category;

    public CategoryCoursesFragment() {
        super(13);
    }

    public CategoryCoursesFragment(String category) {
        this();
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
    }

    @Override
    public void reload() {
        displayCourses(courseViewModel.getSubcriptionCategoryCourses(category));
    }
}
