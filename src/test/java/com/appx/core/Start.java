/*
 * Starts the API server that StandIn prepares, opens one activity through its whole start-up in
 * Robolectric, and reports what it shows. System properties choose the data file, the activity
 * class and its string extras. StandIn.start clears the singletons held from an earlier
 * Application, points ApiClient at the server and saves the first user's session, so it must run
 * before the activity is built. After about five seconds of looper time, textOf prints the
 * screen's text and that of any dialog still showing, and both are drawn into one PNG with the
 * dialog centred over the screen.
 */
package com.appx.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInApiServer;

/**
 * The start command: starts the stand-in API server on a data file (stubs/data/sample.json unless -Dstart.data names
 * another), opens an activity in its host (Robolectric), prints the text that its screen shows and saves a screenshot.
 * Run with: mvn -q test -Dtest=Start [-Dstart.activity=...] [-Dstart.extras=key=value,...] [-Dstart.data=file.json]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // An empty or unset property falls back to the bundled sample data.
        String data = System.getProperty("start.data", "");
        StandInApiServer server = StandIn.start(new File(data.isEmpty() ? "stubs/data/sample.json" : data));
        Class<?> type = Class.forName(System.getProperty("start.activity", "com.appx.core.activity.MainActivity"));
        Intent intent = new Intent();
        String extras = System.getProperty("start.extras", "");
        // Only the first '=' splits a pair, so "id=5,t=a=b" gives id "5" and t "a=b"; pairs with
        // no key or no '=' (including the single "" from an empty property) are skipped, and every
        // extra is a String.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // Taken before setup, so the five seconds include the activity's creation; the wait ends
        // once the main looper's clock, moved by waitFor's idling, is past that mark.
        long startTime = SystemClock.uptimeMillis();
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // five seconds for the data to come and the start-up pop-ups to show
        StandIn.waitFor(() -> SystemClock.uptimeMillis() - startTime > 5000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + type.getName() + ":");
        System.out.println(textOf(root));
        // Only the most recently created dialog is looked at, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = null;
        if (dialog != null && dialog.isShowing()) {
            top = dialog.getWindow().getDecorView();
            System.out.println("Dialog on top:");
            System.out.println(textOf(top));
        }
        // A zero-sized root, for a window that was never laid out, would make createBitmap throw,
        // so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            // Centres the dialog on the screen: with a 1080x1920 root and a 900x600 dialog the
            // offset is (90, 660).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        server.stop();
    }

    /** The text of every shown TextView under view, one per line. */
    public static String textOf(View view) {
        // Depth-first in child order; a view that is INVISIBLE or GONE drops its whole subtree,
        // and empty TextViews add nothing.
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
