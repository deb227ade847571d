/*
 * Robolectric tests that drive the phone sign-in screen, the code-entry screen and the new-user
 * profile form against a server seeded from a JSON string in each test. They check dialogs,
 * toasts, field errors, the next started activity, the saved UserSession and the server's tables.
 * Each test sets `server` through StandIn.startWith, and the @After method stops it, so every test
 * must start one. Results that arrive after a request are awaited with StandIn.waitFor instead of
 * being asserted at once.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.util.UserSession;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewOTPSignUpActivity;
import com.appx.core.activity.OTPAuthenticationActivity;
import com.appx.core.activity.OTPSignInActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** A19-A21: sign-in by phone, the one-time code and the new user's profile, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AreaASignInTest {

    /**
     * Set by each test; stopServer dereferences it without a null check, so a test that starts no
     * server fails in teardown.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the class name of the next intent Robolectric recorded for the activity, or null
     * when none was started. Robolectric removes the intent it returns, so a second call yields
     * the following one.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Builds the code screen with the phone as the "phone" extra and types the code into the first
     * child of the otp view, which is cast to a ViewGroup and taken to hold the EditText. It then
     * taps verify and returns without waiting, so callers wait for any result themselves.
     */
    private static OTPAuthenticationActivity codeScreen(String phone, String code) {
        OTPAuthenticationActivity activity = Robolectric.buildActivity(OTPAuthenticationActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        ((EditText) ((ViewGroup) activity.binding.otpView).getChildAt(0)).setText(code);
        activity.binding.verifyButton.performClick();
        return activity;
    }

    /**
     * "5550100123" has ten digits and passes the check. The progress dialog's text is read
     * straight after the click, the test waits for the dialog to close, then it reads the phone
     * stored in the server's otp table and the extra passed to the code screen.
     */
    @Test
    public void aTenDigitPhoneGetsACodeFromTheServerAndOpensTheCodeScreen() throws Exception {
        server = StandIn.startWith("{}");
        OTPSignInActivity activity = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        ((EditText) activity.binding.phoneInput).setText("5550100123");
        activity.binding.sendButton.performClick();
        assertTrue(Start.textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sending OTP..."));
        // The dialog closing is taken as the end of the request, so the server table and the
        // started intent are read only after this point.
        assertTrue(StandIn.waitFor(() -> !activity.progressDialog.isShowing()));
        assertEquals("5550100123", server.table("otp").get(0).getAsJsonObject().get("phone").getAsString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OTPAuthenticationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550100123", started.getStringExtra("phone"));
    }

    /**
     * "555010012" has nine digits; the toast shows the refusal, and an empty otp table shows that
     * nothing was recorded on the server.
     */
    @Test
    public void aPhoneThatIsNotTenDigitsIsRefusedWithoutACall() throws Exception {
        server = StandIn.startWith("{}");
        OTPSignInActivity activity = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        ((EditText) activity.binding.phoneInput).setText("555010012");
        activity.binding.sendButton.performClick();
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("otp").size());
    }

    /**
     * The server holds code 4821 for the phone and has no users. The right code finishes the
     * screen and opens the profile form, and the session token must equal the token on the user
     * row the server created.
     */
    @Test
    public void theIssuedCodeSignsANewUserInAndOpensTheProfileForm() throws Exception {
        server = StandIn.startWith("{\"otp\": [{\"phone\": \"5550100123\", \"otp\": \"4821\"}]}");
        OTPAuthenticationActivity activity = codeScreen("5550100123", "4821");
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals(NewOTPSignUpActivity.class.getName(), nextStarted(activity));
        UserSession session = new UserSession(activity);
        assertEquals("5550100123", session.getPhone());
        assertEquals(server.table("users").get(0).getAsJsonObject().get("token").getAsString(), session.getToken());
    }

    /**
     * Two separate code screens are used. 2222 against the stored 1111 leaves the first screen
     * open with an "Invalid OTP" toast. 1111 on a fresh screen opens MainActivity because the
     * users table already holds the phone, and the session takes the stored name "Asha".
     */
    @Test
    public void aKnownUserGoesHomeAndAWrongCodeIsRefused() throws Exception {
        server = StandIn.startWith("{\"otp\": [{\"phone\": \"5550100124\", \"otp\": \"1111\"}],"
                + " \"users\": [{\"userid\": \"3\", \"name\": \"Asha\", \"phone\": \"5550100124\"}]}");
        OTPAuthenticationActivity wrong = codeScreen("5550100124", "2222");
        assertTrue(StandIn.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(wrong.isFinishing());
        OTPAuthenticationActivity right = codeScreen("5550100124", "1111");
        assertTrue(StandIn.waitFor(right::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted(right));
        assertEquals("Asha", new UserSession(right).getName());
    }

    /**
     * "482" has three digits, so the error is set on the EditText itself, and the users table
     * stays empty.
     */
    @Test
    public void aCodeShorterThanFourDigitsMarksTheFieldWithoutACall() throws Exception {
        server = StandIn.startWith("{\"otp\": [{\"phone\": \"5550100123\", \"otp\": \"4821\"}]}");
        OTPAuthenticationActivity activity = codeScreen("5550100123", "482");
        assertEquals("Invalid OTP", ((EditText) ((ViewGroup) activity.binding.otpView).getChildAt(0)).getError());
        assertEquals(0, server.table("users").size());
    }

    /**
     * The session is seeded with userid 5 and token t5, matching the server row, so the submit
     * updates that row. " Ravi Kumar " is expected back trimmed, and spinner position 6 is
     * expected to be stored as "Delhi".
     */
    @Test
    public void theProfileFormSendsNameAndStateToTheSignedInUserAndGoesHome() throws Exception {
        server = StandIn.startWith("{\"users\": [{\"userid\": \"5\", \"phone\": \"5550100123\", \"token\": \"t5\"}]}");
        UserSession.getInstance().saveUser("5", "", "", "5550100123", "t5");
        NewOTPSignUpActivity activity = Robolectric.buildActivity(NewOTPSignUpActivity.class,
                new Intent().putExtra("phone", "5550100123")).setup().get();
        activity.binding.nameInput.setText("  Ravi Kumar ");
        activity.binding.emailInput.setText("ravi@example.org");
        activity.binding.stateSpinner.setSelection(6);
        activity.binding.submitButton.performClick();
        // Read straight after the click, before the request can complete.
        assertFalse(activity.binding.submitButton.isEnabled());
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        JsonObject user = server.table("users").get(0).getAsJsonObject();
        assertEquals("Ravi Kumar", user.get("name").getAsString());
        assertEquals("Delhi", user.get("state").getAsString());
        assertEquals("Ravi Kumar", new UserSession(activity).getName());
    }

    /**
     * The first submit has an empty name and expects the enter_your_name text. The second has a
     * name but no state and expects please_select_state. Afterwards no screen is started and the
     * server row still has no name.
     */
    @Test
    public void theProfileFormAsksForTheNameThenTheStateBeforeSending() throws Exception {
        server = StandIn.startWith("{\"users\": [{\"userid\": \"5\", \"phone\": \"5550100123\", \"token\": \"t5\"}]}");
        NewOTPSignUpActivity activity = Robolectric.buildActivity(NewOTPSignUpActivity.class,
                new Intent().putExtra("phone", "5550100123")).setup().get();
        // The whole window is searched, so the messages are found wherever they are shown, not
        // only inside the binding's views.
        View root = activity.getWindow().getDecorView();
        activity.binding.submitButton.performClick();
        assertTrue(StandIn.waitFor(() -> Start.textOf(root).contains(activity.getString(
                com.speedycurrent.speedycurrentaffairs2019.R.string.enter_your_name))));
        activity.binding.nameInput.setText("Ravi");
        activity.binding.submitButton.performClick();
        assertTrue(StandIn.waitFor(() -> Start.textOf(root).contains(activity.getString(
                com.speedycurrent.speedycurrentaffairs2019.R.string.please_select_state))));
        assertNull(nextStarted(activity));
        assertFalse(server.table("users").get(0).getAsJsonObject().has("name"));
    }
}
