/*
 * Drives list screens against seeded server records and checks what tapping a row does: opens a
 * dialog, shares, starts a player or viewer, stores a preference, or submits. fromHomeMenu reaches
 * a screen through MainActivity's menu and rebuilds it from the intent the home started, and the
 * two tap overloads wait for a row's text before clicking it. Tests seed the server with
 * startWith, and most set preferences such as SELECTED_COURSE before building the screen, because
 * the screens read them on creation. Row and dialog lookups are borrowed from the other Area test
 * classes.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.AllCommentsActivity;
import com.appx.core.activity.CourseLiveDoubtsActivity;
import com.appx.core.activity.FreeClassesActivity;
import com.appx.core.activity.JobNotificationsActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NotificationsActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.QuizActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Lists that their screens show from the stand-in server's records, and what a tapped row does there. */
@RunWith(RobolectricTestRunner.class)
public class AreaListHostsTest {
    /**
     * A user with id 1 and token t1, spliced into the seeds of tests that go through the home
     * menu.
     */
    private static final String USERS = "\"users\": [{\"userid\": \"1\", \"token\": \"t1\"}]";

    private StandInApiServer server;

    @After
    public void stopServer() {
        // Each test assigns the server itself, so it can be null if a test fails before that
        // point.
        if (server != null) {
            server.stop();
        }
    }

