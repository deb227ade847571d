/*
 * Robolectric tests of the add-on, option and payment sheets that the buy action opens on several
 * course screens, and of the checkout that follows. COURSE is the shared course JSON: id 7, price
 * 500, unpaid, with add-ons u1 at 100 and u2 at 50. tickFirstAndContinue picks u1 on an add-on
 * sheet, so the payment sheets that follow start at 600. Each test serves coupons or courses from
 * its own server and follows the sheet's totals through coupon, credits and options up to the
 * checkout amount in paise and the notes it carries.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CartActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** C14 (ItemActionClickListener 0, 2, 7), C15, C4 (0, 2), C42: the add-on, option and order sheets of the course screens. */
@RunWith(RobolectricTestRunner.class)
public class AreaCSheetsTest {
    /**
     * Ticking only u1 turns 500 into 600, the total the tests expect after the add-on sheet.
     */
    private static final String COURSE = "{\"courseDemoVideo\": \"\", \"id\": \"7\", \"courseName\": \"Geography\", \"price\": \"500\","
            + " \"isPaid\": \"0\", \"upSellModelList\": [{\"id\": \"u1\", \"discountPrice\": \"100\"}, {\"id\": \"u2\", \"discountPrice\": \"50\"}]}";

    private StandInApiServer server;

    @After
    public void stopServer() {
        // stopServer runs only when a server was set, so a test that fails before starting one
        // does not also fail here.
        if (server != null) {
            server.stop();
        }
    }

    /** Ticks the first add-on of the showing add-on sheet and taps continue; the sheet closes and the pick is saved. */
    private static void tickFirstAndContinue(Activity activity, Dialog upSell) {
        assertTrue(upSell.isShowing());
        RecyclerView addOns = AreaCCategorizedCourseTest.findList(upSell.getWindow().getDecorView());
        // One row for each of the two entries in upSellModelList.
        assertTrue(StandIn.waitFor(() -> addOns.getChildCount() == 2));
        ((CheckBox) addOns.getChildAt(0)).performClick();
        // The base 500 plus u1's 100 gives 600.
        assertTrue(Start.textOf(upSell.getWindow().getDecorView()).contains("Total Price : \u20b9 600"));
        upSell.findViewById(R.id.proceed).performClick();
        assertFalse(upSell.isShowing());
        // The saved pick maps each ticked add-on id to its discountPrice; only u1 was ticked.
        assertEquals("{\"u1\":\"100\"}", AppUtils.getAppPreferences(activity).getString("COURSE_UPSELL_ITEMS", null));
    }

