package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.folder.courses.RefreshableListFragment;
import app.network.ApiClient;
import app.network.ApiCallback;

import com.appx.core.model.CourseModel;

import java.util.List;

/** Live classes. */
public class LiveClassViewModel extends ViewModel {

    /** Loads the live classes from start on, narrowed by filter (null: all), into the screen. */
    public void fetchDanceLiveClasses(RefreshableListFragment screen, int start, String filter) {
        ApiClient.getInstance().getApi().getLiveClasses(start, filter).enqueue(new ApiCallback<List<CourseModel>>() {
            @Override
            public void onResult(List<CourseModel> classes) {
                screen.listener.onCoursesLoaded(classes);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                screen.listener.onCoursesLoaded(null);
            }
        });
    }
}
