/*
 * Shows a screen whose whole content is one back-arrow image button, wired to ScreenClickListener
 * case 6.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/** Change password; its back button closes it. */
public class ChangePasswordActivity extends AppCompatActivity {
    public ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = new ImageButton(this);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Gives the icon-only button a label that accessibility services can read aloud.
        backButton.setContentDescription("Back");
        setContentView(backButton);
        backButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 6));
    }
}
