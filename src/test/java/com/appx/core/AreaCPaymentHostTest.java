/*
 * Robolectric tests that drive the payment entry points of several host screens and check the
 * checkout they start. Each test starts a StandInApiServer with canned JSON, builds the screen,
 * taps through the buy, book or coupon dialogs, then waits for an activity started for result and
 * reads its "OPTIONS" JSON extra: amount in paise, notes.item_id, coupon_code and other flags.
 * Shared state sits in app preferences (language, selected course, installment model), written
 * before the activity is built so that setup sees it. Row lookup, dialog text and the
 * unpaid-answer check come from helpers in the other Area test classes.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseActionHandler;
import app.folder.courses.PaymentOptionsFragment;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.ExoLiveActivity;
import com.appx.core.activity.FolderCourseExploreActivity;
import com.appx.core.activity.MyPurchaseActivity;
import com.appx.core.activity.PDFDynamicCategoryActivity;
import com.appx.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.appx.core.model.CourseModel;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** C1: what every paying screen sets up; C4 (case 4) in the PDF screen; C16 (ItemClickListener 12), C21, C27 (ItemClickListener 11) in the folder course page; C24 in the live class; C7, C27 (CourseActionListener 0): hosts the code doesn't name. */
@RunWith(RobolectricTestRunner.class)
public class AreaCPaymentHostTest {

    /**
     * Assigned at the start of every test and stopped after each one, so no server outlives its
     * test.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPayingScreenIsSecureSpeaksTheStoredLanguageAndBackCloses() throws Exception {
        server = StandIn.startWith("{}");
        // The language is stored before the screen is built, because the asserts below expect
        // setup to have already applied it.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("LANGUAGE", "hi").apply();
        // The screen changes the JVM-wide default locale, so the old default is saved here and
        // restored in finally; without that, later tests in the same process would run in Hindi.
        Locale before = Locale.getDefault();
        try {
            MyPurchaseActivity activity = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
            // FLAG_SECURE is one bit of the window flags, so masking and comparing with zero
            // checks that bit alone, whatever other flags are set.
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            assertEquals("hi", Locale.getDefault().getLanguage());
            assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A slider's live class (type 6) of a special course not bought: the class screen offers the course. */
    @Test
    public void buyOnAnUnpaidLiveClassOpensCheckoutInPaise() throws Exception {
        server = StandIn.startWith("{}");
        // The course reaches the screen as the specialCourseModel extra, parsed from JSON with
        // Gson, with isPaid "0" and price "499".
        Intent live = new Intent(RuntimeEnvironment.getApplication(), ExoLiveActivity.class).putExtra("specialClass", true)
                .putExtra("specialCourseModel", new com.google.gson.Gson().fromJson(
                        "{\"id\": \"14\", \"courseName\": \"Live Polity\", \"price\": \"499\", \"isPaid\": \"0\"}", CourseModel.class));
        ExoLiveActivity activity = Robolectric.buildActivity(ExoLiveActivity.class, live).setup().get();
        // The unpaid fragment is placed in android.R.id.content, so it is found by that container
        // id.
        FragmentLiveClassYoutubeUnpaid fragment = (FragmentLiveClassYoutubeUnpaid) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        fragment.getView().performClick();
        // Checkout does not start at once, so the test polls until an activity started for result
        // is queued; peek leaves it in the queue for the get on the next line.
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The price "499" in rupees becomes 49900 paise, that is 499 × 100.
        assertEquals(49900, options.getInt("amount"));
        assertEquals("Buying a Course : Live Polity", options.getString("description"));
        assertEquals(14, options.getJSONObject("notes").getInt("item_id"));
        AreaCCategorizedCourseTest.answersUnpaid(server, activity, checkout, "14");
    }

    /** No screen of the code adds this fragment: it sits in a paying screen here, for an item of its arguments. */
    @Test
    public void buyOpensTheCouponSheetWhoseCouponGoesWithTheCheckout() throws Exception {
        server = StandIn.startWith("{\"discount\": [{\"coupon_code\": \"TEN\", \"couponCode\": \"TEN\", \"couponMessage\": \"10 off\","
                + " \"flatPrice\": \"10\"}]}");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Item id 31 and price "99" are the values the asserts below read back from the checkout
        // notes and amount.
        PaymentOptionsFragment fragment = PaymentOptionsFragment.newInstance(31, 2, "Mock test pack", "99");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's views sit inside the activity's content, so the buy button is found
        // through the activity.
        activity.findViewById(R.id.buy_button).performClick();
        assertTrue(fragment.couponDialog.isShowing());
        assertEquals(View.VISIBLE, fragment.applyCouponView.getVisibility());
        fragment.applyCouponView.performClick();
        assertEquals(View.VISIBLE, fragment.couponLayout.getVisibility());
        // Submitting with an empty coupon field only shows a toast; the dialog stays as it is.
        fragment.submitCouponView.performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        // A code absent from the server's discount list ends in the "Invalid coupon" message.
        fragment.couponInput.setText("NOPE");
        fragment.submitCouponView.performClick();
        assertTrue(StandIn.waitFor(() -> "Invalid coupon".equals(fragment.couponMessageView.getText().toString())));
        fragment.couponInput.setText("TEN");
        fragment.submitCouponView.performClick();
        // The check uses endsWith, so only the tail of the message has to match the couponMessage
        // "10 off".
        assertTrue(StandIn.waitFor(() -> fragment.couponMessageView.getText().toString().endsWith("10 off")));
        // Paying from the coupon dialog closes it before checkout starts.
        fragment.couponDialog.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(fragment.couponDialog.isShowing());
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        JSONObject options = new JSONObject(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("OPTIONS"));
        // The amount stays the full 99 rupees (9900 paise) even with the flat-10 coupon applied;
        // the coupon goes only as notes.coupon_code.
        assertEquals(9900, options.getInt("amount"));
        assertEquals("TEN", options.getJSONObject("notes").getString("coupon_code"));
        assertEquals(31, options.getJSONObject("notes").getInt("item_id"));
    }

