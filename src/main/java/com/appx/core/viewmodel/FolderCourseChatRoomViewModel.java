package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FolderCourseChatRoomModel;

import listeners.ChatRoomListener;
import store.QueryResult;

/** Messages of a folder-course chat room. */
public class FolderCourseChatRoomViewModel extends ViewModel {

    /** Hands the messages a chat-room query returned to the room's screen, in query order. */
    public static void onMessagesLoaded(FolderCourseChatRoomViewModel viewModel, ChatRoomListener listener,
            QueryResult result) {
        listener.onMessagesLoaded(result.toObjects(FolderCourseChatRoomModel.class));
    }
}
