/*
 * Builds its views in code, wires the download control and the browser fallback, then checks the
 * document on a worker thread. onCreate makes a Binding, sets it as the content view, shows
 * extendedFab only when the save_flag extra equals "1", and starts load with url. load opens a
 * stream to url, reads the first four bytes and compares them with the "%PDF" header. A match
 * hides the progress bar on the UI thread. Any IOException, including the one thrown for a short
 * or wrong header, goes to onError on the UI thread.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionHandler;

import com.amplifyframework.devmenu.ScreenClickListener;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Shows a PDF (extras "url", "title", "save_flag"). On a load error the code either opens the
 * PDF in the browser (openInWebButton) or hides the buttons and shows the error view. Its download
 * control (extendedFab) shows when save_flag is "1".
 */
public class PdfViewerActivity extends NewPDFViewerActivity {
    public Binding binding;

    /**
     * Holds every view of the screen, built in code instead of inflated. errorView and
     * errorMessage start hidden, and the column puts the progress bar first and the error view
     * last.
     */
    public static final class Binding {
        public final RelativeLayout rootLayout;
        public final Button openInWebButton;
        public final View extendedFab;
        public final View firstFab;
        public final View secondFab;
        public final View progressBar;
        public final LinearLayout errorView;
        public final TextView errorMessage;

        Binding(AppCompatActivity activity) {
            rootLayout = new RelativeLayout(activity);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            openInWebButton = new Button(activity);
            openInWebButton.setText("Open in browser");
            ExtendedFloatingActionButton download = new ExtendedFloatingActionButton(activity);
            download.setText("Download");
            extendedFab = download;
            firstFab = new com.github.clans.fab.FloatingActionButton(activity);
            secondFab = new com.github.clans.fab.FloatingActionButton(activity);
            progressBar = new ProgressBar(activity);
            errorView = new LinearLayout(activity);
            errorView.setVisibility(View.GONE);
            errorMessage = new TextView(activity);
            errorMessage.setText("Could not load the PDF");
            errorMessage.setVisibility(View.GONE);
            errorView.addView(errorMessage);
            column.addView(progressBar);
            column.addView(openInWebButton);
            column.addView(extendedFab);
            column.addView(firstFab);
            column.addView(secondFab);
            column.addView(errorView);
            rootLayout.addView(column);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.rootLayout);
        binding.extendedFab.setOnClickListener(new ScreenClickListener(this, 21));
        // Putting the "1" literal first also covers a missing extra: a null save_flag hides the
        // control instead of throwing.
        binding.extendedFab.setVisibility("1".equals(getIntent().getStringExtra("save_flag")) ? View.VISIBLE : View.GONE);
        // url is parsed when the button is tapped, so the browser gets whatever value url holds at
        // that moment.
        binding.openInWebButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        load(url);
    }

    /**
     * Fetches the document on a worker thread: a PDF ends the progress; an unreadable URL or an answer that is
     * not a PDF goes to the load-error listener (ActionHandler b), as the PDF view reports it.
     */
    private void load(String url) {
        // The listener is created on the calling thread before the worker starts; the worker only
        // calls it through runOnUiThread.
        bc.OnErrorListener onError = new ActionHandler<>(this, 0);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                byte[] head = new byte[4];
                int read = 0;
                // One read may return fewer bytes than asked for. The loop keeps filling the rest
                // of head until four bytes arrive or a read returns 0 or -1.
                for (int n; read < head.length && (n = in.read(head, read, head.length - read)) > 0; ) {
                    read += n;
                }
                // A stream shorter than four bytes fails the length test before the string
                // compare. For example, a 3-byte answer throws here even if it starts with "%PD".
                if (read < head.length || !"%PDF".equals(new String(head, java.nio.charset.StandardCharsets.US_ASCII))) {
                    throw new IOException("Not a PDF: " + url);
                }
                // View changes must run on the main thread, so the worker posts this through
                // runOnUiThread.
                runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
            } catch (IOException e) {
                runOnUiThread(() -> onError.onError(e));
            }
        }).start();
    }
}
