package app.courses.ui;

import android.view.View;
import com.appx.core.model.CourseModel;

/** Buy/view button of a FolderCourseAdapter row: hands the course to the adapter's listener. */
public final class CourseBuyClickListener implements View.OnClickListener {
    public final FolderCourseAdapter adapter;
    public final CourseModel course;

    public CourseBuyClickListener(FolderCourseAdapter adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCourseBuyClick(course);
    }
}
