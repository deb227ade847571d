package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.appx.core.model.CourseModel;

import java.util.Collections;
import java.util.List;

import app.callback.CourseSelectionListener;
import app.network.ApiCallback;
import app.network.ApiClient;
import listener.CourseListCallback;

/**
 * Folder courses, paged by offset. The course a screen opens is kept as the selected course of
 * CourseViewModel, which the course screens read.
 */
public class FolderCourseViewModel extends CourseViewModel {

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /** The folder courses from offset on; a failed call hands an empty page. */
    public void getFolderCourses(CourseSelectionListener listener, int offset) {
        ApiClient.getInstance().getApi().getFolderCourses(offset).enqueue(ApiCallback.handing(listener::onCoursesLoaded, Collections.emptyList()));
    }

    /** The free folder courses from offset on; a failed call hands an empty page. */
    public void getFolderFreeCourse(int offset, CourseListCallback callback) {
        ApiClient.getInstance().getApi().getFolderFreeCourses(offset).enqueue(ApiCallback.handing(callback::showCourses, Collections.emptyList()));
    }
}
