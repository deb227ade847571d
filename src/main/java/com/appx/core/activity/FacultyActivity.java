/*
 * Builds a fixed-height photo above a large name line in code, then fills both, and the screen
 * title, from the serialized faculty extra.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.appx.core.model.FacultyDataModel;

/** A teacher of a course (extra "faculty"): photo and name. */
public class FacultyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView photo = new ImageView(this);
        TextView name = new TextView(this);
        // The value 20 is in scaled pixels, which is the default unit of setTextSize.
        name.setTextSize(20);
        // The height 480 is raw pixels, as LayoutParams take, so the photo's on-screen height
        // varies with screen density.
        root.addView(photo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 480));
        root.addView(name);
        setContentView(root);
        // Without a "faculty" extra the photo and name stay empty and the default title is kept.
        if (faculty != null) {
            setTitle(faculty.getName());
            name.setText(faculty.getName());
            AppUtils.loadImage(this, photo, faculty.getImage());
        }
    }
}
