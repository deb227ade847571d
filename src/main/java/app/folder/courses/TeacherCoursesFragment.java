package app.folder.courses;

import android.os.Bundle;

/**
 * Courses of one teacher (argument "teacherId"), or of a search parameter (argument "param").
 * Pull-to-refresh is ActionHandler type 12, which fetches the same way.
 */
public final class TeacherCoursesFragment extends RefreshableListFragment {
    public String teacherId;
    public String param;

    public TeacherCoursesFragment() {
        super(12);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId");
            param = getArguments().getString("param");
        }
    }

    @Override
    public void reload() {
        if (teacherId == null) {
            return;
        }
        if (param == null) {
            courseViewModel.fetchAllCoursesByTeacherId(this, teacherId);
        } else if (!param.isEmpty()) {
            courseViewModel.fetchAllCoursesByParam(this, param);
        }
    }
}
