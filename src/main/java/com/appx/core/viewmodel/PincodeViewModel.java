/*
 * Sends a pincode to the backend and reports the reply's "message" text, or a failure, to the
 * Listener the caller passes in. Each call gets its own callback, so the view model keeps no state
 * between checks.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.network.ApiCallback;
import app.network.ApiClient;

/** Pincode checks (PincodeFragment). */
public class PincodeViewModel extends ViewModel {

    /** Told the answer's message (null when the server has no record of the pincode), or the failure. */
    public interface Listener {
        void onPincodeVerified(String message);

        void onPincodeError();
    }

    public void verifyPincode(String pincode, Listener listener) {
        ApiClient.getInstance().getApi().verifyPincode(pincode).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                JsonElement message = body.get("message");
                // A missing key and a JSON null both give null; {"message":"OK"} gives "OK", {}
                // gives null.
                listener.onPincodeVerified(message == null || message.isJsonNull() ? null : message.getAsString());
            }

            @Override
            public void onError(String message) {
                // The base handling runs before the listener hears of the failure.
                super.onError(message);
                listener.onPincodeError();
            }
        });
    }
}
