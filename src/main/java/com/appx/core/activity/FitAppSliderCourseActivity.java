package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Slider course screen; courseDialog shows a course's details. */
public class FitAppSliderCourseActivity extends AppCompatActivity {
    public Dialog courseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseDialog = new Dialog(this);
    }
}
