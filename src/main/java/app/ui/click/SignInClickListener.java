/*
 * Handles the sign-in screen's buttons by kind. Kind 0 starts sign-in on the activity, kind 1
 * opens a URL built by AppUtils from the activity, and every other kind opens the same fixed
 * argument through AppUtils.openUrl.
 */
package app.ui.click;

import android.view.View;

import com.appx.core.activity.SignInActivity;

import app.util.AppUtils;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        SignInActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.startSignIn();
                return;
            }
            case 1: {
                // If building or opening the URL throws, the same call used by kind 2 runs instead
                // and the stack trace is printed.
                try {
                    AppUtils.openUrl(activity, AppUtils.getFacebookUrlPrefix(activity));
                } catch (Exception e) {
                    AppUtils.openUrl(activity, "");
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                AppUtils.openUrl(activity, "");
                return;
            }
            // Every kind from 3 upward behaves exactly like kind 2.
            default: {
                AppUtils.openUrl(activity, "");
                return;
            }
        }
    }

    public SignInClickListener(SignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
