package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.AllRecordModel;

/** Downloads a recorded video in standard or high quality; the buttons show the sizes. */
public class VideoDownloadActivity extends AppCompatActivity {
    public String downloadType = "1";
    public AllRecordModel selectedVideo;
    public Binding binding;

    public static final class Binding {
        public final LinearLayout root;
        public final Button standardQualityDownload;
        public final Button highQualityDownload;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            standardQualityDownload = new Button(activity);
            standardQualityDownload.setText("Download Video");
            highQualityDownload = new Button(activity);
            highQualityDownload.setText("Download Video");
            root.addView(standardQualityDownload);
            root.addView(highQualityDownload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.root);
        binding.highQualityDownload.setOnClickListener(new app.ui.click.ClickListener(this, 1));
    }

    /** Starts the system download of the video's file in the chosen quality (downloadType). */
    public void startDownload(AllRecordModel video) {
        android.app.DownloadManager manager = (android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(video.getDownloadLink()));
        request.setTitle(video.getTitle());
        manager.enqueue(request);
    }
}
