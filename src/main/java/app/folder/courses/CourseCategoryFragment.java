/*
 * Builds a bare vertical RecyclerView. On view creation it asks a CourseViewModel for the course
 * categories and sets a new CourseCategoryAdapter on each answer. The parent is checked once in
 * onViewCreated: when it is a CoursePagerFragment it is kept, and the adapter learns this through
 * its third argument. A no-data answer installs an adapter with a null list.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseCategoryAdapter;
import app.listener.CourseCategoryListener;

import com.appx.core.model.CourseCategoryItem;
import com.appx.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * The list of course categories (from the API). Inside a CoursePagerFragment a tapped category moves that pager
 * (pagerFragment); otherwise it opens the category's courses (CourseCategoryAdapter's listeners).
 */
public class CourseCategoryFragment extends Fragment implements CourseCategoryAdapter.Listener {
    public CoursePagerFragment pagerFragment;
    public RecyclerView categoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categoryList = new RecyclerView(requireContext());
        categoryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        return categoryList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        if (parent instanceof CoursePagerFragment) {
            pagerFragment = (CoursePagerFragment) parent;
        }
        // The view model is scoped to this fragment, so it is a different instance from any view
        // model the parent fragment holds.
        new ViewModelProvider(this).get(CourseViewModel.class).fetchCourseCategories(new CourseCategoryListener() {
            @Override
            public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {
                showCategories(list);
            }

            @Override
            public void onNoDataAvailable() {
                showCategories(null);
            }
        });
    }

    /** Lists the categories (none for null). */
    public void showCategories(List<CourseCategoryItem> list) {
        // The list is set in onCreateView and never cleared afterward, so this check only skips
        // calls made before the view exists.
        if (categoryList != null) {
            categoryList.setAdapter(new CourseCategoryAdapter(list, this, pagerFragment != null));
        }
    }
}
