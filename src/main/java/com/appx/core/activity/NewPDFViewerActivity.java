package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.util.AppUtils;

/**
 * A PDF screen (extras "url", "title") that saves its PDF to the app's storage on request (ScreenClickListener 21). PdfViewerActivity
 * is this screen with its views and download control.
 */
public class NewPDFViewerActivity extends AppCompatActivity {
    public boolean downloadRequested;
    public String url;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setTitle(title);
    }

    /** Copies the PDF at url into the storage dir as "<title>.pdf" on a worker thread. */
    public void downloadFile() throws IOException {
        File dir = new File(AppUtils.getStorageDir(this));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, (title == null ? "document" : title) + ".pdf");
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                runOnUiThread(() -> Toast.makeText(this, "Saved " + target.getName(), Toast.LENGTH_SHORT).show());
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
