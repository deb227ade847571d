/*
 * Checks that rows, buttons and menus of the course screens start the right activity with the
 * right extras, and that the request-a-call form validates phone numbers. The helpers work
 * together: tap finds a view by its exact text, type fills the one text field, started pops and
 * checks the next started activity, and submit sends the call form and reads the resulting toast.
 * Tests that need data seed the test API server through StandIn.startWith; the others run with no
 * server.
 */
package com.appx.core;

import static com.appx.core.AreaBFolderCoursesTest.row;
import static com.appx.core.AreaBFolderCoursesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.*;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** B10, B20, B21, B29, B30, B36, B44, B45: the rows and buttons of the course screens open what they name. */
@RunWith(RobolectricTestRunner.class)
public class AreaBOpenersTest {

    /**
     * Left null by the tests that start no server, which is why stopServer checks it first.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Taps the view of the screen that shows text. */
    static boolean tap(View view, String text) {
        // Only exact, whole text matches, and a Button is a TextView, so buttons match too. The
        // result of performClick is returned: a matching view with no click handler yields false,
        // and the search moves on to the next views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // Searches depth-first over children in order. The first view whose click succeeds ends
        // the search; false means the subtree has no clickable match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void type(View root, String text) {
        AreaBCourseListTest.find(root, EditText.class).setText(text);
    }

