/*
 * Reads the selected test from preferences, titles the screen with it and requests its sections.
 * showSections lists them with a BaseListAdapter whose rows each capture their own section. A
 * tapped row calls startTest, which opens TestActivity with the section id under "sectionId".
 * startTest also passes on the deep-link flag read from the "IS_DEEP_LINK" preferences.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import base.BaseListAdapter;

import com.appx.core.model.TestSectionModel;
import com.appx.core.model.TestTitleModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * The section picker of the test kept as "SELECTED_TEST_TITLE" (a fresh attempt whose test shows it): its sections;
 * a picked one starts the test (TestActivity, "isdeeplink" as TestSubjectiveFragment adds it).
 */
public class TestSectionActivity extends AppCompatActivity {
    public RecyclerView sectionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionList = new RecyclerView(this);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(sectionList);
        TestTitleModel test = new Gson().fromJson(AppUtils.getAppPreferences(this).getString("SELECTED_TEST_TITLE", null),
                TestTitleModel.class);
        // With no stored test, the list gets no adapter and the screen keeps its default title.
        if (test != null) {
            setTitle(test.getTitle());
            ApiClient.getInstance().getApi().getTestSections(test.getId()).enqueue(ApiCallback.handing(this::showSections, null));
        }
    }

    public void showSections(List<TestSectionModel> sections) {
        // Each response attaches a new adapter rather than updating an existing one.
        sectionList.setAdapter(new BaseListAdapter<TestSectionModel>(sections) {
            @Override
            protected void bind(RowHolder holder, TestSectionModel section, int position) {
                holder.title.setText(section.getTitle());
                holder.itemView.setOnClickListener(v -> startTest(section));
            }
        });
    }

    private void startTest(TestSectionModel section) {
        Intent intent = new Intent(this, TestActivity.class).putExtra("sectionId", section.getId());
        // The flag is stored as the string "true", not as a boolean. Any other value, or no value
        // (default "false"), leaves the extra out.
        if ("true".equals(getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"))) {
            intent.putExtra("isdeeplink", true);
        }
        startActivity(intent);
    }
}
