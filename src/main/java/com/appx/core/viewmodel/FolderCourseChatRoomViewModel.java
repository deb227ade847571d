package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.click.ResultCallback;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import listeners.ChatRoomListener;
import store.QueryResult;

/** Messages of a folder-course chat room. */
public class FolderCourseChatRoomViewModel extends ViewModel {

    /** Fetches the room's messages; the query's success listener (ResultCallback, default mode) hands them on. */
    public void loadMessages(String roomId, ChatRoomListener listener) {
        ApiClient.getInstance().getApi().getFolderCourseChatMessages(roomId).enqueue(new ApiCallback<List<Map<String, Object>>>() {
            @Override
            public void onResult(List<Map<String, Object>> messages) {
                new ResultCallback(FolderCourseChatRoomViewModel.this, listener, 3).onSuccess(new QueryResult(messages));
            }
        });
    }

    /** Hands the messages a chat-room query returned to the room's screen, in query order. */
    public static void onMessagesLoaded(FolderCourseChatRoomViewModel viewModel, ChatRoomListener listener,
            QueryResult result) {
        listener.onMessagesLoaded(result.toObjects(JsonObject.class));
    }
}
