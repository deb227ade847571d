/*
 * Shows the notifications returned by getNotifications in a full-screen RecyclerView. The
 * NotificationAdapter, built with this activity and the fetched list, is attached only when the
 * response arrives.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.NotificationAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;

/** The user's notifications (home menu "Notifications"); a tapped one opens its message (PositionClickListener 3). */
public class NotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // The layout manager is set before this call, so the list can draw as soon as the callback
        // sets the adapter. Until then the list shows nothing.
        ApiClient.getInstance().getApi().getNotifications().enqueue(ApiCallback.handing(
                notifications -> list.setAdapter(new NotificationAdapter(this, notifications)), new ArrayList<>()));
    }
}
