/*
 * Moves the pager to the selected tab's position. Together with CoursePageChangeCallback this
 * keeps tabs and pages matched in both directions; unselect and reselect events are ignored.
 */
package app.folder.courses;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Course tabs of CourseWithSliderFragment: a selected tab moves the course pager to its page. */
public final class CourseTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CourseWithSliderFragment fragment;

    public CourseTabSelectedListener(CourseWithSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) fragment.binding.courseTabsViewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
