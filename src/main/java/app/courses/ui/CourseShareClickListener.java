package app.courses.ui;

import android.view.View;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;

/** Share row of a FolderCourseAdapter row: shares the folder course as a dynamic link. */
public final class CourseShareClickListener implements View.OnClickListener {
    public final FolderCourseAdapter adapter;
    public final CourseModel course;

    public CourseShareClickListener(FolderCourseAdapter adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        adapter.dynamicLinkListener.shareDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "folder-courses", course.getCourseThumbnail()));
    }
}
