package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/** Refer and earn: shares shareMessage, the app link text. */
public class ReferralActivity extends AppCompatActivity {
    public String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareMessage = AppUtils.buildShareMessage(getString(com.speedycurrent.speedycurrentaffairs2019.R.string.app_name));
    }
}
