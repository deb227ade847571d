package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/** Settings; the developer-PIN dialog stores SS_PIN and SS_ACTIVATION_TIME in sharedPreferences. */
public class SettingActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = AppUtils.getAppPreferences(this);
    }
}
