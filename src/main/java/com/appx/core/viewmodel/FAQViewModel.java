package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FAQDataModel;

import java.util.Collections;
import java.util.List;

import app.listeners.CourseDetailView;
import app.network.ApiCallback;
import app.network.ApiClient;

/** The FAQ list of a course detail screen. */
public class FAQViewModel extends ViewModel {

    /** Fetches the course's FAQs for the screen; a failed fetch shows none. */
    public void getFAQs(String courseId, CourseDetailView listener, boolean isFolderCourse) {
        ApiClient.getInstance().getApi().getFAQs(courseId, isFolderCourse ? 1 : 0)
                .enqueue(ApiCallback.handing(listener::showFaqs, Collections.emptyList()));
    }
}
