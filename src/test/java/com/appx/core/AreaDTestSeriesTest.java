/*
 * Robolectric tests for the test-series list and the subjective tests of a series. openSeries taps
 * the only series and builds TestSubjectiveActivity from the intent that tap started. pulledTests
 * pulls to refresh and waits for a given row count, because the subjective list shows nothing
 * until a pull. A test row opens when it is free, or when the series is bought and no unbought
 * study pass is selected; otherwise it toasts. A failed fetch shows the no-network view. Each test
 * seeds a StandInApiServer with JSON, and stopServer stops it afterwards.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaDTestSeriesTest {

    /**
     * JSON fragments that tests wrap in braces. SERIES holds one bought series, id 5 with isPaid
     * "1", and one test swaps in isPaid "0".
     */
    static final String SERIES = "\"test_series\": [{\"id\": \"5\", \"title\": \"SSC Mock Series\", \"isPaid\": \"1\"}]";
    /**
     * Series 5 has no objective titles or PDFs and two subjective tests: "Essay writing" is free
     * and has a paper URL, "Precis" has freeFlag "0".
     */
    static final String TITLES = "\"test_titles\": [{\"test_series_id\": \"5\", \"titles\": [], \"pdfs\": [], \"subjective\": ["
            + "{\"title\": \"Essay writing\", \"freeFlag\": \"1\", \"pdfUrl\": \"https://x.org/essay.pdf\"},"
            + "{\"title\": \"Precis\", \"freeFlag\": \"0\"}]}]";

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the test series screen and taps the series: the subjective-test screen it starts. */
    static TestSubjectiveActivity openSeries() {
        SliderTestSeriesActivity series = Robolectric.buildActivity(SliderTestSeriesActivity.class).setup().get();
        RecyclerView list = series.findViewById(R.id.test_series_list);
        // The series list fills asynchronously, so the single row is awaited before it is tapped.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        AreaBFolderCoursesTest.row(list, 0).performClick();
        // The intent is taken from the tap, so the new TestSubjectiveActivity gets the same extras
        // the app passes.
        Intent next = shadowOf(series).getNextStartedActivity();
        return Robolectric.buildActivity(TestSubjectiveActivity.class, next).setup().get();
    }

    /** The series' test list, pulled to refresh, once it shows count tests. */
    static RecyclerView pulledTests(TestSubjectiveActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.test_subjective_list);
        // StandIn.pull triggers the swipe-refresh listener that fetches the series' tests.
        StandIn.pull(activity.findViewById(R.id.swipe_refresh));
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == count));
        return list;
    }

    @Test
    public void testSeriesListOpensTheTappedSeriesAndReloadsOnPull() throws Exception {
        // Only the series table is seeded; this test never opens the subjective list.
        server = StandIn.startWith("{" + SERIES + "}");
        SliderTestSeriesActivity activity = Robolectric.buildActivity(SliderTestSeriesActivity.class).setup().get();
        RecyclerView slider = activity.findViewById(R.id.test_series_slider);
        RecyclerView list = activity.findViewById(R.id.test_series_list);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(Start.textOf(AreaBFolderCoursesTest.row(list, 0)).contains("SSC Mock Series"));
        // D10: the slider card (SwitchClickListener 18) selects the series and opens its tests
        AreaBFolderCoursesTest.row(slider, 0).performClick();
        // The slider card's tap starts TestSubjectiveActivity and stores the selected series,
        // whose JSON contains id "5".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestSubjectiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_TEST_SERIES", "").contains("\"5\""));
        // D19: a new series on the server shows after pulling the list down
        JsonObject added = new JsonObject();
        added.addProperty("id", "6");
        added.addProperty("title", "Banking Series");
        // The row is added straight to the server table, so only a new fetch can bring it into the
        // list.
        server.table("test_series").add(added);
        StandIn.pull(activity.findViewById(R.id.swipe_refresh));
        // After the pull, the list holds the original series and the added one.
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // the list row (ItemClickListener 5) opens the tapped series
        AreaBFolderCoursesTest.row(list, 1).performClick();
        assertEquals(TestSubjectiveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The list row overwrote the selection with the tapped "Banking Series".
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_TEST_SERIES", "").contains("Banking"));
    }

    @Test
    public void subjectiveTestsShowAfterPullAndOpenTheirTestOrPaper() throws Exception {
        server = StandIn.startWith("{" + SERIES + ", " + TITLES + "}");
        TestSubjectiveActivity activity = openSeries();
        RecyclerView list = activity.findViewById(R.id.test_subjective_list);
        // D1/D3: nothing fetched yet, so the no-data view shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_layout).getVisibility());
        // D2: pulling fetches the series' tests
        StandIn.pull(activity.findViewById(R.id.swipe_refresh));
        // Both subjective tests from TITLES arrive.
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(Start.textOf(AreaBFolderCoursesTest.row(list, 1)).contains("Precis"));
        // D4: an open test is kept as the selection and its screen opens
        AreaBFolderCoursesTest.row(list, 1).performClick();
        // "Precis" has freeFlag "0", yet it opens because series 5 is bought (isPaid "1").
        assertEquals(TestSubjectiveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tapped test is kept in preferences as SELECTED_TEST_SUBJECTIVE.
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_TEST_SUBJECTIVE", "").contains("Precis"));
        // D5: the paper button opens the PDF with the test's url and save flag 1
        AreaBFolderCoursesTest.row(list, 0).findViewById(R.id.item_action).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://x.org/essay.pdf", pdf.getStringExtra("url"));
        // The row's action starts the PDF viewer with the test's pdfUrl and save_flag "1".
        assertEquals("1", pdf.getStringExtra("save_flag"));
    }

    /** Without a study pass the series' own purchase decides (the bought series above opens its paid test). */
    @Test
    public void aPaidTestOfASeriesNotBoughtStaysShut() throws Exception {
        // Same data as above but with the series not bought, so the same "Precis" row is refused.
        server = StandIn.startWith("{" + SERIES.replace("\"isPaid\": \"1\"", "\"isPaid\": \"0\"") + ", " + TITLES + "}");
        TestSubjectiveActivity activity = openSeries();
        RecyclerView list = pulledTests(activity, 2);
        AreaBFolderCoursesTest.row(list, 1).performClick();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaidTestStaysShutWhileTheStudyPassCourseIsNotBought() throws Exception {
        server = StandIn.startWith("{" + SERIES + ", " + TITLES + "}");
        // A selected study pass with STACK_PURCHASE_STATUS "0" blocks "Precis" even though series
        // 5 itself is bought.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_STUDYPASS", "{\"id\": \"1\"}")
                .putString("STACK_PURCHASE_STATUS", "0").commit();
        TestSubjectiveActivity activity = openSeries();
        RecyclerView list = pulledTests(activity, 2);
        AreaBFolderCoursesTest.row(list, 1).performClick();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // a free test of the same series still opens
        AreaBFolderCoursesTest.row(list, 0).performClick();
        // The free "Essay writing" row still starts TestSubjectiveActivity.
        assertEquals(TestSubjectiveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFetchShowsTheNoNetworkView() throws Exception {
        server = StandIn.startWith("{" + SERIES + "}");
        TestSubjectiveActivity activity = openSeries();
        // Stopping the server and clearing the field makes the next fetch fail, and stopServer
        // skips the already stopped server.
        server.stop();
        server = null;
        StandIn.pull(activity.findViewById(R.id.swipe_refresh));
        // On failure, the no-network view shows and the test list is hidden.
        assertTrue(StandIn.waitFor(() -> activity.findViewById(R.id.no_network_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.test_subjective_list).getVisibility());
    }
}