    /** The home menu's entry title opens its screen. */
    private static <T extends Activity> T fromHomeMenu(String title, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu items are numbered from 2, so the entry at SCREENS index i is item 2 + i; for
        // example, index 3 is item 5. The loop does not stop at a match, and when no title matches
        // nothing is clicked, so no intent is started and the lookup below fails with a
        // NullPointerException.
        for (int i = 0; i < MainActivity.SCREENS.length; i++) {
            if (title.equals(MainActivity.SCREENS[i][0])) {
                shadowOf(home).clickMenuItem(2 + i);
            }
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the exact intent the home started, so any extras the home put
        // in reach it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Waits for the screen's first list to show text, then taps its row showing text. */
    private static void tap(Activity screen, String text) {
        // This overload taps in the first RecyclerView found anywhere in the screen's view tree.
        tap(AreaCCategorizedCourseTest.findList(screen.getWindow().getDecorView()), text);
    }

    private static void tap(RecyclerView list, String text) {
        // Each poll lays the list out before reading its text, and polling stops once the text
        // shows or StandIn.waitFor gives up.
        assertTrue(StandIn.waitFor(() -> {
            AreaFCurrentAffairsTest.layout(list);
            return Start.textOf(list).contains(text);
        }));
        AreaCCategorizedCourseTest.row(list, text).performClick();
    }

    @Test
    public void homeMenuNotificationsJobAlertsAndFreeClassesOpenTheirRows() throws Exception {
        // Seeds one notification, two job records of types 1 and 2, and one free video, each
        // reached through its own home menu entry.
        server = StandIn.startWith("{" + USERS + ", \"notifications\": [{\"title\": \"Mock test live\","
                + " \"message\": \"Join at 6 pm\", \"date\": \"1700000000000\"}],"
                + " \"job_notifications\": [{\"type\": 1, \"title\": \"Clerk posts\", \"link\": \"https://x.org/v\"},"
                + " {\"type\": 2, \"title\": \"SSC CGL 2026\", \"link\": \"https://x.org/r\"}],"
                + " \"free_videos\": [{\"examid\": \"3\", \"title\": \"Polity class 1\", \"file_link\": \"yt1\"}]}");
        NotificationsActivity notifications = fromHomeMenu("Notifications", NotificationsActivity.class);
        tap(notifications, "Mock test live");
        // Tapping a notification shows its message in a dialog, not on a new screen.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Join at 6 pm"));

        JobNotificationsActivity jobs = fromHomeMenu("Job alerts", JobNotificationsActivity.class);
        shadowOf(jobs.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(StandIn.waitFor(() -> Start.textOf(jobs.getWindow().getDecorView()).contains("Clerk posts")));
        // Tab 1 lists the type 2 job record, which is not in the first tab's text checked just
        // above.
        AreaBCourseListTest.find(jobs.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        tap(jobs, "SSC CGL 2026");
        // The started activity is a chooser, and the share intent itself is wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(jobs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // For this record the share text begins with the results wording and the title quoted with
        // a trailing space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Results are out for \"SSC CGL 2026 \""));

        FreeClassesActivity classes = fromHomeMenu("Free classes", FreeClassesActivity.class);
        tap(classes, "Polity class 1");
        // The free class's file_link is passed as the player's url extra.
        assertEquals("yt1", AreaBOpenersTest.started(classes, YoutubePlayerActivity.class).getStringExtra("url"));
    }

    @Test
    public void aCourseAudioTappedInItsContentTabBecomesThePlayersRecording() throws Exception {
        // Two audios, only the first of which belongs to course 2; the count check below proves
        // that the other course's record is filtered out.
        server = StandIn.startWith("{\"course_audios\": [{\"courseid\": \"2\", \"id\": \"8\", \"title\": \"Podcast 8\","
                + " \"decryptedDownloadLink\": \"https://a.org/8.mp3\"}, {\"courseid\": \"3\", \"id\": \"9\", \"title\": \"Other\"}]}");
        // SliderCourseActivity reads the selected course from this preference when it is built, so
        // the preference must be set first.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                "{\"id\": \"2\", \"courseName\": \"Polity\", \"isPaid\": \"1\"}").commit();
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        AreaBCourseListTest.find(course.getWindow().getDecorView(), TabLayout.class).getTabAt(1).view.performClick();
        // The content list exists only once the tab's content has been inflated, so the test waits
        // for the view before looking it up.
        assertTrue(StandIn.waitFor(() -> course.findViewById(R.id.course_features) != null));
        RecyclerView content = course.findViewById(R.id.course_features);
        tap(content, "Podcast 8");
        assertEquals(1, content.getAdapter().getItemCount());
        AreaBOpenersTest.started(course, StreamingActivity.class);
        // The tapped audio becomes the stored recording, and its download link is part of the
        // saved value.
        assertTrue(AppUtils.getAppPreferences(course).getString("SELECTED_RECORD_VIDEO", "").contains("https://a.org/8.mp3"));
    }

    @Test
    public void aConceptsClassPdfOpensInTheViewer() throws Exception {
        server = StandIn.startWith("{\"concept_videos\": [{\"courseid\": \"4\", \"conceptid\": \"9\", \"title\": \"Ratio\","
                + " \"pdfLink\": \"https://x.org/ratio.pdf\"}, {\"courseid\": \"4\", \"conceptid\": \"9\", \"title\": \"Mixtures\"}]}");
        // The courseid and conceptid extras decide which records the screen lists, and both seeded
        // records match them.
        PaidCourseRecordActivity concept = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent()
                .putExtra("courseid", "4").putExtra("conceptid", "9").putExtra("isPurchased", "1")).setup().get();
        RecyclerView videos = AreaCCategorizedCourseTest.findList(concept.getWindow().getDecorView());
        // The PDF list is the sibling right after the video list in the same parent, that is,
        // child 1.
        RecyclerView pdfs = (RecyclerView) ((ViewGroup) videos.getParent()).getChildAt(1);
        tap(pdfs, "Ratio");
        // Only Ratio has a pdfLink, so of the two matching records just one is listed as a PDF.
        assertEquals(1, pdfs.getAdapter().getItemCount());
        assertEquals("https://x.org/ratio.pdf", AreaBOpenersTest.started(concept, PdfViewerActivity.class).getStringExtra("url"));
    }

    @Test
    public void questionsMatchingATypedDoubtAreListedAndATappedOneOpens() throws Exception {
        // Two questions belong to course 42, and the third belongs to course 7 and must not be
        // loaded.
        server = StandIn.startWith("{\"matched_questions\": [{\"courseid\": \"42\", \"question\": \"Why does CPI differ from WPI?\"},"
                + " {\"courseid\": \"42\", \"question\": \"What is repo rate?\"}, {\"courseid\": \"7\", \"question\": \"CPI basket\"}]}");
        CourseLiveDoubtsActivity doubts = Robolectric.buildActivity(CourseLiveDoubtsActivity.class,
                new Intent().putExtra("courseid", "42")).setup().get();
        // Waits until the screen holds exactly the two course-42 questions before typing.
        assertTrue(StandIn.waitFor(() -> doubts.questions.size() == 2));
        ((EditText) doubts.findViewById(R.id.doubt_title)).setText("cpi");
        tap(doubts, "Why does CPI differ");
        assertEquals(1, doubts.matchedQuestions.getItemCount());
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Why does CPI differ from WPI?"));
    }

    @Test
    public void aSeriesSubjectListsItsTestsAndAFreeTestOpensItsPdf() throws Exception {
        server = StandIn.startWith("{\"test_series_subjects\": [{\"test_series_id\": \"5\", \"subjectName\": \"Maths\"},"
                + " {\"test_series_id\": \"5\", \"subjectName\": \"English\"}],"
                + " \"test_titles\": [{\"test_series_id\": \"5\", \"subjectName\": \"English\", \"titles\": [{\"title\": \"Grammar\"}]},"
                + " {\"test_series_id\": \"5\", \"subjectName\": \"Maths\", \"titles\": [{\"title\": \"Algebra\", \"freeFlag\": \"1\","
                + " \"pdfUrl\": \"https://x.org/alg.pdf\"}, {\"title\": \"Geometry\", \"freeFlag\": \"0\"}]}]}");
        // The subject screen reads the selected test series, id 5, from preferences.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_TEST_SERIES", "{\"id\": \"5\"}").commit();
        TestSubjectiveActivity series = Robolectric.buildActivity(TestSubjectiveActivity.class).setup().get();
        // Tapping Maths loads only that subject's titles, which is why English's Grammar never
        // appears.
        tap(series.findViewById(R.id.subject_list), "Maths");
        RecyclerView tests = series.findViewById(R.id.test_title_list);
        // Geometry has freeFlag 0, so tapping it only raises the purchase toast, while Algebra
        // below has freeFlag 1 and opens its PDF.
        tap(tests, "Geometry");
        assertFalse(Start.textOf(tests).contains("Grammar"));
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        tap(tests, "Algebra");
        assertEquals("https://x.org/alg.pdf", AreaBOpenersTest.started(series, PdfViewerActivity.class).getStringExtra("url"));
    }

    @Test
    public void aPaidQuizSeriesPickedFromTheHomeMenuIsSubmitted() throws Exception {
        // Two quiz series, one with isPaid 0 and one with isPaid 1.
        server = StandIn.startWith("{" + USERS + ", \"quiz_test_series\": [{\"title\": \"Polity quiz\", \"isPaid\": \"0\"},"
                + " {\"title\": \"History quiz\", \"isPaid\": \"1\"}]}");
        QuizActivity quiz = fromHomeMenu("Quiz", QuizActivity.class);
        tap(quiz, "Polity quiz");
        // Picking the isPaid 0 series leaves the submit button disabled.
        assertFalse(quiz.findViewById(R.id.submit_now).isEnabled());
        tap(quiz, "History quiz");
        // Submitting posts the picked series to the server's quiz table, then finishes the screen
        // with RESULT_OK.
        quiz.findViewById(R.id.submit_now).performClick();
        assertTrue(StandIn.waitFor(quiz::isFinishing));
        assertEquals("History quiz", server.table("quiz").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
    }

    /**
     * Both openings use the same firebaseKey, so the reopened screen loads the thread posted to
     * earlier.
     */
    private static AllCommentsActivity openComments() {
        return Robolectric.buildActivity(AllCommentsActivity.class, new Intent().putExtra("firebaseKey", "video-31")).setup().get();
    }

    @Test
    public void reopenedVideoCommentsShowThePostedOnesAndTheirReplies() throws Exception {
        server = StandIn.startWith("{}");
        // Posted comments are shown prefixed with this saved user's name.
        app.util.UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "t7");
        AllCommentsActivity screen = openComments();
        AreaGMoreTest.comment(screen, "Great class");
        RecyclerView list = screen.binding.commentsRecycler;
        AreaFCurrentAffairsTest.layout(list);
        ((ViewGroup) AreaCCategorizedCourseTest.row(list, "Ravi: Great class")).getChildAt(1).performClick();
        // Runs the main looper 30 seconds ahead so that work posted with a delay after the reply
        // tap has run before the reply is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AreaGMoreTest.comment(screen, "Thanks");
        RecyclerView reopened = openComments().binding.commentsRecycler;
        AreaFCurrentAffairsTest.layout(reopened);
        // The reply is nested in its parent's row rather than shown as a second row.
        assertEquals(1, reopened.getAdapter().getItemCount());
        // The reply line is indented by two spaces under its parent, followed by the Reply label.
        assertEquals("Ravi: Great class\n  Ravi: Thanks\nReply", Start.textOf(reopened.getChildAt(0)).trim());
    }
}
