/*
 * Robolectric tests for the home slider page: banner paging and taps, testimonials, and the course
 * tabs, each driven by flags in the seeded configuration. sliderPage seeds the server, starts
 * MainActivity, and waits for the configuration before opening CourseWithSliderFragment from the
 * home screen, so each test reads a page built from that configuration. The @After method stops
 * the server set by sliderPage.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.config.ConfigHelper;
import app.folder.courses.CourseWithSliderFragment;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.google.android.material.tabs.TabLayout;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** A11-A14: the home slider page (CourseWithSliderFragment in the home): banners, testimonials, course tabs. */
@RunWith(RobolectricTestRunner.class)
public class AreaASliderTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * `configuration` is spliced in after the empty "course" object, and `tables` after the
     * configuration object, each following a comma. Each must therefore be a non-empty list of
     * JSON members, such as "\"basic\": {...}", or the seed string is not valid JSON.
     */
    private MainActivity sliderPage(String configuration, String tables) throws Exception {
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\", \"course\": {}, " + configuration + "}, " + tables + "}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until ConfigHelper.isConfigurationUpdated turns true, which is the
        // "configurationUpdated": "1" seeded above, and only then opens the fragment.
        assertTrue(StandIn.waitFor(ConfigHelper::isConfigurationUpdated));
        StandIn.openFromHome(activity, CourseWithSliderFragment.class);
        return activity;
    }

    /**
     * Two banners are seeded: typeflag 1 for item 12 with url "u1", and typeflag 5 with an
     * external URL. A tap on the first must start SliderCourseActivity with id "12" and url "u1".
     * CARD_TYPE_SLIDER "0" is expected to hide card_slider_layout and show home_video.
     */
    @Test
    public void theBannersFromTheDataSlideAndATapOpensTheBannersCourse() throws Exception {
        MainActivity activity = sliderPage("\"basic\": {\"CARD_TYPE_SLIDER\": \"0\"}",
                "\"slider\": [{\"typeflag\": \"1\", \"itemid\": \"12\", \"title\": \"Polity batch\", \"url\": \"u1\"},"
                        + " {\"typeflag\": \"5\", \"itemid\": \"0\", \"title\": \"Notes\", \"url\": \"https://x.org\"}]");
        View slider = activity.findViewById(R.id.slider);
        // The page list is reached by taking the first child twice, starting from the slider view.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) slider).getChildAt(0)).getChildAt(0);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the test
        // waits for both pages and for row 0 before tapping it.
        assertTrue(StandIn.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2
                && pages.findViewHolderForAdapterPosition(0) != null));
        assertEquals(View.GONE, activity.findViewById(R.id.card_slider_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_video).getVisibility());
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("id"));
        assertEquals("u1", started.getStringExtra("url"));
    }

    /**
     * With both flags "1", the seeded testimonial message must appear in a visible section, and
     * there must be exactly two tabs, Trending then All courses, with their pager visible.
     */
    @Test
    public void testimonialsShowWhenOnAndTheCourseTabsAreTrendingAndAllCourses() throws Exception {
        MainActivity activity = sliderPage("\"basic\": {\"SHOW_TESTIMONIALS\": \"1\", \"ENABLE_TRENDING\": \"1\"}",
                "\"testimonials\": [{\"name\": \"Kavya\", \"message\": \"Cleared the prelims\"}]");
        View testimonials = activity.findViewById(R.id.testimonials_layout);
        assertTrue(StandIn.waitFor(() -> testimonials.getVisibility() == View.VISIBLE
                && Start.textOf(testimonials).contains("Cleared the prelims")));
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.trending), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.all_courses), tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, ((ViewPager2) activity.findViewById(R.id.course_tabs_viewPager)).getVisibility());
    }

    /**
     * The testimonial row is still seeded, so the hidden section shows that the "0" flag alone
     * hides it. Without trending the tabs are gone, and fragment_container is expected to show
     * and, in time, hold a child view.
     */
    @Test
    public void withoutTestimonialsOrTrendingTheSectionHidesAndAllCoursesFillsTheContainer() throws Exception {
        MainActivity activity = sliderPage("\"basic\": {\"SHOW_TESTIMONIALS\": \"0\", \"ENABLE_TRENDING\": \"0\"}",
                "\"testimonials\": [{\"name\": \"Kavya\", \"message\": \"Cleared the prelims\"}]");
        assertEquals(View.GONE, activity.findViewById(R.id.testimonials_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.course_tabs).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container).getVisibility());
        assertTrue(StandIn.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount() > 0));
    }
}
