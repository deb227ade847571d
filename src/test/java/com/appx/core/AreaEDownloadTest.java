/*
 * Checks the screen for downloading one recorded video. The test serves fake videos of chosen
 * sizes and passes their addresses in a "record" JSON extra. VideoDownloadActivity then labels
 * each quality button with the size it finds for its link. One test taps the high quality button
 * and reads the queued DownloadManager request through Robolectric's shadow. The other shows that
 * a file under one kilobyte keeps the plain label.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import com.appx.core.activity.VideoDownloadActivity;

import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEDownloadTest {

    /**
     * Assigned inside videos, which each test calls first.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves videos of the given sizes from the stand-in server; answers their addresses. */
    private String[] videos(int... sizes) throws Exception {
        // For sizes {614400, 2097152} this builds {"videos": [{"id": "0", "file": <Base64 of
        // 614400 zero bytes>},{"id": "1", ...}]}, with the comma added before every entry except
        // the first.
        StringBuilder json = new StringBuilder("{\"videos\": [");
        for (int i = 0; i < sizes.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\": \"").append(i).append("\", \"file\": \"")
                    .append(Base64.getEncoder().encodeToString(new byte[sizes[i]])).append("\"}");
        }
        server = StandIn.startWith(json.append("]}").toString());
        String[] links = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            // Each address ends with the same index the video was given as its id, so links[i]
            // serves the file of sizes[i].
            links[i] = server.url() + "files/videos/" + i;
        }
        return links;
    }

    @Test
    public void buttonsShowSizesAndHighQualityDownloadsIntoAppStorage() throws Exception {
        // 600 × 1024 = 614400 bytes should read as "600K", and 2 × 1024 × 1024 = 2097152 bytes as
        // "2.0M".
        String[] links = videos(600 * 1024, 2 * 1024 * 1024);
        String standard = links[0];
        String high = links[1];
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoDownloadActivity.class).putExtra("record",
                "{\"title\": \"Lecture 4\", \"downloadLink\": \"" + standard + "\", \"downloadLink2\": \"" + high + "\"}");
        VideoDownloadActivity activity = Robolectric.buildActivity(VideoDownloadActivity.class, start).setup().get();
        // The labels are polled rather than read at once, since the sizes come from the server
        // after setup.
        assertTrue(StandIn.waitFor(() -> "Download Video (2.0M)".contentEquals(activity.binding.highQualityDownload.getText())
                && "Download Video (600K)".contentEquals(activity.binding.standardQualityDownload.getText())));
        activity.binding.highQualityDownload.performClick();
        // The value "2" records which quality was chosen, here the second link.
        assertEquals("2", activity.downloadType);
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        // Exactly one request is queued, and whichever of slots 0 and 1 holds it is read.
        DownloadManager.Request request = manager.getRequest(manager.getRequest(0) != null ? 0 : 1);
        assertEquals(high, shadowOf(request).getUri().toString());
        assertEquals("Lecture 4", shadowOf(request).getTitle().toString());
        String destination = shadowOf(request).getDestination().getPath();
        // The file must land directly under the app's storage directory with an .mp4 extension,
        // whatever name is chosen for it.
        assertTrue(destination.startsWith(AppUtils.getStorageDir(activity) + "/") && destination.endsWith(".mp4"));
    }

    @Test
    public void sizeUnderOneKiloByteLeavesTheButtonText() throws Exception {
        // 100 bytes is under 1024, below the smallest unit the labels show.
        String empty = videos(100)[0];
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoDownloadActivity.class).putExtra("record",
                "{\"title\": \"L\", \"downloadLink\": \"" + empty + "\"}");
        VideoDownloadActivity activity = Robolectric.buildActivity(VideoDownloadActivity.class, start).setup().get();
        // There is no label change to poll for, so the test waits a fixed time and then drains the
        // main looper, letting any posted update run before the text is read.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Download Video", activity.binding.standardQualityDownload.getText().toString());
    }
}
