package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.UserSession;

import com.appx.core.viewmodel.AuthenticationViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Sign-in with Google; the account and push token go to socialSignIn. */
public class SignInActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public DeviceInfo deviceInfo;
    public UserSession loginPreferences;
    public ProgressBar progressBar;
    public String signInSource = "SignInActivity";
    public ActivityResultLauncher<android.content.Intent> googleSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        deviceInfo = new DeviceInfo(this);
        loginPreferences = new UserSession(this);
        progressBar = new ProgressBar(this);
        googleSignIn = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    /** Opens the Google account picker. */
    public void startSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignIn.launch(GoogleSignIn.getClient(this, options).getSignInIntent());
    }
}
