/*
 * Builds its view in code: a vertical layout with a frame that holds a CourseCategoryFragment
 * child and, below it, a ViewPager2 that takes the remaining height. The pager creates one
 * CategoryCoursesFragment per string in categories, on demand by position. The category list finds
 * this fragment as its parent and keeps a reference to it.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/** One page of category courses per category (argument "categories"), below the category list that moves it. */
public final class CoursePagerFragment extends Fragment {
    public ViewPager2 viewPager;
    public ArrayList<String> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing list leave categories empty, which gives a pager with no
        // pages.
        if (getArguments() != null && getArguments().getStringArrayList("categories") != null) {
            categories = getArguments().getStringArrayList("categories");
        }
        viewPager = new ViewPager2(requireContext());
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new CategoryCoursesFragment(categories.get(position));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        FrameLayout categoryContainer = new FrameLayout(requireContext());
        // The frame needs a view id because the replace call below finds its container by that id.
        categoryContainer.setId(View.generateViewId());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(categoryContainer);
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        getChildFragmentManager().beginTransaction().replace(categoryContainer.getId(), new CourseCategoryFragment()).commit();
        return root;
    }
}
