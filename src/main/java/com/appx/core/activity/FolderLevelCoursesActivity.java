package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.a_2;

/** Folder courses by level; its Search button searches the folders only (a_2 17). */
public class FolderLevelCoursesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(new a_2(this, 17));
        setContentView(search);
    }
}
