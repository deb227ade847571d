/*
 * Shows a pull-to-refresh list of recorded classes for one exam, subject and topic, whose ids come
 * from intent extras. reloadRecords asks the CourseViewModel for them. showRecords takes a list,
 * stops the refresh spinner, and switches between the list and a "No Records" text. The refresh
 * listener is an ActionHandler built with this activity and 5.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionHandler;
import app.courses.ui.YoutubeClassAdapter;

import com.appx.core.model.AllRecordYoutubeClassModel;
import com.appx.core.viewmodel.CourseViewModel;

import java.util.List;

/** Recorded videos of a free course (extras "examid", "subjectid", "topicid"); refreshes on pull. */
public class FreeCourseRecordActivity extends AppCompatActivity {
    /**
     * Set once in onCreate before the first reloadRecords call, so every reload reuses the same
     * view model.
     */
    public CourseViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = new SwipeRefreshLayout(this);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataText = new TextView(this);
        noDataText.setText("No Records");
        FrameLayout content = new FrameLayout(this);
        content.addView(recyclerView);
        // The list and the "No Records" text sit one over the other in a FrameLayout; showRecords
        // leaves only one of them visible.
        content.addView(noDataText);
        refreshLayout.addView(content);
        setContentView(refreshLayout);
        refreshLayout.setOnRefreshListener(new ActionHandler(this, 5));
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Records are loaded at once on start, without waiting for a pull.
        reloadRecords();
    }

    /**
     * Passes all three ids from the intent each time; any missing extra is passed as null.
     */
    public void reloadRecords() {
        viewModel.getFreeCourseRecords(this, getIntent().getStringExtra("examid"), getIntent().getStringExtra("subjectid"),
                getIntent().getStringExtra("topicid"));
    }

    /** Shows the records, or "No Records" when there are none. */
    public void showRecords(List<AllRecordYoutubeClassModel> records) {
        // The spinner is turned off first, whatever the result, so a pull that brings back nothing
        // still ends.
        refreshLayout.setRefreshing(false);
        boolean empty = records == null || records.isEmpty();
        // A null or empty list clears the adapter; otherwise YoutubeClassAdapter gets the records
        // with a null third argument.
        recyclerView.setAdapter(empty ? null : new YoutubeClassAdapter(this, records, null));
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
