/*
 * Robolectric tests for course category lists shown in GoogleDriveCourseActivity. drive seeds two
 * exam categories, SSC then Banking, plus any extra tables, and can put a given fragment in place
 * of R.id.layout. categories waits for the two category rows. opened waits until a fragment of the
 * given type fills R.id.layout and checks the name of the first back-stack entry. Row lookup and
 * text reading come from the static helpers in AreaBFolderCoursesTest.
 */
package com.appx.core;

import static com.appx.core.AreaBFolderCoursesTest.row;
import static com.appx.core.AreaBFolderCoursesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CategorizedCourseAdapter;
import app.folder.courses.CategoryCoursesFragment;
import app.folder.courses.CourseCategoryFragment;
import app.folder.courses.CoursePagerFragment;
import app.folder.courses.GoogleDriveCategoryFragment;
import app.util.AppUtils;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.GoogleDriveCourseActivity;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import server.StandInApiServer;

/**
 * B24-B27, B14 (13), B15 (21), B9: course categories open their courses, drive courses (a pull fetches them again),
 * pager tab or screen; a course page opens its course. Only the drive screen shows categories itself: the other
 * category lists and the course page (which no screen shows) are put in its place, and CategorizedCourseAdapter is set
 * on its list.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaBCategoryTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * `tables` is appended directly after the categories array, so it must be empty or begin with
     * a comma. commitNow puts the fragment in place before drive returns.
     */
    private GoogleDriveCourseActivity drive(String tables, Fragment in) throws Exception {
        server = StandIn.startWith("{\"course_categories\": [{\"examCategory\": \"SSC\"}, {\"examCategory\": \"Banking\"}]" + tables + "}");
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().get();
        if (in != null) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.layout, in).commitNow();
        }
        return activity;
    }

    /**
     * Exactly two rows are awaited, matching the two categories seeded in drive.
     */
    private static RecyclerView categories(CourseCategoryFragment fragment) {
        assertTrue(StandIn.waitFor(() -> fragment.categoryList.getAdapter() != null
                && fragment.categoryList.getAdapter().getItemCount() == 2));
        return fragment.categoryList;
    }

    /**
     * Only entry 0 of the back stack is checked, so the expected name must belong to the first
     * transaction added to it.
     */
    private static <T extends Fragment> T opened(GoogleDriveCourseActivity activity, Class<T> type, String backStack) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(StandIn.waitFor(() -> type.isInstance(fragments.findFragmentById(R.id.layout))));
        assertEquals(backStack, fragments.getBackStackEntryAt(0).getName());
        return type.cast(fragments.findFragmentById(R.id.layout));
    }

    /**
     * Row 1 is Banking, the second seeded category, so only "PO notes" is listed. A third Banking
     * course is then added to the server table, and a pull must fetch again and show two.
     */
    @Test
    public void aDriveCategoryOpensItsDriveCoursesInPlace() throws Exception {
        GoogleDriveCourseActivity activity = drive(", \"google_drive_courses\": [{\"id\": \"1\", \"courseName\": \"PO notes\","
                + " \"exam_category\": \"Banking\"}, {\"id\": \"2\", \"courseName\": \"CGL notes\", \"exam_category\": \"SSC\"}]", null);
        // With no fragment passed in, the fragment the activity placed in R.id.layout itself is
        // used as the category list.
        row(categories((CourseCategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout)), 1).performClick();
        GoogleDriveCategoryFragment courses = opened(activity, GoogleDriveCategoryFragment.class, "GOOGLE_DRIVE_COURSE_CATEGORY");
        assertTrue(StandIn.waitFor(() -> courses.recyclerView.getAdapter() != null));
        assertEquals(1, courses.recyclerView.getAdapter().getItemCount());
        assertTrue(text(row(courses.recyclerView, 0)).contains("PO notes"));
        server.table("google_drive_courses").add(com.google.gson.JsonParser.parseString(
                "{\"id\": \"3\", \"courseName\": \"Clerk notes\", \"exam_category\": \"Banking\"}"));
        StandIn.pull(courses.refreshLayout);
        assertTrue(StandIn.waitFor(() -> courses.recyclerView.getAdapter().getItemCount() == 2));
    }

    /**
     * These courses come from the SUBSCRIPTION_COURSES preference, not from the server. Row 0
     * (SSC) lists one of the two courses; once the preference is rewritten so that both are SSC, a
     * pull lists two.
     */
    @Test
    public void aCategoryOpensItsSubscriptionCoursesAndAPullShowsThemAgain() throws Exception {
        String cached = "[{\"id\": \"1\", \"courseName\": \"SSC Maths\", \"category\": \"SSC\"},"
                + " {\"id\": \"2\", \"courseName\": \"Bank GK\", \"category\": \"Banking\"}]";
        AppUtils.getAppPreferences(Appx.context).edit().putString("SUBSCRIPTION_COURSES", cached).commit();
        CourseCategoryFragment list = new CourseCategoryFragment();
        GoogleDriveCourseActivity activity = drive("", list);
        row(categories(list), 0).performClick();
        CategoryCoursesFragment courses = opened(activity, CategoryCoursesFragment.class, "COURSE_CATEGORY2");
        assertEquals(1, courses.recyclerView.getAdapter().getItemCount());
        assertTrue(text(row(courses.recyclerView, 0)).contains("SSC Maths"));
        AppUtils.getAppPreferences(Appx.context).edit().putString("SUBSCRIPTION_COURSES", cached.replace("Banking", "SSC")).commit();
        StandIn.pull(courses.refreshLayout);
        // Asserted straight after the pull without waitFor, so the reload is expected to happen
        // during the pull itself.
        assertEquals(2, courses.recyclerView.getAdapter().getItemCount());
    }

    /**
     * The pager gets "categories" SSC and Banking as arguments, and its first child fragment
     * serves as the category list. A tap on row 1 must move the pager from item 0 to item 1.
     */
    @Test
    public void aCategoryInsideThePagerMovesThePagerToItsTab() throws Exception {
        CoursePagerFragment pager = new CoursePagerFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("categories", new ArrayList<>(Arrays.asList("SSC", "Banking")));
        pager.setArguments(arguments);
        drive("", pager);
        assertTrue(StandIn.waitFor(() -> !pager.getChildFragmentManager().getFragments().isEmpty()));
        RecyclerView list = categories((CourseCategoryFragment) pager.getChildFragmentManager().getFragments().get(0));
        assertEquals(0, pager.viewPager.getCurrentItem());
        row(list, 1).performClick();
        assertEquals(1, pager.viewPager.getCurrentItem());
    }

    @Test
    public void aCategorizedCategoryOpensItsScreen() throws Exception {
        GoogleDriveCourseActivity activity = drive("", null);
        CourseCategoryFragment list = (CourseCategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout);
        // The list's own two rows are awaited first, then its adapter is replaced with a
        // CategorizedCourseAdapter holding one Banking item parsed by Gson.
        categories(list).setAdapter(new CategorizedCourseAdapter(activity, Arrays.asList(new Gson().fromJson(
                "[{\"examCategory\": \"Banking\"}]", com.appx.core.model.CourseCategoryItem[].class))));
        row(list.categoryList, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Banking", next.getStringExtra("category"));
    }
}
