package app.callback;

import com.appx.core.model.CourseModel;

import java.util.List;

/** The folder-course list screen: pages of courses from FolderCourseViewModel, and course actions. */
public interface CourseSelectionListener {
    /** A page of courses; empty when the call failed. */
    void onCoursesLoaded(List<CourseModel> courses);

    void onSelectionCleared();

    void onCourseAction(CourseModel course);
}
