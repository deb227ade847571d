package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** A folder course's contents; its chat-rooms button opens FolderCourseChatRoomsActivity (a_2 case 16). */
public class FolderCourseTabContentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        findViewById(R.id.chat_rooms).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 16));
    }
}
