package listener;

import com.appx.core.model.CourseModel;

import java.util.List;

/** Receives a page of free folder courses from FolderCourseViewModel.getFolderFreeCourse. */
public interface CourseListCallback {
    /** A page of courses; empty when the call failed. */
    void showCourses(List<CourseModel> courses);
}
