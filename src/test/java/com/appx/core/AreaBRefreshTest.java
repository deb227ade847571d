/*
 * Checks that a pull-to-refresh fetches again on four screens: the quick links, the home
 * all-courses list, a teacher's courses and a course web tab. Each list test follows the same
 * steps. It seeds one row, adds a row to the server table while the screen is open, triggers the
 * pull with StandIn.pull, then waits until the list shows the new row last. The shared helpers
 * need a fragment that exposes recyclerView and refreshLayout, as RefreshableListFragment does.
 */
package com.appx.core;

import static com.appx.core.AreaBFolderCoursesTest.row;
import static com.appx.core.AreaBFolderCoursesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.ConfigHelper;
import app.folder.courses.AllCoursesFragment;
import app.folder.courses.CourseWithSliderFragment;
import app.folder.courses.RefreshableListFragment;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.google.gson.JsonParser;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;


import server.StandInApiServer;

/** B14, B17: a pull on a list fetches it again, so a row added on the server meanwhile shows. */
@RunWith(RobolectricTestRunner.class)
public class AreaBRefreshTest {

    /**
     * Both courses have teacher_id 11, so the added Economy row also belongs on the
     * teacher-filtered list.
     */
    private static final String POLITY = "{\"id\": \"1\", \"courseName\": \"Polity\", \"teacher_id\": \"11\"}";
    private static final String ECONOMY = "{\"id\": \"3\", \"courseName\": \"Economy\", \"teacher_id\": \"11\"}";

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean shows(RecyclerView list, int count, String text) {
        // True only when the adapter exists, holds exactly count rows, and the last row at index
        // count - 1 contains text. For example, shows(list, 2, "Economy") needs Economy in row 1.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count && text(row(list, count - 1)).contains(text);
    }

    private void pullShowsTheAddedCourse(RefreshableListFragment courses, String table) throws Exception {
        assertTrue(StandIn.waitFor(() -> shows(courses.recyclerView, 1, "Polity")));
        // Added on the server after the first load, so it can only reach the list through the
        // pull.
        server.table(table).add(JsonParser.parseString(ECONOMY));
        StandIn.pull(courses.refreshLayout);
        assertTrue(StandIn.waitFor(() -> shows(courses.recyclerView, 2, "Economy")));
    }

    @Test
    public void pullingTheQuickLinksFetchesThemAgain() throws Exception {
        server = StandIn.startWith("{\"quick_links\": [{\"title\": \"Syllabus\", \"url\": \"https://x.org/s\"}]}");
        QuickLinksActivity activity = Robolectric.buildActivity(QuickLinksActivity.class).setup().get();
        // The first child of the content root is the refresh layout. The list is that layout's
        // child at index 1, because SwipeRefreshLayout keeps its own progress circle as its first
        // child.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) refresh.getChildAt(1);
        assertTrue(StandIn.waitFor(() -> shows(list, 1, "Syllabus")));
        server.table("quick_links").add(JsonParser.parseString("{\"title\": \"Exam dates\", \"url\": \"https://x.org/d\"}"));
        StandIn.pull(refresh);
        assertTrue(StandIn.waitFor(() -> shows(list, 2, "Exam dates")));
    }

    @Test
    public void pullingTheHomeAllCoursesFetchesTheCoursesAgain() throws Exception {
        // Here the configuration comes from the server rather than from config, with trending and
        // link sharing turned off.
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\", \"course\": {}, \"basic\":"
                + " {\"ENABLE_TRENDING\": \"0\"}, \"social\": {\"COURSE_DYNAMIC_LINK_SHARING\": \"0\"}}, \"courses\": [" + POLITY + "]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the fetched configuration is applied before opening the course tab from the
        // home screen.
        assertTrue(StandIn.waitFor(ConfigHelper::isConfigurationUpdated));
        StandIn.openFromHome(activity, CourseWithSliderFragment.class);
        // A one-element array lets the lambda record the fragment. The loop keeps the last
        // AllCoursesFragment among the manager's fragments.
        AllCoursesFragment[] all = new AllCoursesFragment[1];
        assertTrue(StandIn.waitFor(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                all[0] = page instanceof AllCoursesFragment ? (AllCoursesFragment) page : all[0];
            }
            return all[0] != null;
        }));
        pullShowsTheAddedCourse(all[0], "courses");
    }

    @Test
    public void pullingATeachersCoursesFetchesThatTeachersCoursesAgain() throws Exception {
        // The course of teacher 12 is filtered out, so the pull starts from Polity alone.
        server = StandIn.startWith("{\"courses\": [" + POLITY + ", {\"id\": \"2\", \"courseName\": \"Other\", \"teacher_id\": \"12\"}]}");
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("teacher_id", "11"))
                .setup().get();
        pullShowsTheAddedCourse((RefreshableListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer), "courses");
    }

    /** B15: a bought course's web tab (COURSE_WEB_TAB) opens its page from the course's menu; a pull loads it again. */
    @Test
    public void theCourseWebTabOpensItsPageAndAPullLoadsItAgain() throws Exception {
        server = StandIn.startWith("{}");
        String url = server.url() + "course-web";
        AreaBFolderCoursesTest.config("\"course\": {\"COURSE_WEB_TAB\": \"1\", \"COURSE_WEB_TAB_TITLE\": \"Notes\","
                + " \"COURSE_WEB_TAB_URL\": \"" + url + "\"}");
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent(Appx.context, MyCourseActivity.class).putExtra("courseid", "4")).setup().get();
        RoboMenu menu = new RoboMenu(course);
        course.onCreateOptionsMenu(menu);
        // Menu item 2 is the web tab, titled from COURSE_WEB_TAB_TITLE.
        assertEquals("Notes", menu.findItem(2).getTitle().toString());
        shadowOf(course).clickMenuItem(2);
        // Runs the fragment transaction that the menu tap queued, so the web view exists before it
        // is looked up.
        course.getSupportFragmentManager().executePendingTransactions();
        WebView page = course.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Loading a blank page first means the next check passes only if the pull loads the
        // configured URL again.
        page.loadUrl("about:blank");
        StandIn.pull(course.findViewById(R.id.refresh));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
