/*
 * Lists quick links in a RecyclerView inside a pull-to-refresh layout and opens a tapped one in
 * WebViewActivity. onCreate creates the DashboardViewModel, attaches a QuickLinksAdapter given
 * this activity, and requests the links with getQuickLinks(this, 0). The refresh gesture is
 * handled by ActionHandler 8.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.callback.ActionHandler;

import app.courses.ui.QuickLinksAdapter;

import com.appx.core.model.QuickLinkDataModel;
import com.appx.core.viewmodel.DashboardViewModel;

/** Quick links list; a tapped link opens in WebViewActivity. */
public class QuickLinksActivity extends AppCompatActivity {
    public QuickLinksAdapter adapter;
    public DashboardViewModel quickLinksViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickLinksViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        adapter = new QuickLinksAdapter(this);
        RecyclerView linkList = new RecyclerView(this);
        linkList.setLayoutManager(new LinearLayoutManager(this));
        linkList.setAdapter(adapter);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(this);
        refresh.addView(linkList);
        refresh.setOnRefreshListener(new ActionHandler(this, 8));
        setContentView(refresh);
        quickLinksViewModel.getQuickLinks(this, 0);
    }

    /**
     * Only the link's URL and is_notification set to false are passed; nothing else from the model
     * reaches WebViewActivity.
     */
    public void onQuickLinkClick(QuickLinkDataModel link) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", link.getUrl());
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }
}
