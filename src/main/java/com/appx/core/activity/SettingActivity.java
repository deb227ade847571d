/*
 * Shows a single "Developer mode" label. Tapping it fetches and activates Firebase Remote Config
 * and, on success, runs ResultCallback 0 with this activity and a RemoteConfig wrapper.
 * sharedPreferences is loaded in onCreate, before the view exists, so it is set by the time any
 * tap can start the fetch.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.ResultCallback;
import app.util.AppUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import remoteconfig.RemoteConfig;

/** Settings; the developer-PIN dialog stores SS_PIN and SS_ACTIVATION_TIME in sharedPreferences. */
public class SettingActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public TextView developerMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = AppUtils.getAppPreferences(this);
        developerMode = new TextView(this);
        developerMode.setText("Developer mode");
        setContentView(developerMode);
        // the PIN dialog (ResultCallback 0) opens once the remote settings are fetched
        developerMode.setOnClickListener(v -> FirebaseRemoteConfig.getInstance(this).fetchAndActivate()
                .addOnSuccessListener(this, new ResultCallback(this, new RemoteConfig(this), 0)));
    }
}
