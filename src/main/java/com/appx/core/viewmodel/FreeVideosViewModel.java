package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FreeClassModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.folder.courses.FreeVideosFragment;
import app.network.ApiCallback;
import app.network.ApiClient;

/** Free videos of an exam, and the playable link behind a Vimeo page link. */
public class FreeVideosViewModel extends ViewModel {

    /** The exam's free videos, shown by the screen (none on an error). */
    public void fetchFreeVideos(FreeVideosFragment screen, String examId) {
        ApiClient.getInstance().getApi().getFreeVideos(examId).enqueue(ApiCallback.handing(screen::showVideos, null));
    }

    /** Resolves the video's Vimeo link and has the screen play the result. */
    public void fetchVideoLinks(FreeVideosFragment screen, FreeClassModel video) {
        ApiClient.getInstance().getApi().getVideoLink(video.getFile_link()).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject link) {
                JsonElement url = link.get("url");
                if (url == null || url.isJsonNull()) {
                    onError("No playable link for " + video.getFile_link());
                    return;
                }
                screen.playVideo(url.getAsString(), video.getTitle());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                screen.showVideoError();
            }
        });
    }
}