    /** C6: the cart shows its checkout sheet, whose "Apply coupon" opens the coupon entry. */
    @Test
    public void theCartShowsItsCheckoutSheetWhoseApplyCouponOpensTheEntry() throws Exception {
        server = StandIn.startWith("{}");
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // isShown also requires visible ancestors, so this checks that the cart opens with its
        // checkout sheet already up.
        assertTrue(activity.paymentBinding.rootLayout.isShown());
        activity.paymentBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, activity.paymentBinding.couponLayout.getVisibility());
    }

    @Test
    public void buyOnACourseRowOpensItsAddOnsThenTheSheetWhoseCouponIsApplied() throws Exception {
        server = StandIn.startWith("{\"courses\": [" + COURSE + "], \"discount\": [{\"coupon_code\": \"SAVE50\", \"couponCode\": \"SAVE50\","
                + " \"couponMessage\": \"50 off\", \"flatPrice\": \"50\"}]}");
        // Sixty credits, with refer-earn enabled so the credit box is offered.
        AppUtils.getAppPreferences(Appx.context).edit().putString("AVAILABLE_REFERRAL_CREDITS", "60")
                .putString("CONFIGURATION_MODEL", "{\"enableReferEarn\": \"1\"}").apply();
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = activity.courseList;
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Geography")));
        AreaCCategorizedCourseTest.row(list, "Geography").findViewById(R.id.item_action).performClick();
        tickFirstAndContinue(activity, activity.upSellDialog);
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 600.00"));

        activity.paymentBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, activity.paymentBinding.couponLayout.getVisibility());
        activity.paymentBinding.submitCouponLayout.performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        activity.paymentBinding.couponText.setText("SAVE50");
        activity.paymentBinding.submitCouponLayout.performClick();
        // The flat coupon takes 50 off: 600 − 50 = 550.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 550.00")));
        activity.paymentBinding.referralCheckBox.performClick();
        // The credits come off next: 550 − 60 = 490, which is 49000 paise at checkout.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 490.00"));
        activity.paymentBinding.razorpayLayout.performClick();
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 49000);
        // The raw options string has coupon_code followed directly by refer_credits.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"coupon_code\":\"SAVE50\",\"refer_credits\":\"60\""));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "7");

        // a sheet left with a coupon and credits: the next order goes without them
        AreaCCategorizedCourseTest.row(list, "Geography").findViewById(R.id.item_action).performClick();
        // Continuing with no add-on ticked leaves the price at 500.
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();
        activity.paymentBinding.couponText.setText("SAVE50");
        activity.paymentBinding.submitCouponLayout.performClick();
        // 500 − 50 = 450 with the coupon applied again.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 450.00")));
        activity.paymentBinding.referralCheckBox.performClick();
        // The sheet is dismissed while coupon and credits are still applied.
        ShadowDialog.getLatestDialog().dismiss();
        AreaCCategorizedCourseTest.row(list, "Geography").findViewById(R.id.item_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();
        activity.paymentBinding.razorpayLayout.performClick();
        // The full 500 (50000 paise) shows that neither the coupon nor the credits carried over
        // from the dismissed sheet.
        String options = AreaCCategorizedCourseTest.checkout(activity, 50000).getStringExtra("OPTIONS");
        assertFalse(options.contains("coupon_code") || options.contains("refer_credits"));
    }

    @Test
    public void buyOnAFolderCourseGoesThroughItsAddOnsToItsOrderSheetWhosePayRowChecksOut() throws Exception {
        server = StandIn.startWith("{}");
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE", COURSE).commit();
        FolderCourseDetailActivity activity = Robolectric.buildActivity(FolderCourseDetailActivity.class).setup().get();
        // The tap helper must find and tap a view showing "Buy" for the assert to pass.
        assertTrue(AreaBOpenersTest.tap(activity.getWindow().getDecorView(), "Buy"));
        tickFirstAndContinue(activity, activity.upSellDialog);
        assertTrue(activity.paymentDialog.isShowing());
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 600.00"));

        activity.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(activity.paymentDialog.isShowing());
        // 600 rupees after the add-on become 60000 paise.
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 60000);
        // upsell_items lists the ticked add-on id.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"upsell_items\":\"u1\""));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "7");
    }

    @Test
    public void buyOnACoursePageOffersItsAddOnsOrElseItsStudyMaterialWhoseSkipPaysWithout() throws Exception {
        server = StandIn.startWith("{}");
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE", COURSE).commit();
        SliderCourseActivity page = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        assertTrue(AreaBOpenersTest.tap(page.getWindow().getDecorView(), "Buy"));
        tickFirstAndContinue(page, page.upSellDialog);
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 600.00"));
        ShadowDialog.getLatestDialog().dismiss();

        // The second course has no add-ons but a study material priced 150, so buy offers that
        // material.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE", "{\"courseDemoVideo\": \"\", \"id\": \"8\","
                + " \"courseName\": \"Maths\", \"price\": \"300\", \"isPaid\": \"0\", \"studyMaterialID\": \"3\","
                + " \"studyMaterial\": {\"title\": \"Printed notes\", \"discountPrice\": \"150\"}}").commit();
        SliderCourseActivity other = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        // Option index 1 is set before buy so that the skip below can be seen resetting it to 0.
        other.selectedOptionIndex = 1;
        assertTrue(AreaBOpenersTest.tap(other.getWindow().getDecorView(), "Buy"));
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(Start.textOf(options.getWindow().getDecorView()).contains("Printed notes"));
        options.findViewById(R.id.skip_button).performClick();
        assertFalse(options.isShowing());
        assertEquals(0, other.selectedOptionIndex);
        // Skipping leaves the course's own 300, without the material's 150.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 300.00"));
        ShadowDialog.getLatestDialog().findViewById(R.id.razorpay_layout).performClick();
        Intent checkout = AreaCCategorizedCourseTest.checkout(other, 30000);
        // The flag is the number 0, not a string.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"is_studymaterial_selected\":0"));
        AreaCCategorizedCourseTest.answersUnpaid(server, other, checkout, "8");
    }

    @Test
    public void buyOnTheCouponSheetScreenAppliesAPercentCouponToTheSelectedCourse() throws Exception {
        server = StandIn.startWith("{\"discount\": [{\"coupon_code\": \"TEN\", \"couponCode\": \"TEN\", \"couponMessage\": \"10% off\","
                + " \"percentOff\": \"10\"}]}");
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE", COURSE).commit();
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get();
        assertTrue(AreaBOpenersTest.tap(activity.getWindow().getDecorView(), "Buy"));
        // On this screen buy goes straight to the payment sheet at the course's 500.00.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 500.00"));
        activity.paymentBinding.applyCouponButton.performClick();
        activity.paymentBinding.couponText.setText("TEN");
        activity.paymentBinding.submitCouponLayout.performClick();
        // A 10 percent coupon takes 50 off 500, which gives 450.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 450.00")));
    }
}
