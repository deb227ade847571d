/*
 * Lists the Google Drive courses of one exam category. The category travels in the arguments, so a
 * fragment rebuilt with the no-argument constructor keeps it.
 */
package app.folder.courses;

import android.os.Bundle;

/** Google Drive courses of one exam category; pull-to-refresh fetches them again. */
public final class GoogleDriveCategoryFragment extends RefreshableListFragment {
    public String examCategory;

    public GoogleDriveCategoryFragment() {
        super(21);
    }

    public GoogleDriveCategoryFragment(String examCategory) {
        this();
        Bundle arguments = new Bundle();
        arguments.putString("examCategory", examCategory);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, examCategory stays null, and reload then passes null to the fetch.
        examCategory = getArguments() != null ? getArguments().getString("examCategory") : null;
    }

    @Override
    public void reload() {
        courseViewModel.fetchGoogleDriveCourses(listener, examCategory);
    }
}
