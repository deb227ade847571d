/*
 * Builds a scrolling vertical column in code and fetches the admin chat through the shared
 * ApiClient. When the fetch returns, it appends a text view and then an image view for each
 * message, in the order the list gives. The picture for each image view is handed to imageLoader.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionHandler;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.google.gson.JsonObject;

import java.util.List;

/** The support chat with the admin: each message's text, and its picture through the chat image loader (ActionHandler d). */
public class AdminUserChatActivity extends AppCompatActivity {
    public LinearLayout messages;
    public di.ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new ActionHandler<>(this, 0);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        setContentView(scroll);
        ApiClient.getInstance().getApi().getAdminChat().enqueue(new ApiCallback<List<JsonObject>>() {
            @Override
            public void onResult(List<JsonObject> chat) {
                for (JsonObject message : chat) {
                    TextView text = new TextView(AdminUserChatActivity.this);
                    // A message without a "message" field shows empty text rather than failing on
                    // the missing key.
                    text.setText(message.has("message") ? message.get("message").getAsString() : "");
                    messages.addView(text);
                    ImageView image = new ImageView(AdminUserChatActivity.this);
                    // The 200 values are raw pixels, not density-independent units, so the image's
                    // on-screen size changes with screen density.
                    messages.addView(image, new LinearLayout.LayoutParams(200, 200));
                    // A message without an "image" field passes null as the image, and its image
                    // view still stays in the column.
                    imageLoader.loadImage(image, message.has("image") ? message.get("image").getAsString() : null);
                }
            }
        });
    }
}
