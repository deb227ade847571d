/*
 * On creation, looks up the selected course from this activity's CourseViewModel. If there is one,
 * it shows the course's name and description with a Close button in courseDialog. With no selected
 * course the dialog is created but never shown, and the screen stays empty.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;

/** Slider course screen; courseDialog shows the selected course's details, its Close button shuts it (ScreenClickListener 14). */
public class FitAppSliderCourseActivity extends AppCompatActivity {
    public Dialog courseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseDialog = new Dialog(this);
        // The ViewModelProvider is scoped to this activity, so the view model instance belongs to
        // this activity.
        CourseModel course = new ViewModelProvider(this).get(CourseViewModel.class).getSelectedCourse();
        if (course != null) {
            LinearLayout details = new LinearLayout(this);
            details.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(this);
            name.setText(course.getCourseName());
            TextView description = new TextView(this);
            description.setText(course.getCourseDescription());
            Button close = new Button(this);
            close.setText("Close");
            close.setOnClickListener(new ScreenClickListener(this, 14));
            details.addView(name);
            details.addView(description);
            details.addView(close);
            // The content is set on the dialog before show is called on the next line.
            courseDialog.setContentView(details);
            courseDialog.show();
        }
    }
}
