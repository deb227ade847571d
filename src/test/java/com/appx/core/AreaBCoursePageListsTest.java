/*
 * Robolectric tests for the lists on a course page and for the three ways into an exam's free
 * course. overview() seeds the server, commits the selected course to preferences, opens
 * SliderCourseActivity and returns its OverviewFragment once the exam, test-series and FAQ lists
 * each hold one row. showsExam is the shared check: the course exam list, FreeCourseActivity's own
 * exam list and a dashboard tile must all open the same SSC free course. Folder-level courses are
 * checked separately.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.DashboardFragment;
import app.util.AppUtils;

import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.FreeCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import fragment.OverviewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

/** A course page's exams, test series and FAQs; the free courses' exams; folder courses by level; the free-courses tile. */
@RunWith(RobolectricTestRunner.class)
public class AreaBCoursePageListsTest {

    /**
     * Exam 2 (SSC) belongs to course 1. Reasoning is a subject of exam 2 and Botany of exam 3, so
     * Botany's absence shows the subject list is filtered by exam.
     */
    private static final String EXAMS = "\"exams\": [{\"id\": \"2\", \"exam_name\": \"SSC\", \"course_id\": \"1\"}],"
            + " \"free_course_subjects\": [{\"subjectid\": \"4\", \"subjectname\": \"Reasoning\", \"examid\": \"2\"},"
            + " {\"subjectid\": \"5\", \"subjectname\": \"Botany\", \"examid\": \"3\"}]";

    /**
     * Not every test sets this before it runs, but each one assigns it by starting a server.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The exam's free course lists the exam's subjects only. */
    private static void showsExam(Intent intent) {
        assertEquals(FreeCourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SSC", intent.getStringExtra("examName"));
        FreeCourseActivity screen = Robolectric.buildActivity(FreeCourseActivity.class, intent).setup().get();
        // The absence check runs only after Reasoning has appeared, so it cannot pass just because
        // the list has not loaded yet.
        assertTrue(StandIn.waitFor(() -> Start.textOf(screen.subjectList).contains("Reasoning")));
        assertTrue(!Start.textOf(screen.subjectList).contains("Botany"));
    }

    private OverviewFragment overview() throws Exception {
        // Course 1 gets one exam, one test series (id 70) and one FAQ, so each list on its page
        // ends with exactly one row.
        server = StandIn.startWith("{" + EXAMS + ", \"course_test_series\": [{\"id\": \"70\", \"title\": \"Mock Series\", \"course_id\": \"1\"}],"
                + " \"faqs\": [{\"question\": \"Validity?\", \"answer\": \"One year\", \"course_id\": \"1\"}]}");
        // commit() writes synchronously, so the selected course is in place before the activity is
        // built.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SELECTED_COURSE", "{\"id\": \"1\", \"courseName\": \"Polity\", \"isPaid\": \"1\"}").commit();
        SliderCourseActivity activity = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        // The fragments attach asynchronously; the filter below throws NoSuchElementException if
        // no OverviewFragment is present.
        StandIn.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        OverviewFragment page = (OverviewFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OverviewFragment).findFirst().get();
        assertTrue(StandIn.waitFor(() -> page.faqList.getChildCount() == 1 && page.examList.getChildCount() == 1
                && page.testSeriesList.getChildCount() == 1));
        return page;
    }

    @Test
    public void aCourseExamOpensItsFreeCourse() throws Exception {
        showsExam(AreaBCourseListsTest.tap(overview().examList, "SSC"));
    }

    @Test
    public void aCourseTestSeriesOpensItsTests() throws Exception {
        // The series row opens TestSubjectiveActivity and records the chosen series, id 70, in
        // preferences.
        Intent tests = AreaBCourseListsTest.tap(overview().testSeriesList, "Mock Series");
        assertEquals(TestSubjectiveActivity.class.getName(), tests.getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).getString("SELECTED_TEST_SERIES", "").contains("70"));
    }

    @Test
    public void aFaqShowsItsAnswerWhenTapped() throws Exception {
        View row = AreaCCategorizedCourseTest.row(overview().faqList, "Validity?");
        // The answer stays GONE until its question row is tapped.
        assertEquals(View.GONE, row.findViewById(R.id.item_subtitle).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_subtitle).getVisibility());
    }

    @Test
    public void anExamOfTheFreeCoursesOpensItsOwn() throws Exception {
        server = StandIn.startWith("{" + EXAMS + "}");
        // The screen is opened with examid 3, yet its exam list shows one exam, SSC, and tapping
        // it must open SSC's own free course.
        FreeCourseActivity activity = Robolectric.buildActivity(FreeCourseActivity.class,
                new Intent().putExtra("examid", "3")).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.examList.getChildCount() == 1));
        showsExam(AreaBCourseListsTest.tap(activity.examList, "SSC"));
    }

    @Test
    public void aFreeCoursesTileOpensItsExam() throws Exception {
        // One active tile of type FREE_COURSES whose id 2 is the SSC exam.
        server = StandIn.startWith("{" + EXAMS + ", \"tiles\": {\"isActive\": 1, \"theme\": 1, \"tiles\":"
                + " [{\"id\": \"2\", \"type\": \"FREE_COURSES\", \"title\": \"SSC\"}]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment fragment = new DashboardFragment();
        // commitNow attaches the fragment synchronously, so tilesList exists before the wait reads
        // it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_content, fragment).commitNow();
        assertTrue(StandIn.waitFor(() -> fragment.tilesList.getChildCount() == 1));
        showsExam(AreaBCourseListsTest.tap(fragment.tilesList, "SSC"));
    }

    @Test
    public void aFolderOpensItsPageAndACourseItsCoursePage() throws Exception {
        // Only the first course sets folderWiseCourse, so the two rows should open different
        // screens.
        server = StandIn.startWith("{\"folder_courses\": [{\"id\": \"4\", \"courseName\": \"Folder A\", \"folderWiseCourse\": \"1\"},"
                + " {\"id\": \"5\", \"courseName\": \"Plain\"}]}");
        FolderLevelCoursesActivity activity = Robolectric.buildActivity(FolderLevelCoursesActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.courseList.getChildCount() == 2));
        Intent folder = AreaBCourseListsTest.tap(activity.courseList, "Folder A");
        // A folder course opens the folder detail screen instead of a course page.
        assertEquals(FolderNewCourseDetailActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("4", folder.getStringExtra("id"));
        Intent course = AreaBCourseListsTest.tap(activity.courseList, "Plain");
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("5", course.getStringExtra("id"));
    }
}
