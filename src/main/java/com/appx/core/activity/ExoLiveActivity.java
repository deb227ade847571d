package com.appx.core.activity;

import android.os.Bundle;

import app.ui.click.PaymentActivity;

import com.appx.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.appx.core.model.CourseModel;
import com.google.gson.Gson;

/**
 * A live class (slider type 6: extras "specialClass", "specialCourseModel" and the class's links). While its
 * special course is not bought, the class shows the course's buy page (FragmentLiveClassYoutubeUnpaid).
 */
public class ExoLiveActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseModel course = (CourseModel) getIntent().getSerializableExtra("specialCourseModel");
        if (savedInstanceState == null && getIntent().getBooleanExtra("specialClass", false) && course != null
                && !"1".equals(course.getIsPaid())) {
            Bundle arguments = new Bundle();
            arguments.putString("course", new Gson().toJson(course));
            FragmentLiveClassYoutubeUnpaid fragment = new FragmentLiveClassYoutubeUnpaid();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
