/*
 * Builds a vertical screen with a hidden progress bar, four buttons and a sign-up button. Each of
 * the four buttons gets a SignInClickListener whose kind is its index: 0 for Google, 1 for
 * Facebook, 2 for Instagram, 3 for Telegram. startSignIn launches the Google picker through
 * googleSignIn. The result callback reads the account, fetches the push token and hands both to
 * ResultCallback 1, which wraps a GoogleSignInCallback. The launcher is registered in onCreate,
 * before the activity starts, as the Activity Result API requires.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.click.GoogleSignInCallback;
import app.ui.click.ResultCallback;
import app.ui.click.SignInClickListener;
import app.util.UserSession;

import com.appx.core.viewmodel.AuthenticationViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import messaging.TokenResult;

/** Sign-in with Google; the account and push token go to socialSignIn. Below, the social links. */
public class SignInActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public DeviceInfo deviceInfo;
    public UserSession loginPreferences;
    public ProgressBar progressBar;
    /**
     * A fixed label naming this screen; SignUpActivity keeps "SignUpActivity" in the same field.
     */
    public String signInSource = "SignInActivity";
    public ActivityResultLauncher<android.content.Intent> googleSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        deviceInfo = new DeviceInfo(this);
        loginPreferences = new UserSession(this);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        // the picked account and this install's push token finish the sign-in (ResultCallback 1)
        googleSignIn = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // getResult with ApiException.class throws when the picker returns no account, for
            // example when the user backs out, and the catch shows the toast instead.
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                        .getResult(com.google.android.gms.common.api.ApiException.class);
                // continueWith wraps the token in a TokenResult. If the token task failed,
                // task.getResult() throws there, the resulting task fails, and the success
                // listener does not run.
                FirebaseMessaging.getInstance().getToken().continueWith(task -> new TokenResult(task.getResult()))
                        .addOnSuccessListener(new ResultCallback(new GoogleSignInCallback(this), account, 1));
            } catch (com.google.android.gms.common.api.ApiException e) {
                Toast.makeText(this, "Google sign-in failed", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(progressBar);
        String[] labels = {"Sign in with Google", "Facebook", "Instagram", "Telegram"};
        // kind is the index into labels, which is how the listener tells the buttons apart. New
        // labels must go at the end to keep the existing kinds unchanged.
        for (int kind = 0; kind < labels.length; kind++) {
            Button button = new Button(this);
            button.setText(labels[kind]);
            button.setOnClickListener(new SignInClickListener(this, kind));
            root.addView(button);
        }
        Button signUp = new Button(this);
        signUp.setText("Sign up");
        // signing up as the configuration says: by phone (the OTP screens), with the extra fields (district) or with Google
        signUp.setOnClickListener(v -> startActivity(app.config.ConfigHelper.isOtpSignup()
                ? new android.content.Intent(this, OTPSignInActivity.class).putExtra("activity", "SignUpActivity")
                : app.config.ConfigHelper.isDistrictFieldInSignup() ? new android.content.Intent(this, SignUpWithExtraFieldsActivity.class)
                : new android.content.Intent(this, SignUpActivity.class)));
        root.addView(signUp);
        setContentView(root);
    }

    /** Opens the Google account picker. */
    public void startSignIn() {
        // requestEmail makes the picked account carry the email address as well as the default
        // profile.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignIn.launch(GoogleSignIn.getClient(this, options).getSignInIntent());
    }
}
