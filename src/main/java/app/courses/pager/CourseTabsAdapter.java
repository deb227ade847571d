/*
 * Builds one ViewPager2 page per label in tabs. Each position's label is compared in turn against
 * four resource strings to pick a fixed fragment, and any label that matches none becomes an
 * AllCoursesFragment. Both fields are public and read on every call, so changes reach only pages
 * created afterwards.
 */
package app.courses.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.folder.courses.AllCoursesFragment;
import app.folder.courses.ComboFragment;
import app.folder.courses.DoubtsFragment;
import app.folder.courses.MyCoursesFragment;
import app.folder.courses.TrendingFragment;
import app.util.AppUtils;

import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Course tabs: the page for each label in tabs, matched against the same strings as the host's
 * createTabFragment. All Courses and any other label (a course category) show all courses with the
 * host's arguments.
 */
public final class CourseTabsAdapter extends FragmentStateAdapter {
    public List<String> tabs = new ArrayList<>();
    /**
     * Arguments for the fall-through AllCoursesFragment pages; while null, those pages get no
     * arguments.
     */
    public Bundle arguments;

    public CourseTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        String tab = tabs.get(position);
        // Labels must equal the resource text exactly, so one that differs in case or spacing
        // falls through to all courses.
        if (tab.equals(AppUtils.getResourceString(R.string.combo))) {
            return new ComboFragment();
        } else if (tab.equals(AppUtils.getResourceString(R.string.my_courses))) {
            return new MyCoursesFragment();
        } else if (tab.equals(AppUtils.getResourceString(R.string.doubts))) {
            return new DoubtsFragment();
        } else if (tab.equals(AppUtils.getResourceString(R.string.trending))) {
            return new TrendingFragment();
        }
        AllCoursesFragment fragment = new AllCoursesFragment();
        if (arguments != null) {
            // Each page gets its own copy of the bundle, so keys a fragment adds or removes do not
            // reach arguments or other pages.
            fragment.setArguments(new Bundle(arguments));
        }
        return fragment;
    }
}
