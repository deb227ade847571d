/*
 * Robolectric tests for a course's Content tab and for the quiz screen. Each test starts a
 * StandInApiServer seeded with JSON tables, and the @After hook stops it. contentTab writes the
 * selected course into preferences and opens the tab. It then waits until that course's rows
 * arrive, and its isPaid flag decides whether tapping a row shows a purchase toast or starts the
 * quiz, test or PDF screen. The quiz tests mount QuizFragment in a bare AppCompatActivity with one
 * pending answer and check both buttons of the submit confirmation.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.TestSeriesAdapter;
import app.folder.courses.QuizFragment;
import app.util.AppUtils;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.TestActivity;
import com.appx.core.model.AllRecordModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * A course's quizzes, tests and PDFs on its "Content" tab; TestSeriesAdapter's course tests, the subject grid and the
 * quiz screen, which no screen of the code creates, are put in a real activity and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaDRowsTest {

    /**
     * Assigned by each test that talks to the server; stopServer stops it only when it is
     * non-null.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Shows the adapter in the given activity through AreaERowsTest.show and clicks only the first
     * child, so only the adapter's first row is exercised.
     */
    private static void tap(Activity activity, RecyclerView.Adapter<?> adapter) {
        AreaERowsTest.show(activity, adapter).getChildAt(0).performClick();
    }

    /** A course's "Content" tab (SliderCourseActivity), once its quiz, PDF and test rows came from the server. */
    private RecyclerView contentTab(String isPaid) throws Exception {
        // Three features belong to course 2 and one to course 3, so the wait for exactly three
        // rows below also checks that the other course's quiz is filtered out.
        server = StandIn.startWith("{\"course_features\": [{\"courseid\": \"2\", \"type\": \"test\", \"title\": \"Mock 1\", \"quizTitleId\": \"t1\"},"
                + " {\"courseid\": \"2\", \"type\": \"quiz\", \"title\": \"Quiz 1\", \"quizTitleId\": \"q1\"},"
                + " {\"courseid\": \"2\", \"type\": \"pdf\", \"title\": \"Notes\", \"fileLink\": \"https://x.org/f.pdf\"},"
                + " {\"courseid\": \"3\", \"type\": \"quiz\", \"title\": \"Other course\", \"quizTitleId\": \"q9\"}]}");
        // The course id "2" matches the courseid of the features to be listed, and isPaid is
        // passed through as the purchase flag the taps depend on.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                "{\"id\": \"2\", \"courseName\": \"Polity\", \"price\": \"299\", \"isPaid\": \"" + isPaid + "\"}").commit();
        course = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        // Tab 1 is clicked, and the feature list is then awaited until it exists and holds three
        // rows.
        AreaBCourseListTest.find(course.getWindow().getDecorView(), TabLayout.class).getTabAt(1).view.performClick();
        assertTrue(StandIn.waitFor(() -> course.findViewById(R.id.course_features) != null
                && ((RecyclerView) course.findViewById(R.id.course_features)).getAdapter().getItemCount() == 3));
        RecyclerView list = course.findViewById(R.id.course_features);
        // Lays the list out so that getChildAt returns row views for the clicks that follow.
        AreaFCurrentAffairsTest.layout(list);
        return list;
    }

    /**
     * Set by contentTab; the tests read the intents started from this activity.
     */
    private SliderCourseActivity course;

    @Test
    public void aCourseNotBoughtKeepsItsQuizzesTestsAndPdfsShut() throws Exception {
        RecyclerView rows = contentTab("0");
        // The rows come out as quiz, PDF, test (rows 0, 1 and 2), not in the server's order, which
        // lists the test first.
        assertEquals("Quiz 1", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals("You have to purchase the course to attempt this quiz", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(2).performClick();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        // None of the three taps started an activity, so each one stopped at its toast.
        assertEquals(null, shadowOf(course).getNextStartedActivity());
    }

    @Test
    public void aBoughtCourseOpensTheTappedQuizTestOrPdf() throws Exception {
        RecyclerView rows = contentTab("1");
        rows.getChildAt(0).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        // The tapped quiz is stored as the selected test title, and its JSON carries its id q1.
        assertTrue(AppUtils.getAppPreferences(Appx.context).getString("SELECTED_TEST_TITLE", "").contains("q1"));
        // Records an attempt for test t1 before its row is tapped; after the tap, TEST_MODE is
        // expected to be 2.
        AppUtils.getAppPreferences(Appx.context).edit().putString("TEST_ATTEMPTS", "{\"t1\": {}}").commit();
        rows.getChildAt(2).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(Appx.context).getString("SELECTED_TEST_TITLE", "").contains("t1"));
        assertEquals(2, AppUtils.getAppPreferences(Appx.context).getInt("TEST_MODE", 0));
        rows.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads the intent of
        // the most recent tap only.
        Intent pdf = shadowOf(course).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://x.org/f.pdf", pdf.getStringExtra("url"));
        assertEquals("Notes", pdf.getStringExtra("title"));
        // no screen of the code creates TestSeriesAdapter's course-test list: put in a real activity
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback stores the row's id and flag as "id flag" strings.
        List<String> opened = new ArrayList<>();
        tap(activity, new TestSeriesAdapter(activity, AreaERowsTest.parse("[{\"title\": \"Mock 1\", \"quizTitleId\": \"t1\"}]",
                new TypeToken<List<AllRecordModel>>() { }), (id, fromList) -> opened.add(id + " " + fromList), true));
        // Tapping the single row passed its quizTitleId t1 and a true flag to the callback.
        assertEquals("[t1 true]", opened.toString());
    }

    /**
     * commitNow attaches the fragment at once so its view exists on return. The single pending
     * answer q1 -> B becomes the body that a submit sends.
     */
    private static QuizFragment openQuiz() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuizFragment quiz = new QuizFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, quiz).commitNow();
        quiz.setPendingResponse(Collections.singletonMap("q1", "B"));
        return quiz;
    }

    @Test
    public void submitAsksFirstAndYesSendsTheAnswers() throws Exception {
        server = StandIn.startWith("{}");
        QuizFragment quiz = openQuiz();
        // Submit only opens a confirmation dialog; nothing is sent before a button is pressed.
        quiz.requireView().findViewById(R.id.submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to submit the quiz?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the button press before the dialog and view model
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The view model's submitted value turns non-null once the request has completed.
        assertTrue(StandIn.waitFor(() -> quiz.quizViewModel.getSubmitted().getValue() != null));
        // The server's quiz table recorded the pending answer: q1 is "B".
        assertEquals("B", server.table("quiz").get(0).getAsJsonObject().get("q1").getAsString());
    }

    @Test
    public void noLeavesTheQuizUnsent() throws Exception {
        server = StandIn.startWith("{}");
        QuizFragment quiz = openQuiz();
        quiz.requireView().findViewById(R.id.submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Waits and idles again so that a request sent by mistake would have had time to arrive
        // before the null and empty-table checks.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, quiz.quizViewModel.getSubmitted().getValue());
        assertEquals(0, server.table("quiz").size());
    }
}
