package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.folder.courses.LiveClassesFragment;
import app.network.ApiClient;
import app.network.ApiCallback;

import com.appx.core.model.NavigationLiveClassDataModel;

import java.util.List;

/** Live classes. */
public class LiveClassViewModel extends ViewModel {

    /** Loads the live classes from start on, narrowed by filter (null: all), into the screen. */
    public void fetchDanceLiveClasses(LiveClassesFragment screen, int start, String filter) {
        ApiClient.getInstance().getApi().getLiveClasses(start, filter).enqueue(ApiCallback.handing(screen::showClasses, null));
    }
}
