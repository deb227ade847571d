/*
 * Builds its screen in code: an OtpTextView above a Verify button. The view model and the "phone"
 * extra are stored before the button gets ScreenClickListener case 22. showLoading puts up a
 * blocking progress dialog and keeps it in progressDialog so it can be dismissed later.
 */
package com.appx.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.AuthenticationViewModel;

import in.aabhasjindal.otptextview.OtpTextView;

/** Checks the 4-digit OTP sent to extra "phone". */
public class OTPAuthenticationActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public String phoneNumber;
    public ProgressDialog progressDialog;
    public Binding binding;

    public static final class Binding {
        public final LinearLayout root;
        /**
         * Declared as a plain View but holds an OtpTextView, so a cast is needed to reach its OTP
         * methods.
         */
        public final View otpView;
        public final Button verifyButton;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            otpView = new OtpTextView(activity);
            verifyButton = new Button(activity);
            verifyButton.setText("Verify");
            root.addView(otpView);
            root.addView(verifyButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        phoneNumber = getIntent().getStringExtra("phone");
        binding = new Binding(this);
        setContentView(binding.root);
        binding.verifyButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 22));
    }

    /** Shows a non-cancelable "Verifying OTP..." dialog while the check runs. */
    public void showLoading() {
        // Every call creates a new dialog and overwrites the field, so the field refers only to
        // the latest dialog shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying OTP...");
        // Back presses and touches outside the dialog do not close it; only code can dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
