/*
 * Asks the backend to build a link for an item, then passes it to the system share sheet. A failed
 * call shows a short toast, and nothing is shared.
 */
package com.appx.core.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.DynamicLinkModel;
import com.google.gson.JsonObject;

import app.network.ApiCallback;
import app.network.ApiClient;

/** Share links to the app's items (courses, tests, books). */
public class DynamicLinksViewModel extends ViewModel {

    /** Asks the backend for the item's share link and opens the share sheet with it. */
    public void generateDynamicLink(Context context, DynamicLinkModel model) {
        ApiClient.getInstance().getApi().generateDynamicLink(model).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                // ACTION_SEND with "text/plain" lets any app that accepts plain text receive the
                // link.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
                // The shared text is the item's title, a line break, and then the "link" value
                // from the answer.
                send.putExtra(Intent.EXTRA_TEXT, model.getTitle() + "\n" + body.get("link").getAsString());
                // The chooser lets the user pick the receiving app each time.
                context.startActivity(Intent.createChooser(send, "Share via"));
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // On failure no share sheet opens, so the user has to tap share again.
                Toast.makeText(context, "Could not create the link, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