    static Intent started(Activity activity, Class<?> screen) {
        // If nothing was started, next is null and the test fails at getComponent. The intent is
        // returned so callers can check its extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String submit(Dialog form, String phone) {
        type(form.getWindow().getDecorView(), phone);
        tap(form.getWindow().getDecorView(), "Submit");
        // Runs the main looper's pending work so the toast raised by Submit is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog requestACall(Class<? extends Activity> screen) {
        // Builds a fresh screen on each call, then returns whichever dialog the tap opened last.
        tap(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView(), "Request a call");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRequestACallFormWantsTenDigitsThenSaysSoAndCloses() {
        Dialog form = requestACall(TeacherDetailsActivity.class);
        // Walks three outcomes on one dialog: empty input, five digits, then ten digits. Only the
        // last one closes the form, so the same dialog can be reused between submits.
        assertEquals("Please Enter your phone number to continue", submit(form, ""));
        assertEquals("Please Enter 10 digit number", submit(form, "98765"));
        assertTrue(form.isShowing());
        assertEquals("Your Request is successfully Submitted", submit(form, "9876543210"));
        assertFalse(form.isShowing());
        Dialog course = requestACall(ExampurStyleCourseActivity.class);
        // This screen's success message is checked against the request_success string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_success), submit(course, "9876543210"));
        assertFalse(course.isShowing());
        Dialog drive = requestACall(GoogleDriveCourseActivity.class);
        // Eight digits are refused here too, and the form stays open.
        assertEquals("Please Enter 10 digit number", submit(drive, "98765432"));
        assertTrue(drive.isShowing());
    }

    @Test
    public void searchOpensFromTheCourseOrFoldersAndShowsTheMatchingCoursesBySectionInTwoColumns() throws Exception {
        server = StandIn.startWith("{\"search_sections\": [{\"sectionLabel\": \"Courses\", \"itemArrayList\": [{\"id\": \"1\","
                + " \"courseName\": \"Polity\"}, {\"id\": \"2\", \"courseName\": \"Economy\"}]}, {\"sectionLabel\": \"Books\","
                + " \"itemArrayList\": [{\"id\": \"4\", \"courseName\": \"Geography\"}]}]}");
        FolderLevelCoursesActivity folders = Robolectric.buildActivity(FolderLevelCoursesActivity.class).setup().get();
        tap(folders.getWindow().getDecorView(), "Search");
        // From the folder screen, the showOnlyFolder extra limits the search to folders. From the
        // course screen that extra is absent and ScreenName is Dashboard.
        assertTrue(started(folders, SearchActivity.class).getBooleanExtra("showOnlyFolder", false));
        ExampurStyleCourseActivity course = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get();
        tap(course.getWindow().getDecorView(), "Search");
        Intent intent = started(course, SearchActivity.class);
        assertEquals("Dashboard", intent.getStringExtra("ScreenName"));
        assertFalse(intent.hasExtra("showOnlyFolder"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        type(search.getWindow().getDecorView(), "poli");
        // "poli" matches only Polity. The Books section, with no match, drops out, leaving one
        // section that holds Polity but not Economy.
        assertTrue(StandIn.waitFor(() -> search.sectionList.getAdapter().getItemCount() == 1));
        View section = row(search.sectionList, 0);
        assertTrue(text(section).contains("Courses") && text(section).contains("Polity") && !text(section).contains("Economy"));
        RecyclerView grid = section.findViewById(R.id.search_item_list);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aSearchedCourseOpensItsPageAndAnUnpaidOneIsNotedAsADemoLead() throws Exception {
        // Only course 2 is unpaid. "econ" matches its name "Indian Economy" despite the capital E,
        // so the filter ignores case.
        server = StandIn.startWith("{\"courses\": [{\"id\": \"1\", \"courseName\": \"Polity\", \"isPaid\": \"1\"},"
                + " {\"id\": \"2\", \"courseName\": \"Indian Economy\", \"isPaid\": \"0\"}]}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.courseList.getAdapter() != null));
        type(activity.getWindow().getDecorView(), "econ");
        assertEquals(1, activity.courseList.getAdapter().getItemCount());
        row(activity.courseList, 0).performClick();
        assertEquals("2", started(activity, SliderCourseActivity.class).getStringExtra("id"));
        // Opening the unpaid course records a lead on the server. The check polls because that
        // request runs asynchronously.
        assertTrue(StandIn.waitFor(() -> server.table("leads").size() == 1));
        assertEquals("View Demo", server.table("leads").get(0).getAsJsonObject().get("mobile").getAsString());
        assertEquals("2", server.table("leads").get(0).getAsJsonObject().get("item_type").getAsString());
    }

    @Test
    public void aFreeExamListsItsSubjectsAndATappedSubjectOpensItsTopics() throws Exception {
        server = StandIn.startWith("{\"free_course_subjects\": [{\"examid\": \"7\", \"subjectid\": \"31\", \"subjectname\": \"Polity\"},"
                + " {\"examid\": \"8\", \"subjectid\": \"32\", \"subjectname\": \"Other exam\"}],"
                + " \"free_course_topics\": [{\"examid\": \"7\", \"subjectid\": \"31\", \"topicid\": \"51\", \"topic_name\": \"Parliament\"},"
                + " {\"examid\": \"7\", \"subjectid\": \"33\", \"topicid\": \"52\", \"topic_name\": \"Other subject\"}]}");
        // The examid extra "7" filters both tables. Subject 32 belongs to exam 8 and topic 52 to
        // subject 33, so one subject and then one topic show.
        FreeCourseActivity activity = Robolectric.buildActivity(FreeCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeCourseActivity.class).putExtra("examid", "7")).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.subjectList.getAdapter() != null));
        assertEquals(1, activity.subjectList.getAdapter().getItemCount());
        assertTrue(text(row(activity.subjectList, 0)).contains("Polity"));
        row(activity.subjectList, 0).performClick();
        Intent topics = started(activity, FreeCourseTopicActivity.class);
        assertEquals("7", topics.getStringExtra("examid"));
        assertEquals("31", topics.getStringExtra("subjectid"));
        // B20: the topics screen lists that subject's topics; a tapped one opens its recorded videos
        FreeCourseTopicActivity topicScreen = Robolectric.buildActivity(FreeCourseTopicActivity.class, topics).setup().get();
        assertTrue(StandIn.waitFor(() -> topicScreen.topicList.getAdapter() != null));
        assertEquals(1, topicScreen.topicList.getAdapter().getItemCount());
        row(topicScreen.topicList, 0).performClick();
        Intent records = started(topicScreen, FreeCourseRecordActivity.class);
        // The topic screen hands on the exam id together with the tapped topic's id, 51.
        assertEquals("7", records.getStringExtra("examid"));
        assertEquals("51", records.getStringExtra("topicid"));
    }

    @Test
    public void aTappedTopicListsItsConceptsAndATappedConceptOpensItsVideos() throws Exception {
        server = StandIn.startWith("{\"all_subjects\": [{\"courseid\": \"4\", \"subjectid\": \"31\", \"subject_name\": \"Algebra\"}],"
                + " \"all_topics\": [{\"courseid\": \"4\", \"subjectid\": \"31\", \"topicid\": \"51\", \"topic_name\": \"Lines\"}],"
                + " \"all_concepts\": [{\"topicid\": \"51\", \"conceptid\": \"71\", \"conceptname\": \"Slope\"},"
                + " {\"topicid\": \"52\", \"conceptid\": \"72\", \"conceptname\": \"Quadratics\"}]}");
        // Turns on list mode for the recorded tab, stored before the activity is built.
        AreaBFolderCoursesTest.config("\"course\": {\"LIST_VIEW_IN_RECORDED_TAB\": \"1\"}");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyCourseActivity.class).putExtra("courseid", "4").putExtra("isPurchased", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Each pass waits for the level's name, then taps the first row. Subject Algebra shows
        // topic Lines, which shows concept Slope, whose tap opens the videos screen.
        for (String shown : new String[] {"Algebra", "Lines", "Slope"}) {
            assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && text(list).contains(shown)));
            row(list, 0).performClick();
        }
        // Quadratics belongs to topic 52, so it never joins the concepts of topic 51.
        assertFalse(text(list).contains("Quadratics"));
        Intent videos = started(activity, PaidCourseRecordActivity.class);
        // The ids gathered on the way down all reach the videos screen: course 4, subject 31,
        // topic 51, concept 71, plus isPurchased 1 from the starting intent.
        assertEquals("4 31 51 71 1", String.join(" ", videos.getStringExtra("courseid"), videos.getStringExtra("subjectid"),
                videos.getStringExtra("topicid"), videos.getStringExtra("conceptid"), videos.getStringExtra("isPurchased")));
    }

    @Test
    public void contentsOpensAFolderCoursesTabsAndLeavingACourseDetailOpensTheHome() throws Exception {
        // Runs with no server; tapping Contents needs no data.
        FolderCourseDetailActivity folder = Robolectric.buildActivity(FolderCourseDetailActivity.class).setup().get();
        tap(folder.getWindow().getDecorView(), "Contents");
        started(folder, FolderCourseTabContentsActivity.class);
        server = StandIn.startWith("{}");
        // The course detail screen reads its course from SELECTED_COURSE, so the preference is
        // written before that screen is built.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                "{\"courseDemoVideo\": \"\", \"id\": \"5\", \"courseName\": \"Polity\", \"price\": \"-10\"}").commit();
        CourseExploreActivity detail = Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
        // Going back from the course detail starts MainActivity.
        detail.getOnBackPressedDispatcher().onBackPressed();
        started(detail, MainActivity.class);
    }
}
