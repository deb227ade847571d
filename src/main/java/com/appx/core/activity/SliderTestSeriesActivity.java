/*
 * Loads the test series into a horizontal slider and a vertical list that share one fetch result.
 * refresh calls testSeriesViewModel.fetchTestSeries; its callback stops the refresh spinner and
 * sets new adapters on both lists. onCreate calls refresh once, and the pull gesture goes to
 * ActionHandler 24. Both adapters receive this activity as their TestSeriesListener.
 * onTestSeriesClicked stores the chosen series in the view model and then opens
 * TestSubjectiveActivity.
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
import app.courses.ui.TestSeriesAdapter;
import app.courses.ui.TestSeriesSliderAdapter;
import app.folder.courses.TestSeriesListener;

import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * The test series on offer, as a slider above their list; a tapped series is selected and its tests open
 * (TestSubjectiveActivity). Pull-to-refresh reloads them (ActionHandler 24).
 */
public class SliderTestSeriesActivity extends AppCompatActivity implements TestSeriesListener {
    private TestSeriesViewModel testSeriesViewModel;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView slider;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_test_series);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        slider = findViewById(R.id.test_series_slider);
        slider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list = findViewById(R.id.test_series_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(new ActionHandler(this, 24));
        refresh();
    }

    @Override
    public void refresh() {
        testSeriesViewModel.fetchTestSeries(series -> {
            // Cleared inside the callback, so the spinner stays until the data arrives; the first
            // call from onCreate also passes here while no spinner is showing.
            swipeRefresh.setRefreshing(false);
            slider.setAdapter(new TestSeriesSliderAdapter(series, this));
            // New adapters replace the old ones on every refresh, so both lists always show the
            // same fetch.
            list.setAdapter(new TestSeriesAdapter(this, series, this));
        });
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        testSeriesViewModel.setSelectedTestSeries(model);
    }

    @Override
    public void onTestSeriesClicked(TestSeriesModel model) {
        // The selection is stored in the view model before the next screen starts.
        onTestSeriesSelected(model);
        startActivity(new Intent(this, TestSubjectiveActivity.class));
    }
}
