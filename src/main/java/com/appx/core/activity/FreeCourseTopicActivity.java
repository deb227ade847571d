/*
 * Lists the topics of one subject of a free exam, fetched with the exam and subject ids taken from
 * intent extras. Each row shows a topic name. A tap starts FreeCourseRecordActivity with both ids
 * plus the topic's id, which are the three extras that screen reads. When no topics come back, the
 * whole screen becomes a "No Topics" text.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiCallback;
import app.network.ApiClient;
import base.BaseListAdapter;

import com.appx.core.model.TopicModel;

import java.util.List;

/** The topics of a free exam's subject (extras "examid", "subjectid"); a tapped topic opens its recorded videos. */
public class FreeCourseTopicActivity extends AppCompatActivity {
    public RecyclerView topicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicList = new RecyclerView(this);
        topicList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(topicList);
        String examId = getIntent().getStringExtra("examid");
        String subjectId = getIntent().getStringExtra("subjectid");
        // The reply goes to showTopics, which treats a null list like an empty one; null is passed
        // as ApiCallback.handing's second argument.
        ApiClient.getInstance().getApi().getFreeCourseTopics(examId, subjectId).enqueue(ApiCallback.handing(this::showTopics, null));
    }

    /** Lists the topics, or says there are none. */
    public void showTopics(List<TopicModel> topics) {
        if (topics == null || topics.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("No Topics");
            // The message replaces the whole content view, topic list included.
            setContentView(none);
            return;
        }
        topicList.setAdapter(new BaseListAdapter<TopicModel>(topics) {
            @Override
            protected void bind(RowHolder holder, TopicModel topic, int position) {
                holder.title.setText(topic.getTopic_name());
                // The exam and subject ids are read from this activity's intent when the row is
                // tapped; the topic id comes from that row's TopicModel.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(FreeCourseTopicActivity.this, FreeCourseRecordActivity.class)
                        .putExtra("examid", getIntent().getStringExtra("examid"))
                        .putExtra("subjectid", getIntent().getStringExtra("subjectid"))
                        .putExtra("topicid", topic.getTopicid())));
            }
        });
    }
}
