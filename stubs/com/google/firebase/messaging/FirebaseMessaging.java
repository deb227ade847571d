// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served here:
// getToken() answers this install's push token, made once and kept in the "PUSH_MESSAGING" preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.appx.core.Appx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private final SharedPreferences prefs;

    private FirebaseMessaging(Context context) {
        prefs = context.getSharedPreferences("PUSH_MESSAGING", Context.MODE_PRIVATE);
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(Appx.context != null ? Appx.context : Appx.instance);
    }

    public Task<String> getToken() {
        String token = prefs.getString("TOKEN", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("TOKEN", token).apply();
        }
        return Tasks.forResult(token);
    }
}
