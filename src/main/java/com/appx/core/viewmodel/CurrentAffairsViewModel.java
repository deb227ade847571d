package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.NewBlogsDataModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.BlogListener;
import app.network.ApiCallback;
import app.network.ApiClient;

/** Current-affairs content: the blog list. */
public class CurrentAffairsViewModel extends ViewModel {

    /** Loads the blogs and shows them; a failed load shows an empty list. */
    public void getNewBlogs(BlogListener listener) {
        ApiClient.getInstance().getApi().getNewBlogs().enqueue(ApiCallback.handing(listener::showBlogs, new ArrayList<>()));
    }
}
