package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ContentClickHandler;
import base.BaseListAdapter;

import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.VideoQuizViewModel;

/**
 * Contents of a folder course: the tests of its test series (extra "test_series_id"). A tapped test asks whether to
 * see its result or try again (ContentClickHandler 0), and its attempt opens through videoQuizViewModel.
 */
public class FolderCoursesContentsActivity extends AppCompatActivity {
    public VideoQuizViewModel videoQuizViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        RecyclerView tests = new RecyclerView(this);
        tests.setLayoutManager(new LinearLayoutManager(this));
        setContentView(tests);
        videoQuizViewModel.fetchTests(getIntent().getStringExtra("test_series_id"), list -> tests.setAdapter(
                new BaseListAdapter<TestTitleModel>(list) {
                    @Override
                    protected void bind(RowHolder holder, TestTitleModel test, int position) {
                        holder.title.setText(test.getTitle());
                        holder.itemView.setOnClickListener(v -> showAttemptDialog(test));
                    }
                }));
    }

    /** The test's result dialog: see the result of the attempt, or attempt it again. */
    private void showAttemptDialog(TestTitleModel test) {
        Dialog dialog = new Dialog(this);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        Button result = new Button(this);
        result.setText("View result");
        result.setOnClickListener(new ContentClickHandler(test, this, false, dialog));
        Button retry = new Button(this);
        retry.setText("Reattempt");
        retry.setOnClickListener(new ContentClickHandler(test, this, true, dialog));
        buttons.addView(result);
        buttons.addView(retry);
        dialog.setContentView(buttons);
        dialog.show();
    }
}
