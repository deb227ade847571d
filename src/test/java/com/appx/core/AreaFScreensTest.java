/*
 * Covers three home-screen areas. A current-affairs row opens its link in a web fragment over the
 * home and is disabled for 2500 ms. NotificationAdapter rows show a formatted date and open an
 * alert with the full message. The pincode fragment rejects a malformed code and reports the
 * server's answer for valid ones. The home-activity helpers come from AreaFCurrentAffairsTest, and
 * a server is started only where data must be fetched.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.NotificationAdapter;
import app.folder.courses.CurrentAffairsFragment;
import app.folder.courses.PincodeFragment;

import com.appx.core.activity.MainActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import models.NotificationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInApiServer;

/** Area F: current-affairs links over the home, the notifications list and the pincode check. */
@RunWith(RobolectricTestRunner.class)
public class AreaFScreensTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aCurrentAffairsEntryOpensItsLinkOverTheHomeAndItsButtonRestsFor2500ms() throws Exception {
        // Seeds one entry of each type; just one of them lands in monthly_rcv, and tapping it must
        // open the type "1" entry's link.
        server = StandIn.startWith("{\"ca_list\": [{\"title\": \"April 2026\", \"pdfLink\": \"https://x.org/m.pdf\", \"type\": \"2\"},"
                + " {\"title\": \"Daily quiz 12 May\", \"pdfLink\": \"https://x.org/d.pdf\", \"type\": \"1\"}]}");
        MainActivity activity = AreaFCurrentAffairsTest.open(new CurrentAffairsFragment());
        assertTrue(StandIn.waitFor(() -> AreaFCurrentAffairsTest.screen(activity).contains("Daily quiz 12 May")));
        RecyclerView list = activity.findViewById(R.id.monthly_rcv);
        assertEquals(1, list.getAdapter().getItemCount());
        AreaFCurrentAffairsTest.tapRow(list, 0);
        // Idling runs the fragment transaction the tap posted, so the web fragment can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        assertEquals("https://x.org/d.pdf", page.getArguments().getString("url"));
        // The page's view sits in fragment_container, over the home, rather than in the home
        // content area.
        assertEquals(R.id.fragment_container, ((View) page.getView().getParent()).getId());
        View row = list.getChildAt(0);
        // The row is disabled right after the tap; advancing the looper clock by 2500 ms must be
        // enough to enable it again.
        assertFalse(row.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(row.isEnabled());
    }

    @Test
    public void notificationsShowTheirDateAndATapOpensTheMessage() {
        TimeZone zone = TimeZone.getDefault();
        // The date is formatted in the default time zone, so fixing UTC makes the expected text
        // the same on every machine. The finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new NotificationAdapter(activity, Arrays.asList(
                    new NotificationItem("Admit cards out", "Download yours from the portal", "1700000000000"),
                    new NotificationItem("Live class", "Polity at 6 pm", ""))));
            activity.setContentView(list);
            AreaFCurrentAffairsTest.layout(list);
            String first = Start.textOf(list.getChildAt(0));
            // The epoch-millisecond string is shown as day-month-year with 12-hour time and an
            // AM/PM marker.
            assertTrue(first, first.contains("Admit cards out") && first.contains("14-11-2023 10:13 PM"));
            list.getChildAt(1).performClick();
            // Tapping a row opens an alert whose title and message are the item's two text fields.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Live class", shadowOf(dialog).getTitle().toString());
            assertEquals("Polity at 6 pm", shadowOf(dialog).getMessage().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aSixCharacterPincodeIsCheckedAndShowsTheAnswerElseASnackbar() throws Exception {
        server = StandIn.startWith("{\"pincode\": [{\"pincode\": \"560001\", \"message\": \"Delivery available in Bengaluru\"}]}");
        MainActivity activity = AreaFCurrentAffairsTest.open(new PincodeFragment());
        EditText input = activity.findViewById(R.id.pincode_input);
        // Five digits are rejected; the message is checked right after the looper idles, without
        // waiting on the server.
        input.setText("56001");
        activity.findViewById(R.id.verify_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AreaFCurrentAffairsTest.screen(activity).contains("Enter Valid Pincode"));
        // Surrounding spaces do not stop a six-digit code from being looked up, so the input is
        // trimmed before the length check.
        input.setText(" 560001 ");
        activity.findViewById(R.id.verify_button).performClick();
        assertTrue(StandIn.waitFor(() -> AreaFCurrentAffairsTest.screen(activity).contains("Delivery available in Bengaluru")));
        // A well-formed code that the server has no row for yields the "No details" answer
        // instead.
        input.setText("110001");
        activity.findViewById(R.id.verify_button).performClick();
        assertTrue(StandIn.waitFor(() -> AreaFCurrentAffairsTest.screen(activity).contains("No details for this pincode")));
    }
}
