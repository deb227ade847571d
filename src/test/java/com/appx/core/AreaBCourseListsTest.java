/*
 * Robolectric tests for CourseActivity's secondary lists, all fed by one server seeded in @Before.
 * Each test taps a row by its visible text through tap and checks the intent, dialog text or
 * preference that results. The setup waits for the filter and offline lists to fill before any
 * test runs. tap is package-visible and shared with the course page tests.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.MyCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInApiServer;

/** The course screen's other lists: categories, exam filters with their courses and plans, installments, offline centres. */
@RunWith(RobolectricTestRunner.class)
public class AreaBCourseListsTest {

    /**
     * Seeded before every test and stopped after it.
     */
    private StandInApiServer server;
    private CourseActivity activity;

    @Before
    public void open() throws Exception {
        // Course 1 (UPSC) is unpaid, with price plan 31 and an installment of 200; course 2 (SSC)
        // is paid, which gives two exam filters. my_courses holds course 7, which marks offline
        // course 7 as bought. Offline courses 7 and 8 belong to centre 50, while course 9 is free,
        // at centre 60, and sells book 3.
        server = StandIn.startWith("{\"courses\": [{\"id\": \"1\", \"courseName\": \"Polity\", \"isPaid\": \"0\", \"price\": \"499\","
                + " \"examName\": \"UPSC\", \"pricingPlans\": [{\"id\": \"31\", \"price\": \"299\"}],"
                + " \"installationModels\": [{\"insNo\": 1, \"insPrice\": 200, \"insCanselect\": 1}]},"
                + " {\"id\": \"2\", \"courseName\": \"Maths\", \"isPaid\": \"1\", \"price\": \"99\", \"examName\": \"SSC\"}],"
                + " \"course_categories\": [{\"examCategory\": \"Banking\"}],"
                + " \"subscription_courses\": [{\"id\": \"5\", \"courseName\": \"IBPS\", \"category\": \"Banking\"}],"
                + " \"my_courses\": [{\"id\": \"7\", \"courseName\": \"Offline Bought\"}],"
                + " \"offline_centers\": [{\"id\": \"50\", \"courseName\": \"Delhi Centre\"}],"
                + " \"offline_courses\": [{\"id\": \"7\", \"courseName\": \"Offline Bought\", \"isPaid\": 1, \"center_id\": \"50\"},"
                + " {\"id\": \"8\", \"courseName\": \"Offline New\", \"isPaid\": 1, \"center_id\": \"50\", \"price\": \"800\"},"
                + " {\"id\": \"9\", \"courseName\": \"Free Offline\", \"isPaid\": 0, \"center_id\": \"60\", \"bookId\": \"3\","
                + " \"book\": {\"title\": \"Offline Book\", \"discountPrice\": \"150\"}}]}");
        activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // Two distinct examName values give two filters, and three offline courses give three
        // rows; both counts mark that the data arrived.
        assertTrue(StandIn.waitFor(() -> count(activity.filterList) == 2 && count(activity.offlineCourseList) == 3));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so polling can begin before binding.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Finds the row showing text and clicks it. It then returns the next queued started intent, or
     * null if the click started none, as in the filter tap below.
     */
    static Intent tap(RecyclerView list, String text) {
        AreaCCategorizedCourseTest.row(list, text).performClick();
        // Read from the application's shadow, so the helper needs no activity and also works for
        // lists inside dialogs or other screens.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aCategoryOpensItsCourses() {
        // The category row opens CategorizedCourseActivity, which is built from that intent.
        Intent category = tap(activity.categoryList, "Banking");
        CategorizedCourseActivity screen = Robolectric.buildActivity(CategorizedCourseActivity.class, category).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // IBPS is the subscription course whose category is Banking.
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("IBPS")));
    }

    @Test
    public void anExamFilterListsItsCoursesWhichOpenOrSellUnderAPlan() {
        // A filter tap only narrows courseList, so the returned intent is not used.
        tap(activity.filterList, "UPSC");
        // Only course 1 carries examName UPSC, so one row remains.
        assertTrue(StandIn.waitFor(() -> activity.courseList.getChildCount() == 1));
        assertEquals("1", tap(activity.courseList, "Polity").getStringExtra("id"));
        // The subtitle offers the course under a plan and opens a dialog whose plans list is found
        // by walking its decor view.
        AreaCCategorizedCourseTest.row(activity.courseList, "Polity").findViewById(R.id.item_subtitle).performClick();
        RecyclerView plans = AreaCCategorizedCourseTest.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        StandIn.waitFor(() -> plans.getChildCount() > 0);
        // Tapping the 299 plan opens the payment dialog for Polity and stores plan id 31 in the
        // app preferences.
        tap(plans, "299");
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Polity"));
        assertEquals("31", AppUtils.getAppPreferences(activity).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
    }

    @Test
    public void anInstallmentCourseOpensItsInstallmentPayment() {
        // Course 1 is the only one with installment models.
        Intent installments = tap(activity.installmentList, "Polity");
        assertEquals(CourseInstallmentActivity.class.getName(), installments.getComponent().getClassName());
        Robolectric.buildActivity(CourseInstallmentActivity.class, installments).setup();
        // The installment activity shows the 200 installment as a rupee amount with two decimals
        // in its dialog.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 200.00"));
    }

    @Test
    public void aCentreListsItsCoursesWhichOpenWhenBoughtElseSell() {
        // Centre 50 narrows centerCourseList to courses 7 and 8; course 9 is at centre 60.
        tap(activity.centerList, "Delhi Centre");
        assertTrue(StandIn.waitFor(() -> activity.centerCourseList.getChildCount() == 2));
        // Course 7 is listed in my_courses, so it opens as bought and carries the courseid extra.
        assertEquals("7", tap(activity.centerCourseList, "Offline Bought").getStringExtra("courseid"));
        tap(activity.centerCourseList, "Offline New");
        // Course 8 is not bought, so its tap shows a purchase dialog naming it.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Offline New"));
    }

    @Test
    public void anOfflineCourseOpensOrSellsItsBookAndABoughtOneOpens() {
        // The bought offline list holds course 7, which opens in MyCourseActivity.
        Intent bought = tap(activity.boughtOfflineList, "Offline Bought");
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("7", bought.getStringExtra("courseid"));
        // Course 9 is free and linked to book 3, so the tap shows that book's dialog.
        tap(activity.offlineCourseList, "Free Offline");
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Offline Book"));
    }
}
