/*
 * Every call goes through the shared ApiClient instance and is answered on an ApiCallback whose
 * onResult passes the body to the calling screen or listener. Where onError is overridden, it
 * first runs the callback's own handling and then tells the screen about the failure. uploadAudio
 * runs in two stages: it reads the whole stream and encodes it, uploads the result, and only then
 * posts a reply carrying the returned address.
 */
package com.appx.core.viewmodel;

import android.app.Application;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.activity.CourseLiveDoubtsActivity;
import com.appx.core.model.AddDoubtCommentModel;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AskCourseLiveDoubtModel;
import com.appx.core.model.DoubtCommentDataModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.folder.courses.DoubtExpandedFragment;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import listener.DoubtCommentListener;

/**
 * Doubts: the comments of a doubt (load, post, delete), files attached to a reply, live doubts on
 * a course, and the recording a comment points to ("SELECTED_RECORD_VIDEO" in the app
 * preferences, read by the player screen).
 */
public class CustomDoubtsViewModel extends AndroidViewModel {

    public CustomDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only onResult is overridden, so on a failed call the listener is never called and keeps
     * whatever comments it showed before.
     */
    public void getDoubtComments(DoubtCommentListener listener, String doubtId) {
        ApiClient.getInstance().getApi().getDoubtComments(doubtId).enqueue(new ApiCallback<List<DoubtCommentDataModel>>() {
            @Override
            public void onResult(List<DoubtCommentDataModel> comments) {
                listener.showComments(comments);
            }
        });
    }

    /** Posts the comment; once stored, the screen resets its input and reloads the comments. */
    public void addNewDoubtComment(DoubtCommentListener listener, AddDoubtCommentModel comment) {
        ApiClient.getInstance().getApi().addDoubtComment(comment).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject answer) {
                // The answer body is not read: any successful result counts as a stored comment.
                listener.resetInput();
            }
        });
    }

    public void removeDoubtComment(DoubtCommentListener listener, String commentId) {
        ApiClient.getInstance().getApi().deleteDoubtComment(commentId).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject answer) {
                // Only a body with a numeric "status" of 200 counts as deleted; for example
                // {"status":200} gives true, while a body without "status" gives false.
                listener.onCommentDeleted(answer.has("status") && answer.get("status").getAsInt() == 200);
            }

            @Override
            public void onError(String message) {
                // After the default error handling, the listener still hears false, so the screen
                // gets an answer on failure too.
                super.onError(message);
                listener.onCommentDeleted(false);
            }
        });
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        // The record is stored as Gson JSON and replaces any earlier one under the same key; apply
        // writes in the background.
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_RECORD_VIDEO", new Gson().toJson(record)).apply();
    }

    /**
     * Uploads the file picked for a reply (read from the stream, which is closed here), then posts
     * the reply with the file's address.
     */
    public void uploadAudio(DoubtExpandedFragment fragment, String name, InputStream stream) {
        String file;
        // The try-with-resources closes the caller's stream whether the read succeeds or throws.
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole file is held in memory, and the Base64 text is about a third larger: a 3
            // MB file becomes roughly 4 MB of text.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP gives one continuous string with no line breaks.
            file = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Toast.makeText(getApplication(), "Failed to read the file", Toast.LENGTH_SHORT).show();
            // After a read error, nothing is uploaded and no reply is posted.
            return;
        }
        ApiClient.getInstance().getApi().uploadDoubtFile(name, file).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject answer) {
                // The reply is posted only if the fragment is still given and the answer carries
                // "url"; otherwise the upload ends silently.
                if (fragment != null && answer.has("url")) {
                    fragment.postComment(answer.get("url").getAsString());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Toast.makeText(getApplication(), "Upload failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sends a live doubt on a course; the screen shows the backend's answer. */
    public void postLiveDoubt(CourseLiveDoubtsActivity activity, AskCourseLiveDoubtModel doubt) {
        ApiClient.getInstance().getApi().postLiveDoubt(doubt).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject answer) {
                // If the answer has no "message", the fixed text "Doubt sent" is shown instead.
                String message = answer.has("message") ? answer.get("message").getAsString() : "Doubt sent";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Toast.makeText(activity, "Failed to send the doubt", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
