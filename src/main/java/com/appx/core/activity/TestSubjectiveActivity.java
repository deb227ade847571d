package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.TestSeriesHost;

/** Hosts a test series' subjective tests (TestSubjectiveFragment). */
public class TestSubjectiveActivity extends AppCompatActivity implements TestSeriesHost {
}
