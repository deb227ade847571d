package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.VideoQuizViewModel;

/** Contents of a folder course; test titles open their attempts through videoQuizViewModel. */
public class FolderCoursesContentsActivity extends AppCompatActivity {
    public VideoQuizViewModel videoQuizViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
    }
}
