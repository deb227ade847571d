/*
 * Shows job posts in three tabs, and each tab fetches its own list from getJobNotifications by a
 * type number. The type is the tab position plus one, so the startup load and later tab picks both
 * go through show. Each reply builds a new JobNotificationAdapter that also gets the type.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.JobNotificationAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Job posts (home menu "Job alerts"): a tab each for vacancies (type 1), results (2) and admit cards (3); a tapped post
 * is shared (ItemActionClickListener 24).
 */
public class JobNotificationsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabs = new TabLayout(this);
        for (String title : new String[] {"Vacancies", "Results", "Admit cards"}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(this);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(list);
        setContentView(root);
        // The first tab is already selected when the listener is added, so no selection event
        // fires for it, and its type 1 is loaded by hand.
        show(1);
    }

    private void show(int type) {
        // The lambda captures the requested type and passes it to the adapter; an empty ArrayList
        // is passed to ApiCallback.handing as its second argument.
        ApiClient.getInstance().getApi().getJobNotifications(type).enqueue(ApiCallback.handing(
                posts -> list.setAdapter(new JobNotificationAdapter(this, posts, type)), new ArrayList<>()));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0, 1 and 2 map to types 1, 2 and 3; for example, "Results" at position 1 asks
        // for type 2.
        show(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the tab that is already selected does nothing, so it does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
