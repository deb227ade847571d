package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FeedDataModel;

import java.util.List;

import app.folder.courses.RefreshableFeedFragment;
import app.network.ApiCallback;
import app.network.ApiClient;

/** The feed posts. */
public class FeedViewModel extends ViewModel {

    /** Fetches the posts and has the screen show them (none on an error). */
    public void getFeeds(RefreshableFeedFragment screen) {
        ApiClient.getInstance().getApi().getFeeds().enqueue(ApiCallback.handing(screen::showFeeds, null));
    }
}
