/*
 * Checks the notes that the counselling checkout hands to its payment screen, with and without
 * add-ons stored in app preferences. payWith starts the test server with a single counselling
 * record, opens CounsellingActivity, optionally stores the add-on JSON, taps the row and then the
 * Razorpay layout, and parses the notes out of the started checkout intent. Each test calls
 * payWith once, and stop() ends the server it started.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.CounsellingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** I23: the add-ons kept under COURSE_UPSELL_ITEMS are read back as a name-to-price map into the checkout notes. */
@RunWith(RobolectricTestRunner.class)
public class AreaIPaymentNotesTest {

    private StandInApiServer server;

    @After
    public void stop() {
        // The field stays null when payWith never got as far as starting a server, so the check
        // keeps the teardown from failing on top of the real error.
        if (server != null) {
            server.stop();
        }
    }

    /** Pays for the counselling session from its sheet and returns the checkout's notes. */
    private JsonObject payWith(String upsellItems) throws Exception {
        server = StandIn.startWith("{\"counselling\": [{\"cId\": \"9\", \"cTitle\": \"Career talk\", \"cPrice\": \"199\"}]}");
        CounsellingActivity activity = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        // Passing null writes nothing, so the checkout finds no stored add-ons at all; this is the
        // case the empty-notes test relies on.
        if (upsellItems != null) {
            // commit() writes synchronously, so the value is in place before the clicks below read
            // it.
            AppUtils.getAppPreferences(activity).edit().putString("COURSE_UPSELL_ITEMS", upsellItems).commit();
        }
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Records arrive asynchronously, so this polls until the row text shows rather than
        // tapping at once.
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Career talk")));
        AreaCCategorizedCourseTest.row(list, "Career talk").performClick();
        activity.paymentsBinding.razorpayLayout.performClick();
        // peek leaves the intent queued while polling; the get on the next line then takes it.
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        // OPTIONS carries the checkout options as a JSON string, and notes is an object inside it.
        return JsonParser.parseString(checkout.getStringExtra("OPTIONS")).getAsJsonObject().getAsJsonObject("notes");
    }

    @Test
    public void theKeptAddOnsGoWithTheOrderByNameAndPrice() throws Exception {
        JsonObject notes = payWith("{\"Book\": \"150\", \"Notes\": \"49\"}");
        // The names come back comma-joined in the stored order, e.g. the stored Book then Notes
        // give "Book,Notes".
        assertEquals("Book,Notes", notes.get("upsell_items").getAsString());
        // upsell_prices is itself JSON held in a string, so it is parsed a second time to read
        // each price by name.
        JsonObject prices = JsonParser.parseString(notes.get("upsell_prices").getAsString()).getAsJsonObject();
        assertEquals("150", prices.get("Book").getAsString());
        assertEquals("49", prices.get("Notes").getAsString());
    }

    @Test
    public void withNoAddOnsKeptTheirNotesAreEmpty() throws Exception {
        JsonObject notes = payWith(null);
        // With nothing stored, both notes are present as empty strings rather than missing.
        assertEquals("", notes.get("upsell_items").getAsString());
        assertEquals("", notes.get("upsell_prices").getAsString());
    }
}
