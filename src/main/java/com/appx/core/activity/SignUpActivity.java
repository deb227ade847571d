package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.UserSession;

import com.appx.core.viewmodel.AuthenticationViewModel;

/** Sign-up, also with a Google account; binding.progressBar shows while it runs. */
public class SignUpActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public DeviceInfo deviceInfo;
    public UserSession loginPreferences;
    public String signInSource = "SignUpActivity";
    public Binding binding;

    public static final class Binding {
        public final View progressBar;

        Binding(AppCompatActivity activity) {
            progressBar = new ProgressBar(activity);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        deviceInfo = new DeviceInfo(this);
        loginPreferences = new UserSession(this);
        binding = new Binding(this);
    }
}
