package app.util;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Shared Google sign-in settings; callers create the single instance under the class lock. */
public class GoogleSignInHelper {

    public static GoogleSignInHelper instance;

    /** Sign-in with the Google account's email address. */
    public GoogleSignInOptions getSignInOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    }
}
