package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.folder.courses.QuizFragment;

import com.appx.core.viewmodel.QuizViewModel;
import com.google.gson.Gson;

/**
 * Hosts the quiz (QuizFragment, home menu "Quiz"). "Submit now" (status 0) sends the response at once; once sent
 * (status 1) the screen closes with the server's answer as its result (QuizFragment.requestCode).
 */
public class QuizActivity extends AppCompatActivity implements QuizFragment.ResponseHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new QuizFragment()).commit();
        }
    }

    @Override
    public void submitResponse(int status, Object response) {
        if (status == 0) {
            new ViewModelProvider(this).get(QuizViewModel.class).submitQuiz();
        } else {
            Toast.makeText(this, "Quiz submitted", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent().putExtra("response", new Gson().toJson(response)));
            finish();
        }
    }
}
