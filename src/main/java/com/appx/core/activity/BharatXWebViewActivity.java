package com.appx.core.activity;

/** The pay-later checkout page (extra "url") that the payment screens open for a BharatX transaction. */
public class BharatXWebViewActivity extends WebViewActivity {
}
