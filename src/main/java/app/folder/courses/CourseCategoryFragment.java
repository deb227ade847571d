package app.folder.courses;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The list of course categories. Inside a CoursePagerFragment a tapped category moves that pager
 * (pagerFragment); otherwise it opens the category's courses (CourseCategoryAdapter's listeners).
 */
public class CourseCategoryFragment extends Fragment {
    public CoursePagerFragment pagerFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        if (parent instanceof CoursePagerFragment) {
            pagerFragment = (CoursePagerFragment) parent;
        }
    }
}
