package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.FreeCoursesFragment;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** C31, C32, C33, C2, C3, C35: the Free button of a free course enrols through the API; the course then reads as bought. */
@RunWith(RobolectricTestRunner.class)
public class AreaCFreeEnrolmentTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freeButtonEnrolsAndTheCourseReadsAsBought() throws Exception {
        server = StandIn.startWith("{\"free_courses\": [{\"id\": \"9\", \"courseName\": \"CA Basics\", \"price\": \"-10\","
                + " \"isPaid\": \"0\", \"courseThumbnail\": \"\", \"test_series_id\": \"0\"}]}");
        // the free course list inside a paying screen (the fragment needs a PaymentActivity host)
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FreeCoursesFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("CA Basics")));
        list.getChildAt(0).findViewById(R.id.free).performClick();
        // C3: the wait dialog shows while the enrolment is on its way and closes with the answer
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Please wait\u2026", shadowOf(progress).getMessage().toString());
        assertTrue(StandIn.waitFor(() -> "Transaction successful".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(progress.isShowing());
        // C35: the notice saved at the tap was read once for the success, and queued for marketing
        assertEquals("", AppUtils.getAppPreferences(activity).getString("PURCHASE_NOTIFICATION_MODEL", null));
        assertTrue(activity.getSharedPreferences("MARKETING_TRACKER", 0).getString("NOTIFICATIONS", "").contains("CA Basics"));
        assertEquals("9", server.table("course_free").get(0).getAsJsonObject().get("course_id").getAsString());
        assertEquals("1", server.table("free_courses").get(0).getAsJsonObject().get("isPaid").getAsString());
    }
}
