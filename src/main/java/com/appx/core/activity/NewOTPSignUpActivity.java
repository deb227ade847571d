/*
 * Builds a profile form in code rather than from a layout: six text fields, a state spinner filled
 * from R.array.states, a hidden progress bar and a Submit button, stacked vertically. onCreate
 * first obtains the AuthenticationViewModel, a UserSession and the "phone" extra into public
 * fields. Only after that does it attach ScreenClickListener case 20 to the button, so those
 * fields are already set whenever a tap is handled.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.UserSession;

import com.appx.core.viewmodel.AuthenticationViewModel;

/** Completes the profile after OTP sign-up (extra "phone") and sends it with updateProfileThroughOTP. */
public class NewOTPSignUpActivity extends AppCompatActivity {
    public AuthenticationViewModel authenticationViewModel;
    public UserSession loginManager;
    public String phoneNumber;
    public Binding binding;

    /**
     * Holds the views of the form. The constructor creates them and adds them to root, so their
     * order on screen follows the order of construction.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final EditText nameInput;
        public final EditText emailInput;
        public final EditText passwordInput;
        public final EditText districtInput;
        public final EditText info1Input;
        public final EditText info2Input;
        public final Spinner stateSpinner;
        public final ProgressBar progressBar;
        public final Button submitButton;

        /**
         * The six field() calls add their EditTexts first; the spinner, progress bar and button
         * follow below them.
         */
        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            nameInput = field(activity, "Name");
            emailInput = field(activity, "Email");
            passwordInput = field(activity, "Password");
            districtInput = field(activity, "District");
            info1Input = field(activity, "Info 1");
            info2Input = field(activity, "Info 2");
            stateSpinner = new Spinner(activity);
            stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                    activity.getResources().getStringArray(com.speedycurrent.speedycurrentaffairs2019.R.array.states)));
            progressBar = new ProgressBar(activity);
            // GONE means the bar takes no space until something makes it visible.
            progressBar.setVisibility(View.GONE);
            submitButton = new Button(activity);
            submitButton.setText("Submit");
            root.addView(stateSpinner);
            root.addView(progressBar);
            root.addView(submitButton);
        }

        /**
         * Adding the view to root is a side effect, so root must already exist, as it does from
         * the first line of the constructor. Each call appends one row, in the order of the calls.
         */
        private EditText field(AppCompatActivity activity, String hint) {
            EditText input = new EditText(activity);
            input.setHint(hint);
            root.addView(input);
            return input;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        loginManager = new UserSession(this);
        phoneNumber = getIntent().getStringExtra("phone");
        binding = new Binding(this);
        setContentView(binding.root);
        // Attached last, after the view model, session and phone number are set.
        binding.submitButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 20));
    }
}
