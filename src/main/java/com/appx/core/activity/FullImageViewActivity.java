/*
 * Shows one picture full screen, scaled to fit the view, from a URL given in the intent and loaded
 * through AppUtils.loadImage.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/** A picture full screen: extra "image" (or "url"), under "title" where given. */
public class FullImageViewActivity extends AppCompatActivity {
    public ImageView imageView;
    public String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "image" is used whenever that extra exists, even if its value is null; "url" is read
        // only when "image" is absent.
        imageUrl = getIntent().hasExtra("image") ? getIntent().getStringExtra("image") : getIntent().getStringExtra("url");
        if (getIntent().hasExtra("title")) {
            // The title changes only when the extra exists; otherwise the activity keeps its
            // default title.
            setTitle(getIntent().getStringExtra("title"));
        }
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        AppUtils.loadImage(this, imageView, imageUrl);
    }
}
