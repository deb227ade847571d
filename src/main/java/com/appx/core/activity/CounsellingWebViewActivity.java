/*
 * Shows a web page from the "url" extra in a layout built in code: a toolbar on top of a WebView
 * that takes the rest of the height.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** A counselling session's page (extra "url"); the toolbar's back arrow asks before leaving (ScreenClickListener case 8). */
public class CounsellingWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 8));
        WebView webView = new WebView(this);
        root.addView(toolbar);
        // A height of 0 with weight 1 makes the WebView fill all the space below the toolbar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
