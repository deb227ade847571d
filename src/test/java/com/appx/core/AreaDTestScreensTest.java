/*
 * Robolectric tests for three screens. The test player's question grid styles each number by
 * question state and jumps to the tapped question. The eligibility calculator turns a birth date
 * picked in a DatePickerDialog into an age, or refuses without one. A folder course's test list
 * offers result or reattempt actions depending on whether results are shown. Tests that load data
 * start a StandInApiServer seeded with JSON, and stopServer stops it after each test.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.EligibilityCalculatorActivity;
import com.appx.core.activity.FolderCoursesContentsActivity;
import com.appx.core.activity.TestActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaDTestScreensTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void questionNavigatorStylesEachQuestionByItsStateAndMovesToTheTappedOne() throws Exception {
        // Three questions belong to test 7, with states 2, 3 and 1, and one to test 8, so the
        // navigator is expected to hold three entries.
        server = StandIn.startWith("{\"test_questions\": [{\"test_id\": \"7\", \"state\": 2}, {\"test_id\": \"7\", \"state\": 3},"
                + " {\"test_id\": \"7\", \"state\": 1}, {\"test_id\": \"8\", \"state\": 1}]}");
        // The selected title's id 7 decides which questions the activity loads.
        AppUtils.getAppPreferences(Appx.context).edit()
                .putString("SELECTED_TEST_TITLE", "{\"id\": \"7\", \"title\": \"Mock 1\", \"uiType\": \"DEFAULT\"}").commit();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.navigationList.size() == 3));
        assertTrue(Start.textOf(activity.getWindow().getDecorView()).contains("Question 1 of 3"));
        // The grid is reached by position: child 1 of the first view under the content frame.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView grid = (RecyclerView) screen.getChildAt(1);
        // Rows 0, 1 and 2 carry states 2, 3 and 1. State 2 gives a white number with no review
        // mark, state 3 shows the review mark, and state 1 gives grey #818080 text.
        View attempted = AreaBFolderCoursesTest.row(grid, 0);
        View marked = AreaBFolderCoursesTest.row(grid, 1);
        View unattempted = AreaBFolderCoursesTest.row(grid, 2);
        TextView number = attempted.findViewById(R.id.test_grid_question_number);
        assertEquals("1", number.getText().toString());
        assertEquals(Color.WHITE, number.getCurrentTextColor());
        assertEquals(View.GONE, attempted.findViewById(R.id.test_grid_mark_review_image).getVisibility());
        assertEquals(View.VISIBLE, marked.findViewById(R.id.test_grid_mark_review_image).getVisibility());
        assertEquals(Color.parseColor("#818080"),
                ((TextView) unattempted.findViewById(R.id.test_grid_question_number)).getCurrentTextColor());
        unattempted.findViewById(R.id.test_grid_layout).performClick();
        // currentQuestion counts from zero: tapping the third row sets it to 2 while the header
        // reads "Question 3 of 3".
        assertEquals(2, activity.currentQuestion);
        assertTrue(Start.textOf(activity.getWindow().getDecorView()).contains("Question 3 of 3"));
    }

    @Test
    public void eligibilityCalculatorShowsTheAgeOfThePickedBirthDate() {
        EligibilityCalculatorActivity activity = Robolectric.buildActivity(EligibilityCalculatorActivity.class).setup().get();
        // Clicking the date field opens a DatePickerDialog, which is read back as the latest
        // dialog.
        activity.dobText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date exactly 25 years and 2 months back gives the expected "25 years, 2 months, 0
        // days". The month is passed minus one because DatePicker months start at 0.
        LocalDate dob = LocalDate.now().minusYears(25).minusMonths(2);
        picker.updateDate(dob.getYear(), dob.getMonthValue() - 1, dob.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked date is written into the field as dd-MM-yyyy.
        assertEquals(dob.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), activity.dobText.getText().toString());
        activity.calculateButton.performClick();
        // A result swaps the screen: the result layout shows, and the form and the calculate
        // button hide.
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals(View.GONE, activity.formLayout.getVisibility());
        assertEquals(View.GONE, activity.calculateButton.getVisibility());
        assertTrue(Start.textOf(activity.resultLayout).contains("25 years, 2 months, 0 days"));
    }

    @Test
    public void eligibilityCalculatorWantsABirthDateFirst() {
        EligibilityCalculatorActivity activity = Robolectric.buildActivity(EligibilityCalculatorActivity.class).setup().get();
        // With no date picked, calculate only toasts, and the form stays visible with no result.
        activity.calculateButton.performClick();
        assertEquals("Please select dob", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.formLayout.getVisibility());
    }

    /**
     * Collects the dialog's views whose text matches and returns the first. ArrayList.get(0)
     * throws IndexOutOfBoundsException when nothing matches, so a missing button fails the test.
     */
    static View button(Dialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void aCourseTestShowsTheResultOfItsAttemptOnlyWhereResultsAreShown() throws Exception {
        // Series 5 has test 7 with showResult "1" and test 8 with "0". Only test 7 has a completed
        // attempt.
        server = StandIn.startWith("{\"test_titles\": [{\"test_series_id\": \"5\", \"titles\": ["
                + "{\"id\": \"7\", \"title\": \"Mock 1\", \"showResult\": \"1\"},"
                + "{\"id\": \"8\", \"title\": \"Mock 2\", \"showResult\": \"0\"}]}],"
                + " \"test_attempt\": [{\"test_id\": \"7\", \"completed\": true}]}");
        // The test_series_id extra "5" picks which series' titles the activity loads.
        Intent intent = new Intent(Appx.context, FolderCoursesContentsActivity.class).putExtra("test_series_id", "5");
        FolderCoursesContentsActivity activity = Robolectric.buildActivity(FolderCoursesContentsActivity.class, intent)
                .setup().get();
        RecyclerView tests = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(StandIn.waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() == 2));
        // D9: "View result" loads the attempt and opens the test on it
        AreaBFolderCoursesTest.row(tests, 0).performClick();
        // Tapping a row opens a dialog whose buttons are found by their text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, "View result").performClick();
        assertFalse(dialog.isShowing());
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity can read
        // it on the next line.
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so reading false shows the result view set retry to false.
        assertFalse(next.getBooleanExtra("retry", true));
        // The loaded attempt was stored under the key "7" before TestActivity was started.
        assertTrue(AppUtils.getAppPreferences(activity).getString("TEST_ATTEMPTS", "").contains("\"7\""));
        // a test without shown results only says so
        AreaBFolderCoursesTest.row(tests, 1).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // For test 8, whose showResult is "0", even Reattempt only closes the dialog, toasts, and
        // starts nothing.
        button(second, "Reattempt").performClick();
        assertFalse(second.isShowing());
        assertEquals("Result is not available yet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
