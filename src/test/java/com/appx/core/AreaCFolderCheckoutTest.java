/*
 * Walks the old folder-course purchase flow against a local API server. open seeds one course with
 * extra JSON fields and a FLAT77 coupon, switches the config to the old UI, and waits for the row
 * to appear. tapTitle then taps that row, which opens whichever gate or sheet the course fields
 * call for. The tests cover the Aadhaar checks, coupon repricing, an EMI price, the add-on and
 * study-material sheets, and the flags of the task opened for the result. payAndReadNotes carries
 * a flow from the latest dialog's pay row to the checkout notes.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.CouponCheckoutFragment;
import app.util.AppUtils;

import com.appx.core.activity.AadharActivity;
import com.appx.core.activity.FolderCoursesActivity;
import com.appx.core.model.PurchaseType;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * C41, C13, C16, C17, C21, C22, C35: buying a folder course (old UI): the Aadhaar gate, the add-on and study-material
 * sheets, the payment sheet and its pay row.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCFolderCheckoutTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * course is inserted right after isPaid, so it must be empty or start with a comma; its keys
     * add to the fixed fields or repeat them.
     */
    private FolderCoursesActivity open(String course) throws Exception {
        server = StandIn.startWith("{\"folder_courses\": [{\"id\": \"4\", \"courseName\": \"SSC Maths\", \"price\": \"499\","
                + " \"isPaid\": \"0\"" + course + "}], \"discount\": [{\"coupon_code\": \"FLAT77\", \"couponCode\": \"FLAT77\", \"flatPrice\": \"77\"}]}");
        // NEW_UI_IN_FOLDER_COURSES 0 selects the old UI, which these sheets and view ids belong
        // to; it is set before the activity is built.
        AreaBFolderCoursesTest.config("\"basic\": {\"NEW_UI_IN_FOLDER_COURSES\": \"0\"}");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.course_recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("SSC Maths")));
        return activity;
    }

    /**
     * Always taps row 0, since open seeds a single course.
     */
    private static void tapTitle(FolderCoursesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.course_recycler);
        AreaBFolderCoursesTest.row(list, 0).findViewById(R.id.item_title).performClick();
    }

    /**
     * Works on whatever dialog was shown last, so the caller must have just closed any earlier
     * sheet. It also asserts that the checkout is Razorpay's CheckoutActivity started for a
     * result.
     */
    private static JSONObject payAndReadNotes(FolderCoursesActivity activity) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        return new JSONObject(checkout.getStringExtra("OPTIONS")).getJSONObject("notes");
    }

    @Test
    public void aadhaarGateThenThePaymentSheetPaysTheFolderCourse() throws Exception {
        FolderCoursesActivity activity = open(", \"isAadharMandatory\": \"1\"");
        SharedPreferences prefs = AppUtils.getAppPreferences(activity);
        // With isAadharMandatory set to 1, the tap is gated on USER_DETAILS; with none saved, the
        // toast reports the verification as incomplete.
        tapTitle(activity);
        assertEquals("Aadhaar Verification is incomplete", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("USER_DETAILS", "{\"aadharStatus\": \"0\"}").apply();
        // aadharStatus 0 with no image sends the user to AadharActivity.
        tapTitle(activity);
        assertEquals(AadharActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        prefs.edit().putString("USER_DETAILS", "{\"aadharImage\": \"a.jpg\", \"aadharStatus\": \"0\"}").apply();
        // An image with status 0 only shows an in-progress toast.
        tapTitle(activity);
        assertEquals("Aadhaar Verification is in progress", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("USER_DETAILS", "{\"aadharImage\": \"a.jpg\", \"aadharStatus\": \"1\"}").apply();
        // Status 1 passes the gate, and the payment sheet opens at the full 499.00.
        tapTitle(activity);
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("SSC Maths"));
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 499.00"));
        // The tapped course is saved as the purchase notice before any payment.
        assertTrue(prefs.getString("PURCHASE_NOTIFICATION_MODEL", "").contains("\"id\":\"4\""));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((TextView) sheet.findViewById(R.id.coupon_text)).setText("FLAT77");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // FLAT77 takes 77 off 499, giving 422.00, which is charged below as 42200.
        assertTrue(StandIn.waitFor(() -> Start.textOf(sheet.getWindow().getDecorView()).contains("\u20b9 422.00")));
        sheet.findViewById(R.id.razorpay_layout).performClick();
        Intent checkout = AreaCCategorizedCourseTest.checkout(activity, 42200);
        JSONObject notes = new JSONObject(checkout.getStringExtra("OPTIONS")).getJSONObject("notes");
        assertEquals("FLAT77", notes.getString("coupon_code"));
        assertEquals(PurchaseType.FolderCourse.getKey(), notes.getInt("item_type"));
        // This course has no study material, so the flag is 0.
        assertEquals(0, notes.getInt("is_studymaterial_selected"));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "4");
    }

    @Test
    public void anEmiPriceShowsTheEmiRowWithTheInstallmentAmount() throws Exception {
        // The fragment repeats the price key with an EMI value; the sheet is expected to show the
        // EMI row with 250.00.
        FolderCoursesActivity activity = open(", \"price\": \"EMI - 250\"");
        tapTitle(activity);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.emi_layout).getVisibility());
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 250.00"));
    }

    @Test
    public void theResultScreenClearsTheTaskInANewOne() throws Exception {
        FolderCoursesActivity activity = open("");
        ((CouponCheckoutFragment) activity.getSupportFragmentManager().getFragments().get(0)).openCheckActivity("o1", "t1", 1);
        // Masking with both flags ignores any other flags the intent carries, so only these two
        // are checked.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, shadowOf(activity).getNextStartedActivity().getFlags() & flags);
    }

    @Test
    public void addOnsRepriceTheTotalAndTheTickedOnesGoWithThePayment() throws Exception {
        FolderCoursesActivity activity = open(", \"upSellModelList\": [{\"id\": \"u1\", \"discountPrice\": \"100\"},"
                + " {\"id\": \"u2\", \"discountPrice\": \"50\"}]");
        tapTitle(activity);
        Dialog upsell = ShadowDialog.getLatestDialog();
        RecyclerView addOns = AreaCCategorizedCourseTest.findList(upsell.getWindow().getDecorView());
        assertTrue(StandIn.waitFor(() -> addOns.getChildCount() == 2));
        // With nothing ticked the total is the base 499; ticking both gives 499 + 100 + 50 = 649,
        // and unticking u2 leaves 599.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Total Price : \u20b9 499"));
        ((CheckBox) addOns.getChildAt(0)).performClick();
        ((CheckBox) addOns.getChildAt(1)).performClick();
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Total Price : \u20b9 649"));
        ((CheckBox) addOns.getChildAt(1)).performClick();
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Total Price : \u20b9 599"));
        upsell.findViewById(R.id.proceed).performClick();
        assertFalse(upsell.isShowing());
        // Only u1 is still ticked, so it is the only add-on saved.
        assertEquals("{\"u1\":\"100\"}", AppUtils.getAppPreferences(activity).getString("COURSE_UPSELL_ITEMS", null));
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 499.00"));
    }

    @Test
    public void theStudyMaterialSheetOffersTheBookAndItsChoiceGoesWithThePayment() throws Exception {
        // Study material id 3 with a discount price of 200 makes the tap open the study-material
        // sheet instead of the payment sheet.
        FolderCoursesActivity activity = open(", \"studyMaterialID\": \"3\", \"studyMaterial\": {\"title\": \"Printed notes\","
                + " \"price\": \"300\", \"discountPrice\": \"200\"}");
        tapTitle(activity);
        Dialog study = ShadowDialog.getLatestDialog();
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("Printed notes"));
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("200"));
        // Confirming closes this sheet and selects the material, so the payment that follows
        // carries the flag as 1.
        study.findViewById(R.id.confirm_button).performClick();
        assertFalse(study.isShowing());
        assertEquals(1, payAndReadNotes(activity).getInt("is_studymaterial_selected"));
    }
}
