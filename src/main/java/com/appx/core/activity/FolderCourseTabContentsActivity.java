package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.FolderCourseViewModel;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * A folder course's contents; its chat-rooms button opens FolderCourseChatRoomsActivity (ScreenClickListener case 16), its tests button
 * the tests of the selected folder course's test series (FolderCoursesContentsActivity).
 */
public class FolderCourseTabContentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        findViewById(R.id.chat_rooms).setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 16));
        findViewById(R.id.tests).setOnClickListener(v -> startActivity(new Intent(this, FolderCoursesContentsActivity.class)
                .putExtra("test_series_id", new ViewModelProvider(this).get(FolderCourseViewModel.class)
                        .getSelectedCourse().getTest_series_id())));
    }
}
