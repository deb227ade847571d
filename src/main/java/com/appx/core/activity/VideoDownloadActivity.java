/*
 * Parses the record from the "record" extra and builds two download buttons in code. The standard
 * button sets downloadType "1" and calls startDownload directly; the high-quality button goes
 * through ClickListener 1. For each non-empty link, showSize reads the content length on a
 * background thread and posts a DownloadUpdateRunnable back to the UI thread. startDownload picks
 * the link by downloadType and hands it to the system DownloadManager. A permission grant for
 * request code 10011 also starts it.
 */
package com.appx.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.DownloadUpdateRunnable;
import app.util.AppUtils;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.VideoDownloadQuality;
import com.google.gson.Gson;

import java.io.File;
import java.net.URL;

/**
 * Downloads a recorded video (extra "record", its JSON) in standard (downloadLink) or high (downloadLink2)
 * quality into the app's storage; each button shows its file's size once known.
 */
public class VideoDownloadActivity extends AppCompatActivity {
    /**
     * "2" selects downloadLink2; "1", or any other value, selects downloadLink.
     */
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
        // Later lines read the links without a null check, so the "record" extra must be present.
        selectedVideo = new Gson().fromJson(getIntent().getStringExtra("record"), AllRecordModel.class);
        binding.standardQualityDownload.setOnClickListener(v -> {
            downloadType = "1";
            startDownload(selectedVideo);
        });
        binding.highQualityDownload.setOnClickListener(new app.ui.click.ClickListener(this, 1));
        showSize(selectedVideo.getDownloadLink(), VideoDownloadQuality.STANDARD_QUALITY);
        showSize(selectedVideo.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY);
    }

    /** Reads the file's size off the main thread and shows it on the quality's button. */
    private void showSize(String link, VideoDownloadQuality quality) {
        // An empty link starts no thread and leaves its button as built.
        if (AppUtils.isEmpty(link)) {
            return;
        }
        new Thread(() -> {
            try {
                // getContentLengthLong returns -1 when the server sends no length, and that -1 is
                // passed on unchanged.
                int size = (int) new URL(link).openConnection().getContentLengthLong();
                runOnUiThread(new DownloadUpdateRunnable(this, size, quality, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Starts the system download of the video's file in the chosen quality (downloadType) into the app's storage. */
    public void startDownload(AllRecordModel video) {
        // With downloadType "2" the high-quality link is used; with "1" the standard one is.
        String link = "2".equals(downloadType) ? video.getDownloadLink2() : video.getDownloadLink();
        android.app.DownloadManager manager = (android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(link));
        request.setTitle(video.getTitle());
        // The target path comes from AppUtils.createVideoFilePath. DownloadManager performs the
        // transfer in the system's download service, outside this activity.
        request.setDestinationUri(android.net.Uri.fromFile(new File(AppUtils.createVideoFilePath(true, this))));
        manager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 10011 with a first result of PERMISSION_GRANTED resumes the download, using
        // the downloadType already set. A denial or an empty result array does nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(selectedVideo);
        }
    }
}
