/*
 * Checks the folder-course screens under Robolectric: what their cards show, which screen or
 * request each tap starts, paging, and the empty and failed states. Each test seeds the test API
 * server with StandIn.startWith, stores configuration flags through config, builds the activity,
 * then polls with StandIn.waitFor while the screen loads asynchronously. The static helpers
 * config, text and row are also used by other test classes in this package.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.FolderCourseExploreActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.FolderCoursesActivity;
import com.appx.core.activity.FolderFreeCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaBFolderCoursesTest {

    /**
     * Sections passed to config. Once wrapped, config(NEW_UI) stores {"configurationUpdated": "1",
     * "basic": {"NEW_UI_IN_FOLDER_COURSES": "1"}, "social": {"COURSE_DYNAMIC_LINK_SHARING": "1"}}.
     */
    static final String NEW_UI = "\"basic\": {\"NEW_UI_IN_FOLDER_COURSES\": \"1\"},"
            + " \"social\": {\"COURSE_DYNAMIC_LINK_SHARING\": \"1\"}";

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    static void config(String sections) {
        // commit writes before it returns, so an activity built right after reads the new flags.
        // The sections string must hold JSON members with no leading or trailing comma.
        AppUtils.getAppPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL",
                "{\"configurationUpdated\": \"1\", " + sections + "}").commit();
    }

    static String text(View view) {
        return Start.textOf(view);
    }

    static View row(RecyclerView list, int position) {
        // Nothing lays the list out on its own here, so it is measured and laid out by hand. The
        // 20000-pixel height attaches many rows, and findViewByPosition returns null for any
        // position still not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String courses(int count) {
        // For example, courses(2) gives [{"id": "1", "courseName": "Course 1", ...},{"id": "2",
        // "courseName": "Course 2", ...}], with every course priced 100 and unpaid. A count of 0
        // gives [].
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\": \"").append(i).append("\", \"courseName\": \"Course ")
                    .append(i).append("\", \"price\": \"100\", \"isPaid\": \"0\"}");
        }
        return json.append("]").toString();
    }

    @Test
    public void folderCoursesListTheCardsOfTheDataAndOpenShareOrViewTheTappedCourse() throws Exception {
        // Course 5's price of -10 is what the second card shows as free, with its price block
        // gone.
        server = StandIn.startWith("{\"folder_courses\": ["
                + "{\"id\": \"4\", \"courseName\": \"SSC Maths\", \"price\": \"499\", \"mrp\": \"999\", \"isPaid\": \"0\", \"examName\": \"SSC,Banking\"},"
                + "{\"id\": \"5\", \"courseName\": \"Free Polity\", \"price\": \"-10\", \"mrp\": \"0\", \"isPaid\": \"0\"}]}");
        config(NEW_UI);
        // Granted before the activity is built, so the screen finds the image permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.course_recycler);
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2));
        View card = row(list, 0);
        assertTrue(text(card).contains("SSC Maths"));
        assertTrue(text(card).contains("₹ 499"));
        assertTrue(text(card).contains("₹ 999"));
        assertTrue(text(card).contains(AppUtils.computeDiscountPercent("999", "499")));
        assertTrue(StandIn.waitFor(() -> text(row(list, 0)).contains("Banking")));
        View free = row(list, 1);
        assertEquals(View.VISIBLE, free.findViewById(R.id.free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.price_layout).getVisibility());

        card.performClick();
        // getNextStartedActivity takes the oldest start off Robolectric's queue, so each tap below
        // is checked against its own intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseExploreActivity.class.getName(), next.getComponent().getClassName());
        card.findViewById(R.id.view).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_COURSE", "").contains("SSC Maths"));

        card.findViewById(R.id.share_layout).performClick();
        // The share tap sends a dynamic-link request, which the server records with the course
        // name as its title.
        assertTrue(StandIn.waitFor(() -> server.table("dynamic_link").size() == 1));
        assertEquals("SSC Maths", server.table("dynamic_link").get(0).getAsJsonObject().get("title").getAsString());
        // Polled because the chooser may start later. A null poll means nothing has started yet,
        // and the wrapped share text must include the server's link/ path.
        assertTrue(StandIn.waitFor(() -> {
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            return chooser != null && chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                    .getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "link/");
        }));
    }

    @Test
    public void folderCoursesLoadTheNextPageWhenTheListIsScrolledNearItsEnd() throws Exception {
        // The first load shows ten of the twelve courses, so reaching the end must fetch the last
        // two.
        server = StandIn.startWith("{\"folder_courses\": " + courses(12) + "}");
        config(NEW_UI);
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.course_recycler);
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10));
        list.measure(0, 0);
        // At 400 pixels only a few rows attach. Scrolling to position 7 and laying out again
        // brings the list near its end, which fires the next-page load.
        list.layout(0, 0, 1080, 400);
        list.scrollToPosition(7);
        list.layout(0, 0, 1080, 400);
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertTrue(text(row(list, 11)).contains("Course 12"));
    }

    @Test
    public void folderCoursesSayNoDataWhenTheServerIsDown() throws Exception {
        // The server is stopped straight away, so the screen's fetch fails.
        server = StandIn.startWith("{}");
        server.stop();
        config(NEW_UI);
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> text(activity.findViewById(R.id.no_data)).contains("No Data")));
    }

    @Test
    public void folderFreeCoursesShowTheirTitleAndCardsOrNoCourses() throws Exception {
        server = StandIn.startWith("{\"folder_free_courses\": [{\"id\": \"8\", \"courseName\": \"Free Maths\","
                + " \"price\": \"-10\", \"isPaid\": \"0\"}]}");
        config(NEW_UI);
        FolderFreeCourseActivity activity = Robolectric.buildActivity(FolderFreeCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FolderFreeCourseActivity.class).putExtra("title", "Free Batches"))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.courses_recycler);
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(text(activity.getWindow().getDecorView()).contains("Free Batches"));
        View card = row(list, 0);
        assertTrue(text(card).contains("Free Maths"));
        card.performClick();
        assertEquals(FolderCourseExploreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the table empty, the second screen is built with no title extra. It shows its
        // default heading and a No Courses message.
        server.table("folder_free_courses").remove(0);
        FolderFreeCourseActivity empty = Robolectric.buildActivity(FolderFreeCourseActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> text(empty.findViewById(R.id.no_data)).contains("No Courses")));
        assertTrue(text(empty.getWindow().getDecorView()).contains("Folder Free Courses"));
    }
}
