package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Plays a YouTube video from extra "videoId" or "url", titled by extra "title". */
public class YoutubePlayerActivity extends AppCompatActivity {
    public boolean isVideoId;
    public String videoId;
    public String videoUrl;
    public String videoTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getIntent().getStringExtra("videoId");
        videoUrl = getIntent().getStringExtra("url");
        videoTitle = getIntent().getStringExtra("title");
        isVideoId = videoId != null;
    }
}
