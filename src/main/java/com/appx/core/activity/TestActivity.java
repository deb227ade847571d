/*
 * Reads the selected test from preferences, requests its question states and copies them into
 * navigationList. navigationList is the same list instance the grid adapter was given, so
 * notifyDataSetChanged alone refreshes the grid. Once the states are loaded, the first question
 * becomes current. goToQuestion keeps currentQuestion and the header text in step; the adapter is
 * given this activity as well.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.TestGridAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;

import com.appx.core.model.TestNavModel;
import com.appx.core.model.TestTitleModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The test being taken (the one kept as "SELECTED_TEST_TITLE"): the states of its questions come
 * from the backend and fill the navigator grid (TestGridAdapter), where a tapped cell moves the
 * test to that question.
 */
public class TestActivity extends AppCompatActivity {
    /**
     * Final and shared with TestGridAdapter. It is cleared and refilled but never replaced, so the
     * adapter always sees the current items.
     */
    public final List<TestNavModel> navigationList = new ArrayList<>();
    public int currentQuestion;
    private TextView questionText;
    private TestGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        questionText = new TextView(this);
        RecyclerView navigator = new RecyclerView(this);
        // Five cells per row in the navigator grid.
        navigator.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new TestGridAdapter(navigationList, this);
        navigator.setAdapter(adapter);
        root.addView(questionText);
        root.addView(navigator);
        setContentView(root);
        TestTitleModel title = new Gson().fromJson(AppUtils.getAppPreferences(this).getString("SELECTED_TEST_TITLE", null),
                TestTitleModel.class);
        // Without a stored test, Gson yields null and no request is made, leaving the grid empty
        // and the header blank.
        if (title != null) {
            ApiClient.getInstance().getApi().getTestQuestions(title.getId()).enqueue(new ApiCallback<List<TestNavModel>>() {
                @Override
                public void onResult(List<TestNavModel> questions) {
                    navigationList.clear();
                    navigationList.addAll(questions);
                    adapter.notifyDataSetChanged();
                    // An empty result leaves no current question and the header unset.
                    if (!navigationList.isEmpty()) {
                        goToQuestion(0);
                    }
                }
            });
        }
    }

    /** Moves the test to the question at position (0-based). */
    public void goToQuestion(int position) {
        currentQuestion = position;
        // For position 0 in a 20-question list, the header reads "Question 1 of 20".
        questionText.setText("Question " + (position + 1) + " of " + navigationList.size());
    }
}
