/*
 * Checks buying from the courses of one category: which taps open a course, the payment sheet or
 * the plan sheet, and what those sheets show and store. The helpers work together. They find a
 * laid-out row by its text, read the open dialog's text, and locate the first RecyclerView inside
 * a dialog. They also check a checkout started for result and answer it.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.MyCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import payment.CheckoutStandIn;
import server.StandInApiServer;

/** C11, C12, C10 (plan sheet of a category's course), C18, C19, C6 (ScreenClickListener 5): buying from the courses of one category. */
@RunWith(RobolectricTestRunner.class)
public class AreaCCategorizedCourseTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The row or sheet entry of a list showing text. */
    static View row(RecyclerView list, String text) {
        // Only rows attached to the list right now are searched. A row that is scrolled away or
        // not yet laid out fails, and the message includes the list's whole text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Start.textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Start.textOf(list));
    }

    /** The checkout that activity opened last, of the given amount (paise). */
    static Intent checkout(Activity activity, double amount) throws Exception {
        // peek leaves the intent queued, so polling does not consume it; the next line then takes
        // it.
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        // OPTIONS holds JSON whose amount must match within 0.001.
        assertEquals(amount, new JSONObject(checkout.getStringExtra("OPTIONS")).getDouble("amount"), 0.001);
        return checkout;
    }

    /** The checkout stand-in answers unpaid: the item's lead is saved, the failure shows and no credits stay held. */
    static void answersUnpaid(StandInApiServer server, Activity activity, Intent checkout, String itemId) {
        // Runs the checkout screen on the checkout intent, then delivers its result code and data
        // back to activity as the result of that request.
        Activity page = Robolectric.buildActivity(CheckoutStandIn.class, checkout).setup().get();
        shadowOf(activity).receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(StandIn.waitFor(() -> server.table("leads").size() == 1));
        assertEquals(itemId, server.table("leads").get(0).getAsJsonObject().get("item_id").getAsString());
        assertTrue(StandIn.waitFor(() -> dialogText().contains("Payment failed")));
        // Null means no CURRENT_REFERRAL_CREDITS entry is left stored.
        assertNull(AppUtils.getAppPreferences(activity).getString("CURRENT_REFERRAL_CREDITS", null));
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog was shown or the latest one is dismissed. Calls
        // to contains then return false instead of throwing.
        return dialog != null && dialog.isShowing() ? Start.textOf(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void aBoughtCourseOpensAnUnboughtOneGoesToPaymentOrToItsPlansAndItsPictureToItsPage() throws Exception {
        server = StandIn.startWith("{\"subscription_courses\": ["
                + "{\"id\": \"5\", \"courseName\": \"Economy\", \"price\": \"999\", \"isPaid\": \"0\", \"category\": \"SSC\"},"
                + " {\"id\": \"6\", \"courseName\": \"History\", \"price\": \"499\", \"isPaid\": \"1\", \"category\": \"SSC\", \"test_series_id\": \"3\"},"
                + " {\"id\": \"7\", \"courseName\": \"Geography\", \"price\": \"500\", \"isPaid\": \"0\", \"category\": \"SSC\","
                + " \"pricingPlans\": [{\"id\": \"31\", \"price\": \"299\"}]},"
                + " {\"id\": \"8\", \"courseName\": \"Banking\", \"price\": \"100\", \"category\": \"Bank\"}]}");
        // Only SSC courses belong on this screen, so Banking, in the Bank category, must not show.
        Intent intent = new Intent().putExtra("category", "SSC");
        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Geography")));
        assertFalse(Start.textOf(list).contains("Banking"));

        // History is paid (isPaid 1), so its tap opens the course itself with courseid 6.
        row(list, "History").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("courseid"));

        // Economy is unpaid and has no plans. Its tap opens the payment sheet at ₹ 999.00 and
        // saves course 5 as the purchase notification.
        row(list, "Economy").performClick();
        assertTrue(dialogText().contains("Economy"));
        assertTrue(dialogText().contains("\u20b9 999.00"));
        assertTrue(AppUtils.loadPurchaseNotification(activity).getId().equals("5"));
        // C6 (ScreenClickListener 5): "Apply coupon" shows the coupon entry area
        activity.paymentBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, activity.paymentBinding.couponLayout.getVisibility());
        // Closed so that later dialogText calls read only the sheets opened after it.
        ShadowDialog.getLatestDialog().dismiss();
        // its picture opens its page all the same
        View picture = row(list, "Economy").findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("5", page.getStringExtra("courseid"));
        // The picture opens the page even for an unpaid course, passing isPurchased 0.
        assertEquals("0", page.getStringExtra("isPurchased"));

        // Geography has a pricing plan, so its tap opens the plan sheet instead of paying its
        // course price of 500. Picking the 299 plan opens payment at that plan's price and stores
        // plan id 31.
        row(list, "Geography").performClick();
        RecyclerView plans = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        StandIn.waitFor(() -> plans.getChildCount() > 0);
        row(plans, "299").performClick();
        assertTrue(StandIn.waitFor(() -> dialogText().contains("Geography")));
        assertTrue(dialogText().contains("\u20b9 299"));
        assertEquals("31", AppUtils.getAppPreferences(activity).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
    }

    static RecyclerView findList(View view) {
        // Searches depth-first, children in order, starting with the view itself. The first
        // RecyclerView found is returned, or null if the tree has none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
