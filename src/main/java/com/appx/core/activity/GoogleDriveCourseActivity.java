package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Google Drive courses; phoneRequestDialog is the request-a-call form. */
public class GoogleDriveCourseActivity extends AppCompatActivity {
    public Dialog phoneRequestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneRequestDialog = new Dialog(this);
    }
}
