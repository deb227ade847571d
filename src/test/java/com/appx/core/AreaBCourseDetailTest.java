/*
 * Robolectric tests for the course detail screen, built from a course saved as JSON in the
 * SELECTED_COURSE preference. open saves the course and starts CourseExploreActivity. screen lays
 * out the whole window and collects its text, so content further down the scroll view can be
 * searched. The first test checks prices, counts and the course's FAQs, faculty and offers; the
 * second checks which action button shows for free, join and requested courses.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppUtils;

import com.appx.core.activity.CourseExploreActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaBCourseDetailTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * String.replace adds the courseDemoVideo field after every "{", so the course JSON must be a
     * single object with no nested objects.
     */
    private static CourseExploreActivity open(String course) {
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                course.replace("{", "{\"courseDemoVideo\": \"\", ")).commit();
        return Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
    }

    private static String screen(CourseExploreActivity activity) {
        View root = activity.findViewById(R.id.scroll);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives the window 1080 by
        // 20000 pixels, enough for the long scroll content to get bounds.
        root.getRootView().measure(0, 0);
        root.getRootView().layout(0, 0, 1080, 20000);
        return Start.textOf(activity.getWindow().getDecorView());
    }

    /**
     * Course 4 costs 499 against an MRP of 999. Only course 4's FAQ, faculty member and offer may
     * appear, so "Other course?" from course 9 must be absent. The discount text must match
     * AppUtils.computeDiscountPercent("999", "499"), and ll_count shows the videoCount of 42.
     */
    @Test
    public void aPaidCourseShowsItsPricesCountsAndTheFaqsFacultyAndOffersOfTheCourse() throws Exception {
        server = StandIn.startWith("{\"faqs\": [{\"course_id\": \"4\", \"question\": \"Is it live?\", \"answer\": \"Recorded\"},"
                + " {\"course_id\": \"9\", \"question\": \"Other course?\", \"answer\": \"No\"}],"
                + " \"faculties\": [{\"course_id\": \"4\", \"name\": \"Asha Rao\"}],"
                + " \"featured_discounts\": [{\"course_id\": \"4\", \"couponCode\": \"SAVE50\", \"couponMessage\": \"50 off\"}]}");
        CourseExploreActivity activity = open("{\"id\": \"4\", \"courseName\": \"SSC Maths\", \"price\": \"499\","
                + " \"mrp\": \"999\", \"isPaid\": \"1\", \"videoCount\": \"42\", \"testCount\": \"7\","
                + " \"courseDescription\": \"Arithmetic from the basics\"}");
        // screen is called on every poll, so each check lays the window out again before reading
        // its text.
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("SAVE50") && screen(activity).contains("Asha Rao")
                && screen(activity).contains("Is it live?")));
        String text = screen(activity);
        assertFalse(text.contains("Other course?"));
        assertTrue(text.contains("₹ 499"));
        assertTrue(text.contains("999"));
        assertTrue(text.contains(AppUtils.computeDiscountPercent("999", "499")));
        assertEquals("42", ((TextView) activity.findViewById(R.id.ll_count)).getText().toString());
        assertTrue(text.contains("Arithmetic from the basics"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_detail_buy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.free).getVisibility());
    }

    /**
     * Three screens share one server. Price -10 with isPaid 0 shows the free button and hides buy
     * and MRP. Price -15 with isPaid 1 shows an enabled "Join". Price -15 with accessRequested "1"
     * shows "Access Requested" disabled.
     */
    @Test
    public void freeJoinAndRequestedCoursesShowTheirOwnButton() throws Exception {
        server = StandIn.startWith("{}");
        CourseExploreActivity free = open("{\"id\": \"5\", \"courseName\": \"Polity\", \"price\": \"-10\", \"isPaid\": \"0\"}");
        assertEquals(View.VISIBLE, free.findViewById(R.id.free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.course_detail_buy).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.mrp).getVisibility());
        CourseExploreActivity join = open("{\"id\": \"6\", \"courseName\": \"Batch\", \"price\": \"-15\", \"isPaid\": \"1\"}");
        Button joinButton = join.findViewById(R.id.join_now);
        assertEquals(View.VISIBLE, joinButton.getVisibility());
        assertEquals("Join", joinButton.getText().toString());
        assertTrue(joinButton.isEnabled());
        CourseExploreActivity asked = open("{\"id\": \"7\", \"courseName\": \"Batch\", \"price\": \"-15\", \"accessRequested\": \"1\"}");
        Button askedButton = asked.findViewById(R.id.join_now);
        assertEquals("Access Requested", askedButton.getText().toString());
        assertFalse(askedButton.isEnabled());
    }
}
