/*
 * Checks the sheet for paying a course's due installments. setUp seeds a coupon table on the
 * server and writes a course model with three installments to preferences. openSheet builds the
 * activity and taps pay, which sums the installments marked selectable and either opens the sheet
 * or, when none are due, shows a toast. Tests that need a different model overwrite it in prefs
 * before calling openSheet. applyCoupon and sheet drive and read the latest dialog, and the last
 * two tests follow a checkout answered unpaid and then paid.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppUtils;

import com.appx.core.activity.CourseInstallmentActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** C28, C4, C5, C19, C23, C37, C38: the due-installment payment sheet, its coupon and the unpaid checkout. */
@RunWith(RobolectricTestRunner.class)
public class AreaCInstallmentPaymentTest {

    private StandInApiServer server;
    /**
     * Application preferences, shared with the activity, where the installment model and referral
     * credits are written.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startWith("{\"discount\": [{\"coupon_code\": \"SAVE20\", \"couponCode\": \"SAVE20\","
                + " \"couponMessage\": \"20% off\", \"percentOff\": \"20\", \"maxDiscount\": \"150\"},"
                + " {\"coupon_code\": \"FLAT99\", \"couponCode\": \"FLAT99\", \"couponMessage\": \"99 off\", \"flatPrice\": \"99.5\"}]}");
        prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
        // Installments 1 and 2 are selectable and 3 is not, so 500 + 300 = 800 is due.
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", "{\"id\": \"12\", \"courseName\": \"Polity\", \"installationModels\": ["
                + "{\"insNo\": 1, \"insPrice\": 500, \"insCanselect\": 1}, {\"insNo\": 2, \"insPrice\": 300, \"insCanselect\": 1},"
                + " {\"insNo\": 3, \"insPrice\": 300, \"insCanselect\": 0}]}").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fetches the latest dialog on each call, so it always reads whichever sheet is currently
     * showing.
     */
    private static String sheet() {
        return Start.textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static CourseInstallmentActivity openSheet() {
        CourseInstallmentActivity activity = Robolectric.buildActivity(CourseInstallmentActivity.class).setup().get();
        activity.findViewById(R.id.pay_installments).performClick();
        return activity;
    }

    private static void applyCoupon(CourseInstallmentActivity activity, String code) {
        activity.paymentDialogBinding.applyCouponButton.performClick();
        // The coupon field stays hidden until apply is tapped; this check fails early if that step
        // changes.
        assertEquals(View.VISIBLE, activity.paymentDialogBinding.couponLayout.getVisibility());
        activity.paymentDialogBinding.couponText.setText(code);
        activity.paymentDialogBinding.submitCouponLayout.performClick();
    }

    @Test
    public void payTapShowsTheSumOfTheDueInstallmentsAndAPercentCouponIsCapped() {
        CourseInstallmentActivity activity = openSheet();
        assertTrue(sheet().contains("Polity"));
        assertTrue(sheet().contains("\u20b9 800.00"));
        applyCoupon(activity, "SAVE20");
        // 20% of 800 is 160, capped at 150; the total is 650
        assertTrue(StandIn.waitFor(() -> sheet().contains("Coupon applied successfully - Flat 150/- Off")));
        assertTrue(sheet().contains("- \u20b9 150.00"));
        assertTrue(sheet().contains("\u20b9 650.00"));
    }

    @Test
    public void aFlatCouponIsRoundedUpAndAnUnknownOrEmptyCodeIsRefused() {
        CourseInstallmentActivity activity = openSheet();
        // An empty code is refused locally with a toast, while an unknown code comes back from the
        // server as Invalid coupon in the sheet.
        applyCoupon(activity, "");
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        applyCoupon(activity, "NOPE");
        assertTrue(StandIn.waitFor(() -> sheet().contains("Invalid coupon")));
        applyCoupon(activity, "FLAT99");
        // FLAT99 takes 99.5 off 800, leaving 700.5, which is shown rounded up as 701.00.
        assertTrue(StandIn.waitFor(() -> sheet().contains("\u20b9 701.00")));
    }

    @Test
    public void nothingDueSaysUpToDate() {
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", "{\"id\": \"12\", \"courseName\": \"Polity\","
                + " \"installationModels\": [{\"insNo\": 1, \"insPrice\": 500, \"insCanselect\": 0}]}").apply();
        openSheet();
        assertEquals("Your installments are up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dueInstallmentTenDoesNotAddInstallmentOne() {
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", "{\"id\": \"12\", \"courseName\": \"Polity\", \"installationModels\": ["
                + "{\"insNo\": 1, \"insPrice\": 500, \"insCanselect\": 0}, {\"insNo\": 10, \"insPrice\": 300, \"insCanselect\": 1}]}").apply();
        openSheet();
        assertTrue(sheet().contains("\u20b9 300.00"));
    }

    @Test
    public void payingOpensCheckoutWhichAnswersUnpaidSoTheLeadIsSavedAndTheFailureShows() throws Exception {
        // Referral credit values are set before the sheet opens; the checkout amount below still
        // equals the couponed total of 650.
        prefs.edit().putString("AVAILABLE_REFERRAL_CREDITS", "40").putString("CURRENT_REFERRAL_CREDITS", "30").apply();
        CourseInstallmentActivity activity = openSheet();
        applyCoupon(activity, "SAVE20");
        assertTrue(StandIn.waitFor(() -> sheet().contains("\u20b9 650.00")));
        activity.paymentDialogBinding.razorpayLayout.performClick();
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 65000);
        // The due installment numbers 1 and 2 go to checkout joined by a comma.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"installment_no\":\"1,2\""));
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"coupon_code\":\"SAVE20\""));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "12");
    }

    @Test
    public void aPaidAnswerShowsSuccessAndPostsThePurchaseNotice() {
        CourseInstallmentActivity activity = openSheet();
        activity.paymentDialogBinding.razorpayLayout.performClick();
        ShadowActivity host = shadowOf(activity);
        assertTrue(StandIn.waitFor(() -> host.peekNextStartedActivityForResult() != null));
        Intent checkout = host.getNextStartedActivityForResult().intent;
        // only a test answers paid (Checkout's PAYMENT_SUCCESS is 1)
        host.receiveResult(checkout, 1, new Intent().putExtra("RESULT", "{\"razorpay_payment_id\": \"pay_1\"}"));
        assertTrue(StandIn.waitFor(() -> "Transaction successful".equals(ShadowToast.getTextOfLatestToast())));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice is posted under id 12, the course's id, and is titled with the course name.
        Notification notice = shadowOf(manager).getNotification(12);
        assertEquals("Polity Purchased Successfully!", shadowOf(notice).getContentTitle().toString());
    }
}