    /** With PDF notes not categorized, the PDF screen lists the notes themselves. */
    @Test
    public void aNoteBoughtFromACategoryScreenTakesItsTypedCoupon() throws Exception {
        // One note with id 4, price "600" and freeStatus "0", together with the flat-10 coupon
        // TEN.
        server = StandIn.startWith("{\"discount\": [{\"coupon_code\": \"TEN\", \"couponCode\": \"TEN\", \"flatPrice\": \"10\"}],"
                + " \"pdf_notes\": [{\"id\": \"4\", \"title\": \"Economy notes\", \"freeStatus\": \"0\", \"price\": \"600\"}]}");
        AreaBFolderCoursesTest.config("\"basic\": {\"PDF_NOTES_CATEGORIZED\": \"0\"}");
        PDFDynamicCategoryActivity activity = Robolectric.buildActivity(PDFDynamicCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Economy notes")));
        AreaCCategorizedCourseTest.row(list, "Economy notes").performClick();
        // The sheet shows the note's price with the rupee sign and two decimals.
        assertTrue(AreaCCategorizedCourseTest.dialogText().contains("\u20b9 600.00"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.submit_coupon).performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        // The coupon text field belongs to the activity, not to the sheet, yet the sheet's submit
        // button reads it.
        activity.couponEditText.setText("TEN");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // Paying only after the view model holds the discount makes the checkout notes carry
        // coupon_code TEN.
        assertTrue(StandIn.waitFor(() -> activity.paymentViewModel.getDiscount() != null));
        sheet.findViewById(R.id.razorpay_layout).performClick();
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        JSONObject notes = new JSONObject(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("OPTIONS"))
                .getJSONObject("notes");
        assertEquals("TEN", notes.getString("coupon_code"));
        assertEquals(4, notes.getInt("item_id"));
    }

    /** The folder course's new-UI page (opened on the course the folder list selected) holds the course details. */
    @Test
    public void theBookChoiceOfACourseGoesWithItsPaymentAndInstallmentsOpenTheirScreen() throws Exception {
        server = StandIn.startWith("{}");
        // The selected course carries a bookId and a bookModel priced 150, and that is what makes
        // buy open the book choice.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("SELECTED_COURSE", "{\"id\": \"12\","
                + " \"courseName\": \"Polity\", \"price\": \"900\", \"bookId\": \"2\", \"bookModel\": {\"price\": \"150\"}}").commit();
        FolderCourseExploreActivity activity = Robolectric.buildActivity(FolderCourseExploreActivity.class).setup().get();
        activity.findViewById(R.id.buy).performClick();
        Dialog books = ShadowDialog.getLatestDialog();
        // Confirming takes the book, and the notes then carry is_book_selected 1.
        books.findViewById(R.id.confirm_button).performClick();
        assertFalse(books.isShowing());
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        JSONObject notes = new JSONObject(shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("OPTIONS"))
                .getJSONObject("notes");
        assertEquals(1, notes.getInt("is_book_selected"));
        assertEquals(12, notes.getInt("item_id"));

        // Installments starts its screen with a plain start, not for result, and saves the course
        // JSON under COURSE_INSTALLMENT_MODEL.
        activity.findViewById(R.id.installments).performClick();
        assertEquals(CourseInstallmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Gson writes compact JSON, so the saved model holds "id":"12" with no spaces.
        assertTrue(AppUtils.getAppPreferences(activity).getString("COURSE_INSTALLMENT_MODEL", "").contains("\"id\":\"12\""));
    }

    /** Nothing creates CourseActionHandler: it is set on a list of the course screen it takes, and its row tapped. */
    @Test
    public void theInstallmentsRowOfACourseOpensItsInstallmentScreen() throws Exception {
        server = StandIn.startWith("{}");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        CourseModel course = new Gson().fromJson("{\"id\": \"12\", \"courseName\": \"Polity\", \"price\": \"900\"}", CourseModel.class);
        // The test builds its own list with the handler as adapter and makes it the whole content
        // view, so the single course is the list's only row.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CourseActionHandler(activity, Collections.singletonList(course), null, activity));
        activity.setContentView(list);
        // The result of the wait is not asserted; it only gives layout time to bind the one row
        // before it is tapped.
        StandIn.waitFor(() -> list.getChildCount() == 1);
        // The row's item_subtitle view is the one that opens the installment screen.
        list.getChildAt(0).findViewById(R.id.item_subtitle).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInstallmentActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(activity).getString("COURSE_INSTALLMENT_MODEL", "").contains("\"courseName\":\"Polity\""));
    }
}
