/*
 * Robolectric tests of the My Purchases screen and the extension payment reached from it. setUp
 * serves two bought courses: Polity (id 21) has an extension priced 199, and History (id 22) has
 * none, plus a test id and one selectable installment of 300. It also serves a flat-10 coupon and
 * stores 40 referral credits with refer-earn enabled. payExtension walks the Polity sheet through
 * the coupon and credits to checkout; one test then answers unpaid and the other paid, and each
 * checks the stored credit balance afterwards.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.MyPurchaseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * C45, C44, C4 (case 3), C27, C37, C39: My Purchases lists the bought courses; one with a validity extension gets a
 * payment sheet with a coupon and the "Use Credits" box; unpaid keeps the balance, paid spends the credits used.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCPurchasesTest {

    private StandInApiServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startWith("{\"my_courses\": [{\"id\": \"21\", \"courseName\": \"Polity\", \"extendedValidity\": \"30\","
                + " \"extendedValidityPrice\": \"199\"}, {\"id\": \"22\", \"courseName\": \"History\", \"extendedValidity\": \"0\","
                + " \"extendedValidityPrice\": \"-1\", \"testid\": \"4\", \"installationModels\": [{\"insNo\": 2, \"insPrice\": 300,"
                + " \"insCanselect\": 1}]}],"
                + " \"discount\": [{\"coupon_code\": \"TEN\", \"couponCode\": \"TEN\", \"couponMessage\": \"10 off\", \"flatPrice\": \"10\"}]}");
        prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
        // Credits are stored as the string "40", and referral credits are offered only because
        // CONFIGURATION_MODEL enables refer-earn.
        prefs.edit().putString("AVAILABLE_REFERRAL_CREDITS", "40").putString("CONFIGURATION_MODEL", "{\"enableReferEarn\": \"1\"}").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static RecyclerView purchases(MyPurchaseActivity activity) {
        // The list fills only after the server answers, so the test waits for "History" in the
        // view pager before it uses the recycler.
        assertTrue(StandIn.waitFor(() -> Start.textOf(activity.purchaseBinding.viewpager).contains("History")));
        return activity.findViewById(R.id.recycler);
    }

    /** Opens the extension sheet of Polity, applies the coupon and ticks "Use Credits", then pays. */
    private Intent payExtension(MyPurchaseActivity activity) throws Exception {
        AreaCCategorizedCourseTest.row(purchases(activity), "Polity").performClick();
        assertTrue(activity.paymentDialog.isShowing());
        // Polity's extendedValidityPrice "199" is the sheet's starting price.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 199.00"));
        activity.paymentsBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.couponLayout.getVisibility());
        activity.paymentsBinding.submitCouponLayout.performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        activity.paymentsBinding.couponText.setText("TEN");
        activity.paymentsBinding.submitCouponLayout.performClick();
        // The flat coupon takes 10 off: 199 − 10 = 189.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 189.00")));
        activity.paymentsBinding.referralCheckBox.performClick();
        // Ticking the box records the credits in use as "40.0", a decimal string, and not the
        // stored "40".
        assertEquals("40.0", prefs.getString("CURRENT_REFERRAL_CREDITS", null));
        // The credits come off next: 189 − 40 = 149.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 149.00"));
        activity.paymentsBinding.razorpayLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        // 149 rupees go to checkout as 14900 paise.
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 14900);
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"coupon_code\":\"TEN\""));
        // In the options, refer_credits is the whole-number string "40".
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"refer_credits\":\"40\""));
        return checkout;
    }

    @Test
    public void aCourseWithoutExtensionOpensAndTheInstallmentsRowOpensItsScreen() {
        MyPurchaseActivity activity = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        assertEquals("Courses", activity.purchaseBinding.tabLayout.getTabAt(0).getText().toString());
        RecyclerView list = purchases(activity);
        AreaCCategorizedCourseTest.row(list, "History").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes the course id, its testid and isPurchased "1" to the course screen.
        assertEquals("22", opened.getStringExtra("courseid"));
        assertEquals("4", opened.getStringExtra("testid"));
        assertEquals("1", opened.getStringExtra("isPurchased"));

        AreaCCategorizedCourseTest.row(list, "History").findViewById(R.id.item_subtitle).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInstallmentActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(prefs.getString("COURSE_INSTALLMENT_MODEL", "").contains("\"id\":\"22\""));
        // its screen sums the due installments; the setting goes with the screen
        ActivityController<CourseInstallmentActivity> installments = Robolectric.buildActivity(CourseInstallmentActivity.class, opened).setup();
        installments.get().findViewById(R.id.pay_installments).performClick();
        // The one installment (insPrice 300, insCanselect 1) gives a due total of 300.00.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 300.00"));
        installments.get().finish();
        installments.pause().stop().destroy();
        assertEquals(null, prefs.getString("COURSE_INSTALLMENT_MODEL", null));
    }

    @Test
    public void anUnpaidExtensionSavesTheLeadAndKeepsTheCreditBalance() throws Exception {
        MyPurchaseActivity activity = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        // When the payment comes back unpaid, the balance stays at 40.
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, payExtension(activity), "21");
        assertEquals("40", prefs.getString("AVAILABLE_REFERRAL_CREDITS", null));
    }

    @Test
    public void aPaidExtensionSpendsTheCreditsUsed() throws Exception {
        MyPurchaseActivity activity = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        Intent checkout = payExtension(activity);
        // only a test answers paid (Checkout's PAYMENT_SUCCESS is 1)
        shadowOf(activity).receiveResult(checkout, 1, new Intent().putExtra("RESULT", "{\"razorpay_payment_id\": \"pay_2\"}"));
        // The success toast comes after the server call, so the test waits for it.
        assertTrue(StandIn.waitFor(() -> "Transaction successful".equals(ShadowToast.getTextOfLatestToast())));
        // A paid order spends all 40 credits used, leaving "0", and the in-use value is removed.
        assertEquals("0", prefs.getString("AVAILABLE_REFERRAL_CREDITS", null));
        assertEquals(null, prefs.getString("CURRENT_REFERRAL_CREDITS", null));
    }
}
