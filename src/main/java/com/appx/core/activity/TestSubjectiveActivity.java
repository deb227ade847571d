package com.appx.core.activity;

import android.os.Bundle;

import app.folder.courses.TestSubjectiveFragment;
import app.listener.TestSeriesHost;
import app.ui.click.PaymentActivity;

/** Hosts a test series' subjective tests (TestSubjectiveFragment); extra "testId" narrows them to one test. */
public class TestSubjectiveActivity extends PaymentActivity implements TestSeriesHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            TestSubjectiveFragment fragment = new TestSubjectiveFragment();
            Bundle args = new Bundle();
            args.putString("testId", getIntent().getStringExtra("testId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
