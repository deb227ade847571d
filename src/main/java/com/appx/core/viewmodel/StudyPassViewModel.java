package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiCallback;
import app.network.ApiClient;
import listener.StudyPassListener;

/** Study passes: the teachers whose pass the user has bought. */
public class StudyPassViewModel extends ViewModel {

    /** Hands the bought teachers to the screen; a failed call shows as no purchases. */
    public void getPurchasedTeachersList(StudyPassListener listener) {
        ApiClient.getInstance().getApi().getPurchasedTeachers().enqueue(ApiCallback.handing(listener::showPurchasedTeachers, new ArrayList<>()));
    }
}
