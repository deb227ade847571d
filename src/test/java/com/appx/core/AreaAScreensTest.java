/*
 * Robolectric tests of the intro, opening, sign-in, sign-up, referral and change-password screens.
 * Each test builds its activity, clicks a button and checks the next started intent. Buttons of
 * screens built in code are found by their visible text through the button helper. Only the two
 * Google tests start a server, so stopServer checks for null.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.util.UserSession;

import com.appx.core.activity.ChangePasswordActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.OTPSignInActivity;
import com.appx.core.activity.OTPSignUpActivity;
import com.appx.core.activity.OnBoardingActivity;
import com.appx.core.activity.OpeningActivity;
import com.appx.core.activity.ReferralActivity;
import com.appx.core.activity.SignInActivity;
import com.appx.core.activity.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

/** A16-A18, A22-A25, A34, A35: the intro, the sign-in screens and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class AreaAScreensTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Takes the next intent the activity started; each call consumes one, so a second call returns
     * the following intent or null.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The button of a screen built from code, found by its text. */
    private static View button(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case;
        // the first match is used, and none found throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void theIntroShowsItsPagesAndItsButtonOpensTheOpeningScreenThenThePhoneSignUp() {
        OnBoardingActivity intro = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // The intro pager holds two pages, and the first page's image background must come from
        // app_logo.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView page = ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.image);
        assertEquals(R.drawable.app_logo, shadowOf(page.getBackground()).getCreatedFromResId());
        intro.findViewById(R.id.get_started).performClick();
        assertEquals(OpeningActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        // The get-started click must both start OpeningActivity and finish the intro.
        assertTrue(intro.isFinishing());

        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        button(opening, "Sign Up").performClick();
        Intent started = nextStarted(opening);
        // Sign Up leads to the OTP sign-in screen, with the activity extra marking the request as
        // coming from sign-up.
        assertEquals(OTPSignInActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SignUpActivity", started.getStringExtra("activity"));
    }

    @Test
    public void theBackButtonsCloseChangePasswordAndPhoneSignUp() {
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // backButton is a field of each activity, and clicking it must finish the screen.
        password.backButton.performClick();
        assertTrue(password.isFinishing());
        OTPSignUpActivity signUp = Robolectric.buildActivity(OTPSignUpActivity.class).setup().get();
        signUp.backButton.performClick();
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void referralSharesItsMessageAndSignUpDialsSupport() {
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        button(referral, "Refer a friend").performClick();
        Intent share = nextStarted(referral);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the activity's own shareMessage field, which must also contain the
        // download wording.
        assertEquals(referral.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(referral.shareMessage.contains("Download the"));

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        button(signUp, "Call support").performClick();
        Intent dial = nextStarted(signUp);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the support number filled in.
        assertEquals("tel:5550100199", dial.getDataString());
    }

    @Test
    public void googleSignInOpensThePickerAndThePickedAccountSignsInWithThePushToken() throws Exception {
        server = StandIn.startWith("{\"users\": [{\"userid\": \"8\", \"name\": \"Meera\", \"email\": \"meera@example.org\","
                + " \"phone\": \"5550100188\"}]}");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        button(activity, "Sign in with Google").performClick();
        // The picker intent is captured so that the result can be delivered back against it.
        Intent picker = nextStarted(activity);
        assertNotNull(picker);
        // The result carries an account for the picked address under the googleSignInAccount
        // extra.
        Intent picked = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("meera@example.org", "com.google")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        // Finishing is polled for because the sign-in goes through the server first.
        assertTrue(StandIn.waitFor(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        UserSession session = new UserSession(activity);
        // The session holds the server's user id and name for that account.
        assertEquals("8", session.getUserId());
        assertEquals("Meera", session.getName());
        // the push token of this install was kept before the sign-in went out
        assertEquals(36, session.getPushToken().length());
    }

    @Test
    public void googleSignUpSignsANewAccountUpThroughTheServer() throws Exception {
        // An empty server means the account is new, so sign-up must create it.
        server = StandIn.startWith("{}");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        button(activity, "Sign up with Google").performClick();
        Intent picked = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("dev@example.org", "com.google")));
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, picked);
        assertTrue(StandIn.waitFor(activity::isFinishing));
        // The first row of the users table is the new account, and its source field records
        // SignUpActivity.
        assertEquals("dev@example.org", server.table("users").get(0).getAsJsonObject().get("email").getAsString());
        assertEquals("dev@example.org", new UserSession(activity).getEmail());
        assertEquals("SignUpActivity", server.table("users").get(0).getAsJsonObject().get("source").getAsString());
    }

    @Test
    public void theFacebookLinkUsesTheAppsPrefixOnlyWhenANewEnoughAppIsInstalled() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        button(activity, "Facebook").performClick();
        // With no Facebook app installed, the link intent's data string is empty.
        assertEquals("", nextStarted(activity).getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installs the app with this version code, after which the same button gives the
        // app-prefix link.
        facebook.versionCode = 3002850;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        button(activity, "Facebook").performClick();
        assertEquals("fb://facewebmodal/f?href=", nextStarted(activity).getDataString());
        // For Instagram, only the VIEW action is checked.
        button(activity, "Instagram").performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
    }
}
