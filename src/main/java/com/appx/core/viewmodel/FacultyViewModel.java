package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.InstructorDataItem;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.listeners.CourseDetailView;
import app.network.ApiCallback;
import app.network.ApiClient;

/** The teachers of a course, for its detail screen. */
public class FacultyViewModel extends ViewModel {

    /** Fetches all the teachers for the screen; a failed fetch shows none. */
    public void getTeachers(Consumer<List<InstructorDataItem>> screen) {
        ApiClient.getInstance().getApi().getTeachers().enqueue(ApiCallback.handing(screen, Collections.emptyList()));
    }

    /** Fetches the course's faculty for the screen; a failed fetch shows none. */
    public void getFaculties(String courseId, CourseDetailView listener, boolean isFolderCourse) {
        ApiClient.getInstance().getApi().getFaculties(courseId, isFolderCourse ? 1 : 0)
                .enqueue(ApiCallback.handing(listener::showFacultiesFor, Collections.emptyList()));
    }
}
