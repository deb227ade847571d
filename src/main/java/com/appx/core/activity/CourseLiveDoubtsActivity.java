package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.UserSession;

import com.appx.core.viewmodel.CustomDoubtsViewModel;
import com.appx.core.viewmodel.FirebaseViewModel;

/** Asks a live doubt for a course (extra "courseid"). */
public class CourseLiveDoubtsActivity extends AppCompatActivity {
    public String courseId;
    public String doubtTitle;
    public String doubtDescription;
    public String imageBase64 = "";
    public String firebaseNode;
    public boolean skipFirebase;
    public UserSession loginManager;
    public CustomDoubtsViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("courseid");
        loginManager = new UserSession(this);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
    }
}
