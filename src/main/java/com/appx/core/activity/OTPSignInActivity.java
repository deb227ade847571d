/*
 * Builds a phone sign-in screen in code: a phone-number field above a Send OTP button. onCreate
 * stores the AuthenticationViewModel and an unshown ProgressDialog in fields, then attaches
 * ScreenClickListener case 23 to the button. phoneNumber is declared here but not set in this
 * class.
 */
package com.appx.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.AuthenticationViewModel;

/** Phone sign-in: sends an OTP to the typed 10-digit number (extra "activity" names the caller). */
public class OTPSignInActivity extends AppCompatActivity {
    public AuthenticationViewModel viewModel;
    public String phoneNumber;
    public ProgressDialog progressDialog;
    public Binding binding;

    public static final class Binding {
        public final LinearLayout root;
        /**
         * Declared as a View but holds the EditText built just above, so reading its text needs a
         * cast.
         */
        public final View phoneInput;
        public final Button sendButton;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            EditText phone = new EditText(activity);
            // The phone input type brings up the dialer-style keyboard; the number of digits is
            // not limited here.
            phone.setInputType(InputType.TYPE_CLASS_PHONE);
            phone.setHint("Phone number");
            phoneInput = phone;
            sendButton = new Button(activity);
            sendButton.setText("Send OTP");
            root.addView(phoneInput);
            root.addView(sendButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // Created in advance but not shown, ready to be shown while the OTP request runs.
        progressDialog = new ProgressDialog(this);
        binding = new Binding(this);
        setContentView(binding.root);
        binding.sendButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 23));
    }
}
