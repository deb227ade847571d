package com.appx.core.activity;

import android.os.Bundle;

import app.folder.courses.TopicsFragment;
import app.ui.click.PaymentActivity;

/** A bought course (extras "courseid", "isPurchased"): its subjects, a tapped subject's topics, a tapped topic's concepts. */
public class MyCourseActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("courseid", getIntent().getStringExtra("courseid"));
            TopicsFragment fragment = new TopicsFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
