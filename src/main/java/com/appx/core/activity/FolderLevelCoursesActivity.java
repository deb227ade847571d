/*
 * Builds a Search button above a course list, fetches the folder courses through courseViewModel
 * and binds them to CourseDynamicLinkAdapter with this activity as its listener. A folder row
 * opens FolderNewCourseDetailActivity by id. A course row first stores the course as selected,
 * then opens SliderCourseActivity with its id and fromCourse set to true.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseDynamicLinkAdapter;
import app.network.ApiClient;
import app.ui.click.PaymentActivity;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.appx.core.model.CourseModel;

/**
 * Folder courses by level, each with its share row (CourseDynamicLinkAdapter): a folder opens its own page, another
 * course its course page. Its Search button searches the folders only (ScreenClickListener 17).
 */
public class FolderLevelCoursesActivity extends PaymentActivity implements CourseDynamicLinkAdapter.Listener {
    public RecyclerView courseList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(new ScreenClickListener(this, 17));
        courseList = new RecyclerView(this);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(courseList);
        setContentView(content);
        // The list stays empty until the fetch result reaches the callback, which then sets the
        // adapter.
        courseViewModel.fetchList(ApiClient.getInstance().getApi().getFolderCourses(0),
                courses -> courseList.setAdapter(new CourseDynamicLinkAdapter(courses, this, this)));
    }

    @Override
    public void openFolder(CourseModel folder) {
        // Only the id is passed; FolderNewCourseDetailActivity fetches the course itself from that
        // extra.
        startActivity(new Intent(this, FolderNewCourseDetailActivity.class).putExtra("id", folder.getId()));
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // The selection is stored before the launch, so it is already set when
        // SliderCourseActivity starts.
        courseViewModel.setSelectedCourse(course);
        startActivity(new Intent(this, SliderCourseActivity.class).putExtra("id", course.getId()).putExtra("fromCourse", true));
    }
}
