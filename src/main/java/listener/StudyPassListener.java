package listener;

import com.appx.core.model.CourseModel;
import com.appx.core.model.StudyPassDataModel;

import java.util.List;

/** A study-pass screen that the study-pass view model answers. */
public interface StudyPassListener {
    void onCoursesLoaded(List<CourseModel> courses);

    void showPurchasedTeachers(List<StudyPassDataModel> teachersList);
}
