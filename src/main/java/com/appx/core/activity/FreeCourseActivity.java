package com.appx.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.folder.courses.FreeVideosFragment;
import app.ui.click.PaymentActivity;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** A free course of an exam (extras "examid", "examName"): the exam's free videos (FreeVideosFragment). */
public class FreeCourseActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragmentContainer);
        setContentView(container);
        setTitle(getIntent().getStringExtra("examName"));
        if (savedInstanceState == null) {
            FreeVideosFragment fragment = new FreeVideosFragment();
            Bundle args = new Bundle();
            args.putString("examid", getIntent().getStringExtra("examid"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}
