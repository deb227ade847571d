/*
 * Shows a RecyclerView built in code and asks FacultyViewModel, scoped to this activity by
 * ViewModelProvider, for the teachers. The callback attaches a TeachersAdapter holding the result.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.TeachersAdapter;

import com.appx.core.viewmodel.FacultyViewModel;

/** The teachers; a tapped teacher opens TeacherDetailsActivity (TeachersAdapter). */
public class TeachersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView teacherList = new RecyclerView(this);
        teacherList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(teacherList);
        // The list has no adapter, and so shows nothing, until the callback delivers the teachers.
        new ViewModelProvider(this).get(FacultyViewModel.class)
                .getTeachers(teachers -> teacherList.setAdapter(new TeachersAdapter(this, teachers)));
    }
}
