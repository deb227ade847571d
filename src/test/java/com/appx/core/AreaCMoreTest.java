/*
 * Exercises three screens against a server seeded per test. A study-material list whose unpaid
 * item opens an installment sheet that creates a payment order. A counselling list whose row opens
 * a payment sheet with a coupon and a pay row. Counselling session links that open a web page,
 * which asks for confirmation before leaving. Each test builds its activity, waits for the list to
 * fill from the server, then taps rows found by their text.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CounsellingActivity;
import com.appx.core.activity.CounsellingWebViewActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInApiServer;

/**
 * C26: paying one installment of a study-material item; C6, C43: the counselling sheet's "Apply coupon" and pay row;
 * a counselling session's link page.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCMoreTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void payingAnInstallmentClosesTheSheetAndCreatesTheOrderWithTheTypedCoupon() throws Exception {
        // Item 4 is unpaid with an installment of 250; item 5 has freeStatus 1.
        server = StandIn.startWith("{\"study_material\": [{\"id\": \"4\", \"title\": \"Polity notes\", \"freeStatus\": \"0\","
                + " \"installmentAmount\": \"250\"}, {\"id\": \"5\", \"title\": \"Free notes\", \"freeStatus\": \"1\"}]}");
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Free notes")));
        // a free item opens no sheet
        AreaCCategorizedCourseTest.row(list, "Free notes").performClick();
        assertFalse(activity.installmentDialog.isShowing());
        AreaCCategorizedCourseTest.row(list, "Polity notes").performClick();
        // Polity notes opens the installment sheet, which shows its title.
        assertTrue(activity.installmentDialog.isShowing());
        assertTrue(Start.textOf(activity.installmentBinding.root).contains("Polity notes"));
        activity.installmentBinding.couponInput.setText("SAVE20");
        activity.installmentBinding.payButton.performClick();
        // Pay closes the sheet at once, but the order is created afterwards, so the test waits for
        // its id.
        assertFalse(activity.installmentDialog.isShowing());
        assertTrue(StandIn.waitFor(() -> activity.paymentViewModel.getRazorPayOrderId() != null));
        // The first row of the payment table is the order this pay created: it holds the 250
        // installment, the typed SAVE20, and an id that the view model holds with an order_
        // prefix.
        JsonObject order = server.table("payment").get(0).getAsJsonObject();
        assertEquals("250", order.get("amount").getAsString());
        assertEquals("SAVE20", order.get("coupon_code").getAsString());
        assertEquals("order_" + order.get("id").getAsString(), activity.paymentViewModel.getRazorPayOrderId());
    }

    @Test
    public void aCounsellingSheetShowsItsAppliedCouponAndChargesItsTotal() throws Exception {
        // A 199 session with a flat 77 coupon: 199 - 77 = 122, charged as 12200.
        server = StandIn.startWith("{\"counselling\": [{\"cId\": \"9\", \"cTitle\": \"Career talk\", \"cPrice\": \"199\"}],"
                + " \"discount\": [{\"coupon_code\": \"FLAT77\", \"couponCode\": \"FLAT77\", \"flatPrice\": \"77\"}]}");
        CounsellingActivity activity = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Career talk")));
        AreaCCategorizedCourseTest.row(list, "Career talk").performClick();
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 199.00"));
        // The coupon field is hidden until apply is tapped.
        assertEquals(View.GONE, activity.paymentsBinding.couponLayout.getVisibility());
        activity.paymentsBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.couponLayout.getVisibility());
        activity.paymentsBinding.couponText.setText("FLAT77");
        activity.paymentsBinding.submitCouponLayout.performClick();
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 122.00")));
        // C43: the pay row closes the sheet and opens the checkout for this session
        activity.paymentsBinding.razorpayLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 12200);
        // item_id is the session's cId, written as a number.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"item_id\":9"));
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"coupon_code\":\"FLAT77\""));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "9");
    }

    @Test
    public void eachSessionsLinkOpensItsOwnPageWhoseBackArrowAsksBeforeLeaving() throws Exception {
        // Two sessions with different links show that each row opens its own page.
        server = StandIn.startWith("{\"counselling\": [{\"cId\": \"9\", \"cTitle\": \"Career talk\", \"cLink\": \"http://127.0.0.1/career\"},"
                + " {\"cId\": \"10\", \"cTitle\": \"Exam plan\", \"cLink\": \"http://127.0.0.1/plan\"}]}");
        CounsellingActivity activity = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Exam plan")));
        View link = AreaCCategorizedCourseTest.row(list, "Exam plan").findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // The first started intent carries the tapped row's link as url.
        assertEquals("http://127.0.0.1/plan", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        AreaCCategorizedCourseTest.row(list, "Career talk").findViewById(R.id.item_image).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The page is built from the intent the second tap started, so it loads the link for
        // Career talk.
        CounsellingWebViewActivity page = Robolectric.buildActivity(CounsellingWebViewActivity.class, opened).setup().get();
        View screen = page.getWindow().getDecorView();
        assertEquals("http://127.0.0.1/career", shadowOf(AreaBCourseListTest.find(screen, WebView.class)).getLastLoadedUrl());
        // The page's ImageButton is its back arrow; tapping it asks before leaving.
        AreaBCourseListTest.find(screen, ImageButton.class).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Start.textOf(dialog.getWindow().getDecorView()).contains("Are you sure you want to leave?"));
        // The page stays open while the question is showing.
        assertFalse(page.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the positive button before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
