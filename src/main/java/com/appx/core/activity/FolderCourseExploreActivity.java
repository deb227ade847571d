package com.appx.core.activity;

import android.os.Bundle;

import app.folder.courses.CourseDetailsFragment;
import app.ui.click.PaymentActivity;

/** The new-UI page of a folder course; the course is the one stored in the course view model (CourseDetailsFragment). */
public class FolderCourseExploreActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CourseDetailsFragment())
                    .commit();
        }
    }
}
