/*
 * Offers a Google sign-up button and a call-support button below a hidden progress bar, all built
 * in code by Binding. onCreate registers googleSignUp before the activity starts; a tap on the
 * button then launches the Google picker. The result callback reads the account, fetches this
 * install's push token and passes both to ResultCallback 2 together with this activity. It follows
 * SignInActivity's flow, except that ResultCallback gets the activity directly instead of a
 * GoogleSignInCallback, and kind 2 instead of 1.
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

import app.util.UserSession;

import app.ui.click.ResultCallback;

import com.appx.core.viewmodel.AuthenticationViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.messaging.FirebaseMessaging;

import messaging.TokenResult;

/** Sign-up, also with a Google account; binding.progressBar shows while it runs. */
public class SignUpActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public DeviceInfo deviceInfo;
    public UserSession loginPreferences;
    /**
     * A fixed label for this screen, as SignInActivity keeps its own.
     */
    public String signInSource = "SignUpActivity";
    public Binding binding;
    public ActivityResultLauncher<android.content.Intent> googleSignUp;

    /**
     * Views built in code; progressBar starts hidden and sits above both buttons.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final View progressBar;
        public final Button callSupport;
        public final Button googleSignUp;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            progressBar = new ProgressBar(activity);
            progressBar.setVisibility(View.GONE);
            callSupport = new Button(activity);
            callSupport.setText("Call support");
            googleSignUp = new Button(activity);
            googleSignUp.setText("Sign up with Google");
            root.addView(progressBar);
            root.addView(googleSignUp);
            root.addView(callSupport);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        deviceInfo = new DeviceInfo(this);
        loginPreferences = new UserSession(this);
        binding = new Binding(this);
        setContentView(binding.root);
        // The support tap is handled by ScreenClickListener 28, which is given this activity.
        binding.callSupport.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 28));
        // the picked account and this install's push token finish the sign-up (ResultCallback 2)
        googleSignUp = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                // getResult throws ApiException when no account comes back, for example when the
                // picker is cancelled, and the toast is shown instead.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
                FirebaseMessaging.getInstance().getToken().continueWith(task -> new TokenResult(task.getResult()))
                        .addOnSuccessListener(new ResultCallback(this, account, 2));
            } catch (ApiException e) {
                Toast.makeText(this, "Google sign-in failed", Toast.LENGTH_SHORT).show();
            }
        });
        // The launcher is registered earlier in onCreate, so it is valid by the time any tap
        // arrives. The options request the email along with the default sign-in.
        binding.googleSignUp.setOnClickListener(v -> googleSignUp.launch(GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).getSignInIntent()));
    }
}
