/*
 * Reads the selected record from preferences and points a web view at its embed URL, with
 * JavaScript on and media allowed to start without a tap. With no stored record, nothing loads and
 * the screen keeps its default title.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.appx.core.model.AllRecordModel;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Plays the embedded recording that the list selected ("SELECTED_RECORD_VIDEO") in a web view, under its title. */
public class WebViewPlayerActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the embedded player start playback on load without waiting for a user gesture.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A WebChromeClient is set so the page's browser-side callbacks have a handler rather than
        // none.
        webView.setWebChromeClient(new WebChromeClient());
        AllRecordModel record = new Gson().fromJson(AppUtils.getAppPreferences(this)
                .getString("SELECTED_RECORD_VIDEO", null), AllRecordModel.class);
        // Gson returns null for a missing key, so without a stored record the view stays blank.
        if (record != null) {
            setTitle(record.getTitle());
            webView.loadUrl(record.getEmbedUrl());
        }
    }
}
