/*
 * Lets a student write a doubt for one course and, while the title is typed, lists that course's
 * earlier questions whose text contains it. onCreate reads the course id and builds the session
 * and both view models. It then fetches the course's questions once into questions. Each title
 * change filters that list into matchedQuestions. The description field only records its text. The
 * latest typed title and description live in the public fields doubtTitle and doubtDescription,
 * kept current by the Typed watchers rather than read back from the views.
 */
package com.appx.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.MatchedQuestionAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import app.util.UserSession;

import com.appx.core.model.MatchedQuestion;
import com.appx.core.viewmodel.CustomDoubtsViewModel;
import com.appx.core.viewmodel.FirebaseViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a live doubt for a course (extra "courseid"): title and description typed, Ask sends (ScreenClickListener case 10). While the
 * title is typed, the course's earlier questions that hold it are listed; a tapped one opens.
 */
public class CourseLiveDoubtsActivity extends AppCompatActivity implements MatchedQuestionAdapter.Listener {
    public String courseId;
    public String doubtTitle;
    public String doubtDescription;
    public String imageBase64 = "";
    public String firebaseNode;
    public boolean skipFirebase;
    public UserSession loginManager;
    public CustomDoubtsViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;
    public List<MatchedQuestion> questions = new ArrayList<>();
    /**
     * Starts empty; every title change replaces its items with the current matches.
     */
    public MatchedQuestionAdapter matchedQuestions = new MatchedQuestionAdapter(new ArrayList<>(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("courseid");
        loginManager = new UserSession(this);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        setContentView(R.layout.activity_course_live_doubts);
        RecyclerView matches = findViewById(R.id.matched_questions);
        matches.setLayoutManager(new LinearLayoutManager(this));
        matches.setAdapter(matchedQuestions);
        // The list arrives asynchronously and replaces questions as a whole; until it does, the
        // filter below runs over the empty starting list and shows nothing.
        ApiClient.getInstance().getApi().getMatchedQuestions(courseId).enqueue(ApiCallback.handing(found -> questions = found, questions));
        this.<EditText>findViewById(R.id.doubt_title).addTextChangedListener((Typed) text -> {
            doubtTitle = text;
            List<MatchedQuestion> matching = new ArrayList<>();
            for (MatchedQuestion question : questions) {
                // Matching is a case-insensitive substring test on the trimmed text, and blank
                // text matches nothing, so clearing the title empties the list. Example: typing "
                // Newton " keeps a question "Explain newton's laws".
                if (!text.trim().isEmpty() && question.getQuestion().toLowerCase().contains(text.trim().toLowerCase())) {
                    matching.add(question);
                }
            }
            // A new list is built on each keystroke and handed over whole, so the adapter never
            // holds a half-filtered list.
            matchedQuestions.setItems(matching);
        });
        this.<EditText>findViewById(R.id.doubt_description).addTextChangedListener((Typed) text -> doubtDescription = text);
        findViewById(R.id.ask_doubt).setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 10));
    }

    /**
     * Shows the tapped question's full text in a plain dialog whose OK button only closes it.
     */
    @Override
    public void onQuestionSelected(MatchedQuestion question) {
        new AlertDialog.Builder(this).setTitle("Matched question").setMessage(question.getQuestion())
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Keeps the typed text in its field as it changes. */
    private interface Typed extends TextWatcher {
        /**
         * This is the only abstract method, so a lambda can stand for the whole watcher. It
         * receives the full field text after each edit, not just the changed slice.
         */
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
