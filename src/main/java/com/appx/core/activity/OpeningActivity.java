package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/** The screen after the intro: its button starts the sign-up by phone. */
public class OpeningActivity extends AppCompatActivity {
    public Button signUpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signUpButton = new Button(this);
        signUpButton.setText("Sign Up");
        setContentView(signUpButton);
        signUpButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 26));
    }
}
