/*
 * Builds its screen in code: a FrameLayout holding a vertical stack of a video list and a PDF
 * list, with a "No Records" text in the same frame. onCreate asks CourseViewModel.getConceptVideos
 * for the four ids in the extras, passing this activity. showVideos fills both lists from one list
 * of videos.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.LiveVideoAdapter;
import app.courses.ui.PdfAdapter;

import com.appx.core.model.LiveVideoModel;
import com.appx.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/** Recorded videos and class PDFs of a paid course's concept (extras courseid, subjectid, topicid, conceptid, isPurchased "1"). */
public class PaidCourseRecordActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView pdfList;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataText = new TextView(this);
        noDataText.setText("No Records");
        // Within a FrameLayout the later child draws on top, so noDataText, added after the lists,
        // covers them when it is visible.
        FrameLayout content = new FrameLayout(this);
        // the class PDFs of the concept below its videos
        pdfList = new RecyclerView(this);
        pdfList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout lists = new LinearLayout(this);
        lists.setOrientation(LinearLayout.VERTICAL);
        lists.addView(recyclerView);
        lists.addView(pdfList);
        content.addView(lists);
        content.addView(noDataText);
        setContentView(content);
        new ViewModelProvider(this).get(CourseViewModel.class).getConceptVideos(this, getIntent().getStringExtra("courseid"),
                getIntent().getStringExtra("subjectid"), getIntent().getStringExtra("topicid"), getIntent().getStringExtra("conceptid"));
    }

    /** Shows the videos, locked unless the course is purchased, and their class PDFs, or "No Records" when there are none. */
    public void showVideos(List<LiveVideoModel> videos) {
        // A null list is treated the same as an empty one.
        boolean empty = videos == null || videos.isEmpty();
        recyclerView.setAdapter(empty ? null
                : new LiveVideoAdapter(this, videos, "1".equals(getIntent().getStringExtra("isPurchased"))));
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        List<LiveVideoModel> pdfs = new ArrayList<>();
        // When the list is empty it loops over a fresh empty list, which avoids dereferencing a
        // null list.
        for (LiveVideoModel video : empty ? new ArrayList<LiveVideoModel>() : videos) {
            // Keeps a video as a PDF row only if its link is present and not empty. For example,
            // three videos with one link give one PDF row.
            if (video.getPdfLink() != null && !video.getPdfLink().isEmpty()) {
                pdfs.add(video);
            }
        }
        // The PDF adapter is set on every call, even with an empty list, which clears the rows of
        // an earlier call.
        pdfList.setAdapter(new PdfAdapter(this, pdfs));
        // Only the video list and this text change visibility; the PDF list keeps its own.
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
