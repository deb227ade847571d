package app.ui.click;

import com.appx.core.activity.SignInActivity;

/** Google sign-in on SignInActivity: the push-token result (ResultCallback 1) finishes the social sign-in for this activity. */
public final class GoogleSignInCallback {
    public final SignInActivity activity;

    public GoogleSignInCallback(SignInActivity activity) {
        this.activity = activity;
    }
}
