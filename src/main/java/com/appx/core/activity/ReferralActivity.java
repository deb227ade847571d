/*
 * Builds shareMessage from the app_name string once in onCreate and shows a single button. A tap
 * on it is handled by ScreenClickListener 27, which is given this activity.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/** Refer and earn: shares shareMessage, the app link text. */
public class ReferralActivity extends AppCompatActivity {
    public String shareMessage;
    public Button shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the listener is attached, so the message is ready by the first tap.
        shareMessage = AppUtils.buildShareMessage(getString(com.speedycurrent.speedycurrentaffairs2019.R.string.app_name));
        shareButton = new Button(this);
        shareButton.setText("Refer a friend");
        setContentView(shareButton);
        shareButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 27));
    }
}
