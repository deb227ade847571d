/*
 * Builds a free-course screen in code as one vertical column: a horizontal strip of exams, a
 * subject list that starts hidden, and a container that takes the remaining height for the
 * free-videos fragment. The exam id and name travel as intent extras. forExam writes them, and
 * onCreate reads them for the title, the subject request and the fragment's arguments. Tapping an
 * exam in the strip starts this activity again through forExam for that exam.
 */
package com.appx.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.ExamAdapter;
import app.courses.ui.YoutubeTopicAdapter;
import app.folder.courses.FreeVideosFragment;
import app.network.ApiClient;
import app.ui.click.PaymentActivity;

import com.appx.core.model.ExamSpecialModel;
import com.appx.core.model.YoutubeClassStudyModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/**
 * A free course of an exam (extras "examid", "examName"): the exam's subjects (YoutubeTopicAdapter, a tap opens the
 * subject's topics) above the exam's free videos (FreeVideosFragment); on top the exams with free courses (ExamAdapter), a
 * tapped one opening its own free course.
 */
public class FreeCourseActivity extends PaymentActivity implements ExamAdapter.Listener {
    public RecyclerView examList;
    public RecyclerView subjectList;

    /** Opens the free course of an exam. */
    public static Intent forExam(Context context, ExamSpecialModel exam) {
        // These keys must match the ones read back in onCreate and showSubjects: "examid" and
        // "examName".
        return new Intent(context, FreeCourseActivity.class).putExtra("examid", exam.getId()).putExtra("examName", exam.getExam_name());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        examList = new RecyclerView(this);
        examList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        content.addView(examList);
        // courseViewModel is inherited, not created here, so it must already be set when
        // super.onCreate returns; this activity is the ExamAdapter listener, so a tap reaches
        // onExamSelected.
        courseViewModel.fetchList(ApiClient.getInstance().getApi().getExams(null), exams -> examList.setAdapter(new ExamAdapter(exams, this)));
        subjectList = new RecyclerView(this);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        // Hidden from the start so that an exam without subjects shows no empty block;
        // showSubjects reveals it when subjects exist.
        subjectList.setVisibility(View.GONE);
        content.addView(subjectList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so that the fragment transaction below can target it.
        container.setId(R.id.fragmentContainer);
        // A height of 0 with weight 1 lets the fragment container fill whatever height the exam
        // strip and subject list leave.
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        setTitle(getIntent().getStringExtra("examName"));
        // The subject request goes to the ViewModelProvider's CourseViewModel with this activity
        // and the exam id read from the intent.
        new ViewModelProvider(this).get(CourseViewModel.class).getFreeCourseSubjects(this, getIntent().getStringExtra("examid"));
        // Only on a first start: after recreation the fragment manager restores FreeVideosFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FreeVideosFragment fragment = new FreeVideosFragment();
            Bundle args = new Bundle();
            args.putString("examid", getIntent().getStringExtra("examid"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }

    @Override
    public void onExamSelected(ExamSpecialModel exam) {
        startActivity(forExam(this, exam));
    }

    /** Lists the exam's subjects; the list stays hidden when there are none. */
    public void showSubjects(List<YoutubeClassStudyModel> subjects) {
        boolean empty = subjects == null || subjects.isEmpty();
        // A null adapter clears the subjects of any earlier list; otherwise the adapter gets the
        // exam id from the intent along with the subjects.
        subjectList.setAdapter(empty ? null : new YoutubeTopicAdapter(this, getIntent().getStringExtra("examid"), subjects));
        subjectList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
