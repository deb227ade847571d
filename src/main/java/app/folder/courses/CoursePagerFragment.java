package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/** One page of category courses per category (argument "categories"); the category list moves it. */
public final class CoursePagerFragment extends Fragment {
    public ViewPager2 viewPager;
    public ArrayList<String> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        return viewPager;
    }
}
