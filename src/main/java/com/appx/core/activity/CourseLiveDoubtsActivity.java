package com.appx.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.UserSession;

import com.appx.core.viewmodel.CustomDoubtsViewModel;
import com.appx.core.viewmodel.FirebaseViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Asks a live doubt for a course (extra "courseid"): title and description typed, Ask sends (a_2 case 10). */
public class CourseLiveDoubtsActivity extends AppCompatActivity {
    public String courseId;
    public String doubtTitle;
    public String doubtDescription;
    public String imageBase64 = "";
    public String firebaseNode;
    public boolean skipFirebase;
    public UserSession loginManager;
    public CustomDoubtsViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("courseid");
        loginManager = new UserSession(this);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        setContentView(R.layout.activity_course_live_doubts);
        this.<EditText>findViewById(R.id.doubt_title).addTextChangedListener((Typed) text -> doubtTitle = text);
        this.<EditText>findViewById(R.id.doubt_description).addTextChangedListener((Typed) text -> doubtDescription = text);
        findViewById(R.id.ask_doubt).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 10));
    }

    /** Keeps the typed text in its field as it changes. */
    private interface Typed extends TextWatcher {
        void typed(String text);

        @Override
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        default void afterTextChanged(Editable s) {
            typed(s.toString());
        }
    }
}
