package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A teacher's profile (extra teacher_id); requestDialog is the request-a-call form. */
public class TeacherDetailsActivity extends AppCompatActivity {
    public Dialog requestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestDialog = new Dialog(this);
    }
}
