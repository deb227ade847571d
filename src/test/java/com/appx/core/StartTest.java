/*
 * Checks the home screen against inline data files: each test builds its data with
 * StandIn.startWith, which also saves a signed-in session, then builds MainActivity and polls with
 * StandIn.waitFor until the expected text, dialog, toast or started activity appears. The tests
 * cover the monthly list and chained pop-ups, a session token the server refuses, and a server
 * that is down. Each test assigns the server field first, and stopServer stops it after every
 * test, even one whose assertions fail.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import app.util.UserSession;

import com.appx.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static String screen(MainActivity activity) {
        return Start.textOf(activity.getWindow().getDecorView());
    }

    /**
     * Gives "" while no dialog is showing, so a contains check stays false until a pop-up is up.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Start.textOf(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void startShowsHomeMonthlyCurrentAffairsAndThePopUpsOfTheData() throws Exception {
        // Two pop-ups and two current-affairs entries, one of type 2 and one of type 1.
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\","
                + " \"basic\": {\"CONTINUOUS_POP_UPS\": \"1\"}},"
                + " \"popups\": [{\"typeFlag\": \"4\", \"itemId\": \"0\", \"title\": \"Mock test week\"},"
                + " {\"typeFlag\": \"5\", \"itemId\": \"0\", \"title\": \"Budget 2026 notes\", \"url\": \"https://x.org\"}],"
                + " \"ca_list\": [{\"title\": \"April 2026\", \"pdfLink\": \"https://x.org/a.pdf\", \"type\": \"2\"},"
                + " {\"title\": \"Today\", \"pdfLink\": \"https://x.org/t.html\", \"type\": \"1\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked without waiting: this text is on screen before any network answer.
        assertTrue(screen(activity).contains("Welcome to Speedy Current Affairs"));
        // F1: only the monthly entries (type 2) of the data file are listed
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("April 2026")));
        // Checked only once "April 2026" is listed, so the missing "Today" means it was filtered
        // out rather than not yet loaded.
        assertFalse(screen(activity).contains("Today"));
        // A1: with CONTINUOUS_POP_UPS on, the pop-ups show one after the other, 3 s after the start
        assertTrue(StandIn.waitFor(() -> dialogText().contains("Mock test week")));
        // The second pop-up is expected only after the first is dismissed.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(StandIn.waitFor(() -> dialogText().contains("Budget 2026 notes")));
    }

    @Test
    public void aSessionTheServerDoesNotKnowGets401AndTheHomeSaysItTimedOut() throws Exception {
        // The server knows only user 1 with the token "known".
        server = StandIn.startWith("{\"users\": [{\"userid\": \"1\", \"token\": \"known\"}],"
                + " \"ca_list\": [{\"title\": \"April 2026\", \"pdfLink\": \"https://x.org/a.pdf\", \"type\": \"2\"}]}");
        // Replaces the session that startWith saved with a token the server does not hold.
        UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "expired");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> "Session timed out, please log in again".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen(activity).contains("April 2026"));
        // the refused session is cleared and signing in starts again
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The started activity must be the one MainActivity.signIn targets, and the cleared
        // session reads user id "-1".
        assertEquals(MainActivity.signIn(activity).getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals("-1", UserSession.getInstance().getUserId());
    }

    @Test
    public void homeSaysTheServerIsNotRespondingWhenItIsDown() throws Exception {
        server = StandIn.startWith("{}");
        // ApiClient already points at the stopped server's URL, so every request the activity
        // makes fails to connect.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> screen(activity).contains(
                activity.getString(com.speedycurrent.speedycurrentaffairs2019.R.string.server_not_responding))));
        // The monthly list must stay hidden when there is no data.
        assertTrue(activity.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.monthly_rcv).getVisibility() != View.VISIBLE);
    }
}
