/*
 * On a fresh start, puts a TestSubjectiveFragment in as the whole content. The fragment receives
 * the "testId" extra as an argument and the paid state of the series stored under
 * "SELECTED_TEST_SERIES". prefs is not declared here, so it is inherited from the superclass.
 */
package com.appx.core.activity;

import android.os.Bundle;

import app.folder.courses.TestSubjectiveFragment;
import app.listener.TestSeriesHost;
import app.ui.click.PaymentActivity;

import com.appx.core.model.TestSeriesModel;
import com.google.gson.Gson;

/** Hosts a test series' subjective tests (TestSubjectiveFragment); extra "testId" narrows them to one test. */
public class TestSubjectiveActivity extends PaymentActivity implements TestSeriesHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding only on a fresh start keeps a recreated activity from holding two fragments.
        if (savedInstanceState == null) {
            TestSubjectiveFragment fragment = new TestSubjectiveFragment();
            Bundle args = new Bundle();
            args.putString("testId", getIntent().getStringExtra("testId"));
            fragment.setArguments(args);
            TestSeriesModel series = new Gson().fromJson(prefs.getString("SELECTED_TEST_SERIES", null), TestSeriesModel.class);
            // With no stored series, Gson gives null and the status passed on is null.
            fragment.defaultPurchaseStatus = series == null ? null : series.getIsPaid();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
