package com.appx.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.activity.TestActivity;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestTitleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;

/** Quizzes inside course content: opening the user's attempt to see its result. */
public class VideoQuizViewModel extends AndroidViewModel {

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the tests of a test series and hands them to onLoaded (none when the call fails). */
    public void fetchTests(String testSeriesId, java.util.function.Consumer<java.util.List<TestTitleModel>> onLoaded) {
        ApiClient.getInstance().getApi().getTestTitles(testSeriesId, -1).enqueue(new ApiCallback<com.google.gson.JsonObject>() {
            @Override
            public void onResult(com.google.gson.JsonObject body) {
                java.util.List<TestTitleModel> tests = body.has("titles") ? new Gson().fromJson(body.get("titles"),
                        new TypeToken<java.util.List<TestTitleModel>>() {
                        }.getType()) : null;
                onLoaded.accept(tests != null ? tests : new java.util.ArrayList<>());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                onLoaded.accept(new java.util.ArrayList<>());
            }
        });
    }

    /**
     * Loads the user's attempt at the test, keeps it with the test selected ("TEST_ATTEMPTS",
     * "SELECTED_TEST_TITLE", mode 3) and opens the test screen on it; retry asks that screen for
     * a fresh attempt. host is the fragment or activity the request comes from.
     */
    public void getTestAttempt(Object host, TestTitleModel title, boolean retry) {
        Context context = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Context) host;
        ApiClient.getInstance().getApi().getTestAttempt(title.getId()).enqueue(new ApiCallback<TestPaperModel>() {
            @Override
            public void onResult(TestPaperModel attempt) {
                SharedPreferences prefs = AppUtils.getAppPreferences(getApplication());
                Gson gson = new Gson();
                Map<String, TestPaperModel> attempts = gson.fromJson(prefs.getString("TEST_ATTEMPTS", null),
                        new TypeToken<Map<String, TestPaperModel>>() {
                        }.getType());
                if (attempts == null) {
                    attempts = new HashMap<>();
                }
                attempts.put(title.getId(), attempt);
                prefs.edit().putString("TEST_ATTEMPTS", gson.toJson(attempts))
                        .putString("SELECTED_TEST_TITLE", gson.toJson(title)).putInt("TEST_MODE", 3).apply();
                Intent intent = new Intent(context, TestActivity.class);
                intent.putExtra("retry", retry);
                context.startActivity(intent);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Toast.makeText(context, "Could not load the result, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
