/*
 * Robolectric tests for row and button listeners on the test-series, section, instructor-search,
 * course-dialog and expandable screens. Series tests reuse openSeries and pulledTests from
 * AreaDTestSeriesTest to open the series and wait for its rows. They also seed preferences before
 * opening a screen, so attempt state is already stored when the rows bind. One test runs without a
 * server, which is why stopServer checks for null.
 */
package com.appx.core;

import static com.appx.core.AreaDTestSeriesTest.openSeries;
import static com.appx.core.AreaDTestSeriesTest.pulledTests;
import static com.appx.core.AreaBFolderCoursesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.ExpandableAdapter;
import app.util.AppUtils;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.activity.InstructorSearchActivity;

import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.appx.core.activity.WebViewActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaBDListenersTest {

    /**
     * Stays null in the expandable-row test, which needs no server.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** D6-D8: the series' tests: instructions then start, open as far as attempted, reattempt. */
    @Test
    public void seriesTestsShowInstructionsOpenByAttemptStateAndReattempt() throws Exception {
        // Series 5 has t1 (DEFAULT), t2 (LIVE) and one subjective entry, and the server reports 2
        // attempts for t1.
        server = StandIn.startWith("{" + AreaDTestSeriesTest.SERIES + ", \"test_titles\": [{\"test_series_id\": \"5\","
                + " \"titles\": [{\"id\": \"t1\", \"title\": \"Reasoning Mock\", \"uiType\": \"DEFAULT\"},"
                + "{\"id\": \"t2\", \"title\": \"Live Mock\", \"uiType\": \"LIVE\"}], \"pdfs\": [],"
                + " \"subjective\": [{\"title\": \"Essay writing\", \"freeFlag\": \"1\"}]}],"
                + " \"test_attempts_count\": [{\"test_id\": \"t1\", \"count\": 2}]}");
        SharedPreferences prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
        // Marks t2 as completed locally before the screen opens, so its row binds in the completed
        // state.
        prefs.edit().putString("TEST_ATTEMPTS", "{\"t2\": {\"completed\": true}}").commit();
        TestSubjectiveActivity activity = openSeries();
        // Waits for three rows: the two tests plus the subjective entry at index 2.
        RecyclerView list = pulledTests(activity, 3);
        assertTrue(Start.textOf(row(list, 2)).contains("Essay writing"));
        // D6/D8: a new test's button loads the attempts count, then the instructions start the test
        row(list, 0).findViewById(R.id.item_action).performClick();
        // The new test's button first fetches the attempts count; the server's 2 lands in
        // TEST_ATTEMPTS_COUNT.
        assertTrue(StandIn.waitFor(() -> prefs.getInt("TEST_ATTEMPTS_COUNT", 0) == 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.instructions_button).performClick();
        // Starting the test from the instructions closes the dialog.
        assertFalse(dialog.isShowing());
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(prefs.getString("SELECTED_TEST_TITLE", "").contains("Reasoning Mock"));
        // D7: tapping a completed test opens it in result mode (3), in the web attempt for a non-default uiType
        row(list, 1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web attempt URL carries the series id, the test id and the LIVE uiType as query
        // parameters.
        assertTrue(web.getStringExtra("url").contains("testSeriesId=5&testId=t2&uiType=LIVE"));
        assertEquals(3, prefs.getInt("TEST_MODE", 0));
        // D7: its Reattempt button drops the attempt at the server and here, then starts afresh (mode 1)
        row(list, 1).findViewById(R.id.item_action).performClick();
        // The local record of t2 is removed only after the server call returns, so the check is
        // polled.
        assertTrue(StandIn.waitFor(() -> !prefs.getString("TEST_ATTEMPTS", "").contains("t2")));
        assertEquals(1, prefs.getInt("TEST_MODE", 0));
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** D7: a fresh attempt of a test that shows its section picker lists its sections; a picked one starts the test. */
    @Test
    public void aTestWithASectionPickerListsItsSectionsAndAPickedOneStartsTheTest() throws Exception {
        // t1 turns its section picker on. Sections s1 and s2 belong to t1 and s3 to t9, so a
        // picker showing two rows shows the sections are filtered by test id.
        server = StandIn.startWith("{" + AreaDTestSeriesTest.SERIES + ", \"test_titles\": [{\"test_series_id\": \"5\","
                + " \"titles\": [{\"id\": \"t1\", \"title\": \"Sectional Mock\", \"uiType\": \"DEFAULT\", \"showSectionSelector\": \"1\"}],"
                + " \"pdfs\": [], \"subjective\": []}], \"test_sections\": [{\"test_id\": \"t1\", \"id\": \"s1\", \"title\": \"Reasoning\"},"
                + " {\"test_id\": \"t1\", \"id\": \"s2\", \"title\": \"English\"}, {\"test_id\": \"t9\", \"id\": \"s3\", \"title\": \"Other\"}],"
                + " \"test_attempts_count\": [{\"test_id\": \"t1\", \"count\": 0}]}");
        TestSubjectiveActivity activity = openSeries();
        RecyclerView list = pulledTests(activity, 1);
        row(list, 0).findViewById(R.id.item_action).performClick();
        // the progress dialog of the attempts fetch shows first: wait for the instructions
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.instructions_button) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.instructions_button).performClick();
        // With the picker on, the instructions start TestSectionActivity instead of TestActivity.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestSectionActivity.class.getName(), picker.getComponent().getClassName());
        TestSectionActivity sections = Robolectric.buildActivity(TestSectionActivity.class, picker).setup().get();
        assertTrue(StandIn.waitFor(() -> sections.sectionList.getAdapter() != null));
        assertEquals(2, sections.sectionList.getAdapter().getItemCount());
        assertTrue(Start.textOf(row(sections.sectionList, 1)).contains("English"));
        // Row 1 is English, whose id s2 must reach the test as sectionId.
        row(sections.sectionList, 1).performClick();
        Intent test = shadowOf(sections).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("s2", test.getStringExtra("sectionId"));
    }

    /** B32: typing in the instructor search lists the teachers whose name holds the text, in place of the hint. */
    @Test
    public void instructorSearchListsTheTeachersNamedByTheTypedText() throws Exception {
        // Two of the three teacher names contain "Rao", so the lowercase query "rao" matching both
        // shows the search ignores case.
        server = StandIn.startWith("{\"teachers\": [{\"id\": \"11\", \"name\": \"Asha Rao\"},"
                + " {\"id\": \"12\", \"name\": \"Vikram Sen\"}, {\"id\": \"13\", \"name\": \"Rashmi Rao\"}]}");
        InstructorSearchActivity activity = Robolectric.buildActivity(InstructorSearchActivity.class).setup().get();
        // binding is used for its list and search field, which the test drives directly.
        RecyclerView list = (RecyclerView) activity.binding.instructorsList;
        ((EditText) activity.binding.searchInput).setText("rao");
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Start.textOf(row(list, 1)).contains("Rashmi Rao"));
        // Once results exist the hint layout is GONE and the list is VISIBLE.
        assertEquals(View.GONE, activity.binding.searchHintLayout.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** B46: the course screen shows the selected course in its dialog; Close shuts it. */
    @Test
    public void sliderCourseDialogShowsTheSelectedCourseAndCloses() throws Exception {
        // An empty seed is enough, since the dialog reads the course from preferences.
        server = StandIn.startWith("{}");
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SELECTED_COURSE", "{\"id\": \"4\", \"courseName\": \"Geography\"}").commit();
        FitAppSliderCourseActivity activity = Robolectric.buildActivity(FitAppSliderCourseActivity.class).setup().get();
        // The dialog is already showing after setup, with no tap.
        assertTrue(activity.courseDialog.isShowing());
        LinearLayout details = (LinearLayout) ((ViewGroup) activity.courseDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Start.textOf(details).contains("Geography"));
        // The test treats child 2 of the dialog's layout as the Close control.
        details.getChildAt(2).performClick();
        assertFalse(activity.courseDialog.isShowing());
    }

    /** B48 (no screen in the code lists these rows: set on a list of a real screen): a tap shows, then hides the details. */
    @Test
    public void expandableRowShowsAndHidesItsDetailsOnTap() {
        InstructorSearchActivity activity = Robolectric.buildActivity(InstructorSearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.binding.instructorsList;
        // Forced visible so the row can be laid out and clicked before any search has run.
        list.setVisibility(View.VISIBLE);
        // One question and answer pair, so row 0 is the only row.
        list.setAdapter(new ExpandableAdapter(Arrays.asList(Pair.create("Refunds", "Within 7 days"))));
        View first = row(list, 0);
        View details = first.findViewById(R.id.item_subtitle);
        // Each click flips the details between GONE and VISIBLE, starting GONE.
        assertEquals(View.GONE, details.getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(Start.textOf(first).contains("Within 7 days"));
        first.performClick();
        assertEquals(View.GONE, details.getVisibility());
    }
}
