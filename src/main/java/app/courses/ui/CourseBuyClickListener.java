package app.courses.ui;

import android.view.View;
import com.appx.core.model.CourseModel;

/** Buy/view button of a CourseAdapter2 row: hands the course to the adapter's listener. */
public final class CourseBuyClickListener implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final CourseModel course;

    public CourseBuyClickListener(CourseAdapter2 adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCourseBuyClick(course);
    }
}
