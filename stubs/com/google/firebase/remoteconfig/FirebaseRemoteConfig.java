// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here:
// fetchAndActivate() reads the remote values from the app's API (get/remote_config) and keeps the numeric ones in the
// "REMOTE_CONFIG" preferences, where remoteconfig.RemoteConfig reads them.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.ApiCallback;
import app.network.ApiClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class FirebaseRemoteConfig {

    private final SharedPreferences values;

    private FirebaseRemoteConfig(Context context) {
        values = context.getSharedPreferences("REMOTE_CONFIG", Context.MODE_PRIVATE);
    }

    public static FirebaseRemoteConfig getInstance(Context context) {
        return new FirebaseRemoteConfig(context.getApplicationContext());
    }

    /** Succeeds with true once fetched values are active; fails when the fetch fails. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        ApiClient.getInstance().getApi().getRemoteConfig().enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject fetched) {
                SharedPreferences.Editor editor = values.edit();
                for (Map.Entry<String, JsonElement> value : fetched.entrySet()) {
                    if (value.getValue().isJsonPrimitive() && value.getValue().getAsString().matches("-?\\d+")) {
                        editor.putLong(value.getKey(), value.getValue().getAsLong());
                    }
                }
                editor.apply();
                result.setResult(true);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                result.setException(new IllegalStateException(message));
            }
        });
        return result.getTask();
    }
}
