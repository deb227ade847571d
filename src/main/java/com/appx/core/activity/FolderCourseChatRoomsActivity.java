/*
 * Uses one list for two stages: first the chat rooms fetched from the server, then the messages of
 * a picked room. onRoomSelected titles the screen and asks the view model to load that room's
 * messages, passing this activity as the ChatRoomListener. onMessagesLoaded then swaps the adapter
 * for a plain text list.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.FolderCourseChatAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import base.BaseListAdapter;

import com.appx.core.model.FolderCourseChatRoomModel;
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ChatRoomListener;

/** A folder course's chat rooms (get/folder_course_chat_rooms); a picked room shows its messages here. */
public class FolderCourseChatRoomsActivity extends AppCompatActivity
        implements FolderCourseChatAdapter.Listener, ChatRoomListener {
    public RecyclerView list;
    public FolderCourseChatRoomViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refreshable_list);
        viewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The list is set up before the request is sent, so the callback can attach its adapter
        // directly.
        ApiClient.getInstance().getApi().getFolderCourseChatRooms().enqueue(new ApiCallback<List<FolderCourseChatRoomModel>>() {
            @Override
            public void onResult(List<FolderCourseChatRoomModel> rooms) {
                list.setAdapter(new FolderCourseChatAdapter(rooms, FolderCourseChatRoomsActivity.this));
            }
        });
    }

    @Override
    public void onRoomSelected(FolderCourseChatRoomModel room) {
        setTitle(room.getTitle());
        // The messages come back through onMessagesLoaded on this activity.
        viewModel.loadMessages(room.getId(), this);
    }

    @Override
    public void onMessagesLoaded(List<JsonObject> messages) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : messages) {
            // A message without a "message" field shows as an empty line, so there is still one
            // row per message.
            texts.add(message.has("message") ? message.get("message").getAsString() : "");
        }
        // Replacing the adapter drops the room list, so the same RecyclerView now shows only the
        // message text.
        list.setAdapter(new BaseListAdapter<>(texts));
    }
}
