package com.appx.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.network.ApiCallback;
import app.network.ApiClient;

/** The answers of the quiz on screen, and their submission. */
public class QuizViewModel extends ViewModel {
    private final MutableLiveData<JsonObject> submitted = new MutableLiveData<>();
    private Object answers;

    /** Keeps the answers that submitQuiz sends. */
    public void setAnswers(Object answers) {
        this.answers = answers;
    }

    /** The server's answer to the last submission. */
    public LiveData<JsonObject> getSubmitted() {
        return submitted;
    }

    /** Sends the kept answers; the server's answer goes to getSubmitted(). */
    public void submitQuiz() {
        JsonElement tree = new Gson().toJsonTree(answers);
        JsonObject body = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        if (!tree.isJsonObject()) {
            body.add("answers", tree);
        }
        ApiClient.getInstance().getApi().submitQuiz(body).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject answer) {
                submitted.setValue(answer);
            }
        });
    }
}
