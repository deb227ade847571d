/*
 * Robolectric tests of the home screen's start-up update check and of DynamicLinksActivity. That
 * activity keeps a deep link's type and id in the IS_DEEP_LINK preferences and then opens
 * MainActivity. The update tests run against a server seeded with configuration. The link tests
 * start no server, so stopServer skips a null one.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.appx.core.activity.DynamicLinksActivity;
import com.appx.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** A2: the in-app update check at the start; A28: deep links stored and routed home. */
@RunWith(RobolectricTestRunner.class)
public class AreaAHomeTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds MainActivity and waits until ConfigHelper reports the configuration as updated, so
     * the update checks see the served basic settings.
     */
    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(app.config.ConfigHelper::isConfigurationUpdated));
        return activity;
    }

    @Test
    public void withInAppUpdateOnTheStartBuildsTheUpdateManagerAndListensForItsProgress() throws Exception {
        // An IN_APP_UPDATE value of "1", alongside configurationUpdated "1", is the case that must
        // create the manager.
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\", \"basic\": {\"IN_APP_UPDATE\": \"1\"}}}");
        MainActivity activity = home();
        // The manager is polled for because it appears asynchronously; once it exists, the
        // listener must already be set.
        assertTrue(StandIn.waitFor(() -> activity.updateManager != null));
        assertNotNull(activity.updateListener);
    }

    @Test
    public void withInAppUpdateOffNoUpdateManagerIsMade() throws Exception {
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\", \"basic\": {\"IN_APP_UPDATE\": \"0\"}}}");
        MainActivity activity = home();
        // Checked right after home() returns, when the configuration has already been applied.
        assertNull(activity.updateManager);
    }

    /**
     * Starts DynamicLinksActivity as if a VIEW intent for the given link had been opened.
     */
    private static DynamicLinksActivity openLink(String link) {
        return Robolectric.buildActivity(DynamicLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                .setup().get();
    }

    @Test
    public void aPathLinkStoresItsTypeAndIdThenOpensHomeAfterASecond() {
        // A path link /test-series/77 stores the type test-series and puts its id under the key
        // test.
        DynamicLinksActivity activity = openLink("https://speedy.page.link/test-series/77");
        assertTrue(StandIn.waitFor(activity::isFinishing));
        SharedPreferences prefs = activity.getSharedPreferences("IS_DEEP_LINK", 0);
        assertEquals("true", prefs.getString("isdeeplink", null));
        assertEquals("test-series", prefs.getString("type", null));
        assertEquals("77", prefs.getString("test", null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aQueryLinkIsNormalisedAndAnUnknownTypeIsNotStored() {
        // In the query form, type book is stored as books and the id stays under the book key.
        DynamicLinksActivity book = openLink("https://speedy.page.link/?type=book&book=42");
        assertTrue(StandIn.waitFor(book::isFinishing));
        SharedPreferences prefs = book.getSharedPreferences("IS_DEEP_LINK", 0);
        assertEquals("books", prefs.getString("type", null));
        assertEquals("42", prefs.getString("book", null));
        // Only the link's own key is written; a course key stays absent.
        assertNull(prefs.getString("course", null));

        // Clears the stored link so the next check cannot see the previous type.
        prefs.edit().clear().commit();
        DynamicLinksActivity unknown = openLink("https://speedy.page.link/videos/5");
        // Advances the main looper by two seconds, past the one-second delay, to show that an
        // unknown type never finishes the activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(unknown.isFinishing());
        assertNull(prefs.getString("type", null));
    }

    @Test
    public void aKnownTypeWithNoIdOrALinkWithNoTypeIsNotStored() {
        // Covers a known type with no id and a link with no path; neither may finish the activity
        // or store a type.
        for (String link : new String[] {"https://speedy.page.link/books", "https://speedy.page.link/"}) {
            DynamicLinksActivity activity = openLink(link);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertFalse(activity.isFinishing());
            assertNull(activity.getSharedPreferences("IS_DEEP_LINK", 0).getString("type", null));
        }
    }
}
