/*
 * Robolectric tests for the in-app update check and the push token, both run when MainActivity
 * starts. The update tests cast MainActivity.updateManager to FakeAppUpdateManager. The system
 * property "app.update.version" decides whether an update is offered, and the @After method clears
 * it.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.util.UserSession;

import com.appx.core.activity.MainActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInApiServer;

/** A3: the in-app update check at the start (update offered or not); A29: the push token asked for at the start. */
@RunWith(RobolectricTestRunner.class)
public class AreaAUpdateTest {

    /**
     * Seed with IN_APP_UPDATE switched on, shared by both update tests.
     */
    private static final String UPDATE_ON = "{\"configuration\": {\"configurationUpdated\": \"1\", \"basic\": {\"IN_APP_UPDATE\": \"1\"}}}";

    private StandInApiServer server;

    /**
     * Clearing the property keeps a version set by one test from reaching the next. The null check
     * lets teardown finish when a test failed before starting a server.
     */
    @After
    public void stop() {
        System.clearProperty("app.update.version");
        if (server != null) {
            server.stop();
        }
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void anUpdateOnOfferStartsTheFlexibleUpdateFlow() throws Exception {
        // Set before the server and the activity start, so it is in place when the check runs at
        // start-up.
        System.setProperty("app.update.version", "99");
        server = StandIn.startWith(UPDATE_ON);
        MainActivity activity = home();
        assertTrue(StandIn.waitFor(() -> activity.updateManager != null
                && ((FakeAppUpdateManager) activity.updateManager).isConfirmationDialogVisible()));
    }

    /**
     * With no version property, success is the "No Update Available" entry under tag AppLog, with
     * the fake's confirmation dialog still hidden.
     */
    @Test
    public void withNoUpdateOnOfferNoFlowStartsAndItIsLogged() throws Exception {
        server = StandIn.startWith(UPDATE_ON);
        MainActivity activity = home();
        assertTrue(StandIn.waitFor(() -> ShadowLog.getLogsForTag("AppLog").stream()
                .anyMatch(log -> "No Update Available".equals(log.msg))));
        assertTrue(!((FakeAppUpdateManager) activity.updateManager).isConfirmationDialogVisible());
    }

    /**
     * Waits for pushToken to hold a value. The token in the PUSH_MESSAGING preferences under
     * "TOKEN" must be non-null and equal both that value and the session's push token.
     */
    @Test
    public void theStartKeepsThisInstallsPushTokenInTheSession() throws Exception {
        server = StandIn.startWith("{}");
        MainActivity activity = home();
        assertTrue(StandIn.waitFor(() -> activity.pushToken.getValue() != null));
        String token = activity.getSharedPreferences("PUSH_MESSAGING", Context.MODE_PRIVATE).getString("TOKEN", null);
        assertNotNull(token);
        assertEquals(token, activity.pushToken.getValue());
        assertEquals(token, UserSession.getInstance().getPushToken());
    }
}
