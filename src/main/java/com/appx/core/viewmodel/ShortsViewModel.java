/*
 * Requests one page of short videos starting at offset and hands the result to the view's
 * showShorts, with an empty list given to ApiCallback.handing as the fallback.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.ShortsDataModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.ShortsView;
import app.network.ApiCallback;
import app.network.ApiClient;

/** Short videos, loaded page by page from an offset. */
public class ShortsViewModel extends ViewModel {

    public void getShorts(int offset, ShortsView view) {
        ApiClient.getInstance().getApi().getShorts(offset).enqueue(ApiCallback.handing(view::showShorts, new ArrayList<>()));
    }
}
