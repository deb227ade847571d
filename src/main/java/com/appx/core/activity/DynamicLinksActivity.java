/*
 * Resolves the deep link carried by the starting intent and hands a successful result to
 * TokenOrLinkCallback with mode 0; no failure listener is attached.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.TokenOrLinkCallback;
import app.util.AppUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/** Receives deep links; the link handler (TokenOrLinkCallback 0) stores them in sharedPreferences and goes home. */
public class DynamicLinksActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the link lookup starts, so the field is ready by the time the success
        // callback runs.
        sharedPreferences = AppUtils.getAppPreferences(this);
        // Passing this activity to addOnSuccessListener scopes the listener to its lifecycle, so
        // the listener is removed once the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new TokenOrLinkCallback(this, 0));
    }
}
