/*
 * Keeps the tab strip in line with the pager. The tab at the new page's position is selected
 * unless it is missing or already selected, which stops a tab that has just moved the pager from
 * being selected again.
 */
package app.folder.courses;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Course pager of CourseWithSliderFragment: a swiped-to page selects its tab. */
public final class CoursePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment fragment;

    public CoursePageChangeCallback(CourseWithSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabs = (TabLayout) fragment.binding.courseTabs;
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
