package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.FreeCoursesFragment;
import app.ui.click.PaymentActivity;

import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** C31, C32, C33, C2: the Free button of a free course enrols through the API; the course then reads as bought. */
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
        assertTrue(StandIn.waitFor(() -> "Transaction successful".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("9", server.table("course_free").get(0).getAsJsonObject().get("course_id").getAsString());
        assertEquals("1", server.table("free_courses").get(0).getAsJsonObject().get("isPaid").getAsString());
    }
}
