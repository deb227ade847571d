/*
 * Drives two course purchases end to end against a local API server seeded per test with JSON
 * tables, then checks what reaches the payment checkout. The first test opens a category list,
 * ticks and unticks add-ons on the upsell sheet, and follows continue through the saved picks to
 * the checkout amount. The second writes a selected course to preferences, taps a featured offer,
 * and reads the coupon and study-material flags from the checkout notes. Each test assigns server
 * itself, and stopServer shuts it down afterwards.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseExploreActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInApiServer;

/**
 * C14 (PayloadClickListener 1), C20: a category's course with add-ons: ticks re-price it, continue pays it with the ticked ones. C9, C17,
 * C22: a featured offer of a course page opens the payment sheet (with its compulsory study material) with its coupon
 * applied; paying charges that total.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCCourseBuyTest {

    /**
     * Each test sets this from its own seed JSON, so tables never carry over between tests.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void continueClosesTheAddOnSheetSavesThePicksAndPaysTheTotal() throws Exception {
        // Base price 500 with two add-ons of 100 and 50; the course is unpaid and filed under SSC,
        // the category passed in the intent below, so it appears in that list.
        server = StandIn.startWith("{\"subscription_courses\": [{\"id\": \"7\", \"courseName\": \"Geography\", \"price\": \"500\","
                + " \"isPaid\": \"0\", \"category\": \"SSC\", \"upSellModelList\": [{\"id\": \"u1\", \"discountPrice\": \"100\"},"
                + " {\"id\": \"u2\", \"discountPrice\": \"50\"}]}]}");
        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class,
                new Intent().putExtra("category", "SSC")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Geography")));
        AreaCCategorizedCourseTest.row(list, "Geography").performClick();
        assertTrue(activity.upsellDialog.isShowing());
        RecyclerView addOns = (RecyclerView) activity.upsellBinding.upSellRecycler;
        // Ticking u1, then u2, then unticking u2 leaves only u1: 500 + 100 = 600, which both the
        // total line and the saved picks must reflect.
        assertTrue(StandIn.waitFor(() -> addOns.getChildCount() == 2));
        ((CheckBox) addOns.getChildAt(0)).performClick();
        ((CheckBox) addOns.getChildAt(1)).performClick();
        ((CheckBox) addOns.getChildAt(1)).performClick();
        assertTrue(Start.textOf(activity.upsellBinding.rootView).contains("Total Price : \u20b9 600"));

        ((android.view.View) activity.upsellBinding.proceedButton).performClick();
        assertFalse(activity.upsellDialog.isShowing());
        // Only the ticked add-on is saved, as a JSON map from add-on id to its discount price.
        assertEquals("{\"u1\":\"100\"}", AppUtils.getAppPreferences(activity).getString("COURSE_UPSELL_ITEMS", null));
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 600.00"));
        activity.paymentBinding.razorpayLayout.performClick();
        // 60000 is the 600 total times 100, the same scale as 54900 for 549.00 in the next test.
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 60000);
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"upsell_items\":\"u1\""));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "7");
    }

    @Test
    public void aTappedOfferIsSavedAppliedOnThePaymentSheetAndItsTotalCharged() throws Exception {
        // The featured offer names course 4 and coupon SAVE50; the discount table gives that
        // coupon a flat 50 off.
        server = StandIn.startWith("{\"featured_discounts\": [{\"course_id\": \"4\", \"couponCode\": \"SAVE50\", \"couponMessage\": \"50 off\"}],"
                + " \"discount\": [{\"coupon_code\": \"SAVE50\", \"couponCode\": \"SAVE50\", \"couponMessage\": \"50 off\", \"flatPrice\": \"50\"}]}");
        // The course page reads its course from SELECTED_COURSE, so it is written with commit
        // before the activity is built; its study material costs 100 and is compulsory.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE", "{\"courseDemoVideo\": \"\", \"id\": \"4\","
                + " \"courseName\": \"SSC Maths\", \"price\": \"499\", \"isPaid\": \"0\", \"studyMaterialID\": \"3\", \"studyMaterialCompulsory\": \"1\","
                + " \"studyMaterial\": {\"discountPrice\": \"100\"}}").commit();
        CourseExploreActivity activity = Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
        RecyclerView offers = activity.findViewById(R.id.offers);
        assertTrue(StandIn.waitFor(() -> offers.getAdapter() != null && Start.textOf(offers).contains("SAVE50")));
        AreaCCategorizedCourseTest.row(offers, "SAVE50").performClick();
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_DISCOUNT_MODEL", "").contains("SAVE50"));
        // Tapping an offer stores -1 as the price plan id along with the chosen discount.
        assertEquals("-1", AppUtils.getAppPreferences(activity).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        // 499 course + 100 compulsory study material - 50 coupon = 549.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 549.00")));
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("SSC Maths"));

        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(sheet.isShowing());
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 54900);
        JSONObject notes = new JSONObject(checkout.getStringExtra("OPTIONS")).getJSONObject("notes");
        assertEquals("SAVE50", notes.getString("coupon_code"));
        assertEquals(4, notes.getInt("item_id"));
        // Study material is flagged 1 because it is compulsory, though nothing was ticked; no book
        // was offered, so that flag stays 0.
        assertEquals(1, notes.getInt("is_studymaterial_selected"));
        assertEquals(0, notes.getInt("is_book_selected"));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "4");
    }
}
