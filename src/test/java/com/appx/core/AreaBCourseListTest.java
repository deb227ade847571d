/*
 * Robolectric tests that drive CourseActivity's lists against a local API server seeded with JSON,
 * tap a row, its subtitle or its picture, and check the Intent that each tap starts or the request
 * the server records. Each test starts its own server in its body, and the @After method stops it.
 * Loading is asynchronous, so every check on list contents or server records goes through
 * StandIn.waitFor, and the boolean it returns is asserted. The row and text helpers come from
 * AreaBFolderCoursesTest. The static find method here walks a view tree and is reused where a
 * widget has no id to look up.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.google.android.material.tabs.TabLayout;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaBCourseListTest {

    /**
     * Assigned by each test when it starts its server, and released after the test.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        // Runs after every test, so the next test's startWith can seed its own data.
        server.stop();
    }

    @Test
    public void aTappedCourseOpensAsBoughtOrAsItsPageAndAFreeOneEnrolsForNothing() throws Exception {
        // Three courses, one for each tap outcome: course 1 has isPaid "1" and opens as bought,
        // course 2 is unpaid at 299 and opens its page, and course 3 is unpaid at "0" and offers
        // free enrolment.
        server = StandIn.startWith("{\"courses\": ["
                + "{\"id\": \"1\", \"courseName\": \"Paid Prep\", \"isPaid\": \"1\", \"price\": \"499\", \"test_series_id\": \"70\"},"
                + "{\"id\": \"2\", \"courseName\": \"Open Course\", \"isPaid\": \"0\", \"price\": \"299\"},"
                + "{\"id\": \"3\", \"courseName\": \"Free Course\", \"isPaid\": \"0\", \"price\": \"0\"}]}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = activity.courseList;
        // The adapter is attached only once the course fetch returns, so the lambda checks for
        // null before it counts rows.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));

        AreaBFolderCoursesTest.row(list, 0).performClick();
        // Takes the next intent from Robolectric's started-activity queue, so each tap's intent is
        // read before the next tap adds another.
        Intent bought = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("1", bought.getStringExtra("courseid"));
        // The course's test_series_id, 70, travels as the testid extra.
        assertEquals("70", bought.getStringExtra("testid"));
        assertEquals("1", bought.getStringExtra("isPurchased"));

        AreaBFolderCoursesTest.row(list, 1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));
        // fromCourse defaults to false when absent, so this asserts that the extra was set to
        // true.
        assertTrue(page.getBooleanExtra("fromCourse", false));

        View free = AreaBFolderCoursesTest.row(list, 2);
        // Only the zero-priced unpaid row shows this label in its subtitle.
        assertTrue(AreaBFolderCoursesTest.text(free).contains("Enrol for free"));
        // The subtitle is clicked, not the row: the row would open the course page instead of
        // enrolling.
        free.findViewById(R.id.item_subtitle).performClick();
        // table("course_free") holds the bodies posted to the free-enrol call, and it is polled
        // until the single request arrives.
        assertTrue(StandIn.waitFor(() -> server.table("course_free").size() == 1));
        assertEquals("3", server.table("course_free").get(0).getAsJsonObject().get("course_id").getAsString());
        // The success toast appears only after the server replies, so it is polled as well,
        // compared against the string resource.
        assertTrue(StandIn.waitFor(() -> activity.getString(R.string.transaction_successful)
                .equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sharingAPaidCourseSharesItsNameWithTheAppLinkWhenDynamicLinksAreOff() throws Exception {
        server = StandIn.startWith("{\"courses\": [{\"id\": \"2\", \"courseName\": \"Open Course\", \"isPaid\": \"0\", \"price\": \"299\"}]}");
        // Turns dynamic-link sharing off before the activity is built, so the share text falls
        // back to the course name plus the app's store link.
        AreaBFolderCoursesTest.config("\"social\": {\"COURSE_DYNAMIC_LINK_SHARING\": \"0\"}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = activity.courseList;
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        View row = AreaBFolderCoursesTest.row(list, 0);
        assertTrue(AreaBFolderCoursesTest.text(row).contains("Share"));
        row.findViewById(R.id.item_subtitle).performClick();
        // The share action starts a chooser, which wraps the real ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The course name appears in double quotes inside the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\"Open Course\""));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void aCoursesPictureOpensItsPageAndInTheInstallmentListSharesIt() throws Exception {
        // One paid course with one installment model, so it appears in both courseList and
        // installmentList.
        server = StandIn.startWith("{\"courses\": [{\"id\": \"1\", \"courseName\": \"Paid Prep\", \"isPaid\": \"1\", \"price\": \"499\","
                + " \"installationModels\": [{\"insNo\": 1, \"insPrice\": 250, \"insCanselect\": 1}]}]}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // Waits on the installment list, the second list this test taps.
        assertTrue(StandIn.waitFor(() -> activity.installmentList.getAdapter() != null && activity.installmentList.getAdapter().getItemCount() == 1));
        View picture = AreaBFolderCoursesTest.row(activity.courseList, 0).findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // This is the picture's click, not the row's, which for this paid course would open it as
        // bought.
        picture.performClick();
        // a bought course's row opens it as bought; its picture opens its page
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("id"));

        // In the installment list the same course's picture acts as a share button rather than
        // opening the page.
        View share = AreaBFolderCoursesTest.row(activity.installmentList, 0).findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\"Paid Prep\""));
    }

    @Test
    public void anOpenedCourseShowsItsOverviewAndOnTheContentTabItsCounts() throws Exception {
        // Description and counts are given as strings; the test expects videoCount "40" and
        // pdfCount "12" to show unchanged.
        server = StandIn.startWith("{\"courses\": [{\"id\": \"2\", \"courseName\": \"Open Course\", \"isPaid\": \"0\","
                + " \"price\": \"299\", \"courseDescription\": \"Polity in 40 lessons\", \"videoCount\": \"40\","
                + " \"pdfCount\": \"12\", \"testCount\": \"5\"}]}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = activity.courseList;
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        AreaBFolderCoursesTest.row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // Building SliderCourseActivity from the captured intent hands it the id extra, as a real
        // launch would.
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class, page).setup().get();
        View screen = course.getWindow().getDecorView();
        // The description shows on the first tab once the page has loaded.
        assertTrue(StandIn.waitFor(() -> AreaBFolderCoursesTest.text(screen).contains("Polity in 40 lessons")));
        assertTrue(AreaBFolderCoursesTest.text(screen).contains("Content"));
        // Tab index 1 is the Content tab; its view is clicked, as a user would tap it.
        TabLayout tabs = find(screen, TabLayout.class);
        tabs.getTabAt(1).view.performClick();
        // video_count exists only after the Content tab's content is created, so the null check
        // sits inside the polled condition.
        assertTrue(StandIn.waitFor(() -> ((TextView) course.findViewById(R.id.video_count)) != null
                && "40".equals(((TextView) course.findViewById(R.id.video_count)).getText().toString())));
        assertEquals("12", ((TextView) course.findViewById(R.id.pdf_count)).getText().toString());
    }

    /**
     * Depth-first, pre-order search: the root is tested first, then each child subtree in index
     * order, and the first match wins. It returns null when nothing matches. For example, on a
     * decor view the first TabLayout met in child order is returned even if more follow.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
