/*
 * Robolectric tests of the start-up pop-ups. homeWithPopUps serves a configuration with continuous
 * pop-ups turned on plus a popups list, builds MainActivity and waits until a dialog shows. Each
 * test taps the dialog's layout and checks which screen its typeFlag opens and with which extras.
 * Two tests then go on into the opened store and folder-course screens, using rows added to server
 * tables after start.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.StoreActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInApiServer;

/** A4, A5: the start-up pop-up dialog and the tap on its card, routed by typeFlag. */
@RunWith(RobolectricTestRunner.class)
public class AreaAPopUpTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity homeWithPopUps(String popUps) throws Exception {
        // The pop-up objects are spliced into the popups array as raw JSON, so callers pass
        // comma-separated objects.
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\","
                + " \"basic\": {\"CONTINUOUS_POP_UPS\": \"1\"}}, \"popups\": [" + popUps + "]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return activity;
    }

    @Test
    public void tappingACoursePopUpClosesItAndOpensTheSliderCourseWithItsIds() throws Exception {
        MainActivity activity = homeWithPopUps("{\"typeFlag\": \"1\", \"itemId\": \"42\", \"title\": \"Polity batch\","
                + " \"url\": \"https://x.org/p\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The whole card layout is the tap target, and the tap must both close the dialog and
        // start the screen.
        dialog.findViewById(R.id.layout).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), started.getComponent().getClassName());
        // The pop-up's itemId travels as the id extra and its typeFlag as the type extra, both as
        // strings.
        assertEquals("42", started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("type"));
        assertEquals("https://x.org/p", started.getStringExtra("url"));
    }

    @Test
    public void aStorePopUpOpensTheStoreAndAnUnknownFlagOnlyCloses() throws Exception {
        // Two pop-ups are queued: typeFlag 6 first, which opens nothing, then 8, which opens the
        // store.
        MainActivity activity = homeWithPopUps("{\"typeFlag\": \"6\", \"itemId\": \"3\", \"title\": \"Notice\"},"
                + " {\"typeFlag\": \"8\", \"itemId\": \"9\", \"title\": \"Books sale\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.layout).performClick();
        // A null next activity shows that flag 6 only closed the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // closing the first shows the next one
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9", started.getStringExtra("id"));
        // F16: the store shows that item once it is loaded
        server.table("store").add(JsonParser.parseString("{\"id\": \"9\", \"title\": \"Polity book\", \"price\": \"400\", \"discountPrice\": \"300\"}"));
        // StoreActivity is built from the captured intent, so it receives the id 9 extra.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, started).setup().get();
        assertTrue(StandIn.waitFor(() -> store.contentLayout.getVisibility() == View.VISIBLE));
        assertTrue(Start.textOf(store.contentLayout).contains("Polity book"));
        // The shown price is the discountPrice of 300 with the rupee sign, not the list price of
        // 400.
        assertTrue(Start.textOf(store.contentLayout).contains("\u20b9 300"));
    }

    @Test
    public void aFolderCoursePopUpOpensTheCourseWhoseCheckoutTakesACoupon() throws Exception {
        MainActivity activity = homeWithPopUps("{\"typeFlag\": \"7\", \"itemId\": \"8\", \"title\": \"Folder batch\"}");
        // The course and the coupon are added before the tap, so the opened course can load them.
        server.table("folder_courses").add(JsonParser.parseString("{\"id\": \"8\", \"courseName\": \"Polity folder\", \"price\": \"600\"}"));
        server.table("discount").add(JsonParser.parseString("{\"coupon_code\": \"SAVE50\", \"couponCode\": \"SAVE50\", \"flatPrice\": \"50\"}"));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        FolderNewCourseDetailActivity course = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, started).setup().get();
        assertTrue(StandIn.waitFor(() -> Start.textOf(course.content).contains("Polity folder")));
        // Taps Buy by its text through another test class's helper, which returns whether a
        // matching view was found.
        assertTrue(AreaBOpenersTest.tap(course.content, "Buy"));
        course.paymentsBinding.applyCouponButton.performClick();
        assertEquals(View.VISIBLE, course.paymentsBinding.couponLayout.getVisibility());
        course.paymentsBinding.couponText.setText("SAVE50");
        course.paymentsBinding.submitCouponLayout.performClick();
        // Price 600 less the flat 50 of SAVE50 gives 550.00, which the dialog text must show.
        assertTrue(StandIn.waitFor(() -> AreaCCategorizedCourseTest.dialogText().contains("\u20b9 550.00")));
    }
}
