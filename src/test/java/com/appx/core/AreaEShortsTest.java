/*
 * Runs the shorts screen under Robolectric against a server built from generated JSON. The tests
 * check three things: a page's player cues and then plays its clip, reaching the end of the pager
 * loads the next shorts, and an empty list shows the no-data text. All three tests assign `server`
 * before building the activity, which is why the @After hook stops it without a null check.
 * playerReady plays the player page's side of the ready handshake. Later main-looper tasks can
 * then be stepped one by one to see the javascript URLs the screen loads into the WebView.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.appx.core.activity.ShortsActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEShortsTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the YouTube page's script does once loaded (the device's network broadcast lets it load): player ready. */
    static WebView playerReady(View playerView) {
        // The looper must idle after the broadcast so that it is delivered, and whatever it posts
        // runs, before the WebView is looked up inside the player view.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = AreaBCourseListTest.find(playerView, WebView.class);
        // The bridge is the object registered on the WebView under that JavaScript interface name,
        // so calling its send methods here does what the page script would do.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        // The idle between the two calls lets the work triggered by the API-ready signal run
        // before the player reports ready.
        bridge.sendYouTubeIFrameAPIReady();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.sendReady();
        // Only one task is run, not a full idle, so the commands the screen posts after ready stay
        // queued for the caller to step through.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return webView;
    }

    /**
     * Builds a payload with count entries, e.g. shorts(2) gives {"shorts": [{"title": "Short 0",
     * "url": "yt0"},{"title": "Short 1", "url": "yt1"}]}.
     */
    private static String shorts(int count) {
        StringBuilder json = new StringBuilder("{\"shorts\": [");
        for (int i = 0; i < count; i++) {
            // The separator is empty only for i == 0, so commas fall between entries and never
            // before the first.
            json.append(i == 0 ? "" : ",").append("{\"title\": \"Short ").append(i).append("\", \"url\": \"yt").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void shortsPageCuesItsVideoAndTapPlays() throws Exception {
        server = StandIn.startWith(shorts(3));
        ShortsActivity activity = Robolectric.buildActivity(ShortsActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter().getItemCount() == 3));
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue(StandIn.waitFor(() -> pages.getChildCount() > 0));
        View page = pages.getChildAt(0);
        assertEquals("Short 0", ((TextView) page.findViewById(R.id.item_title)).getText().toString());
        // E2: once the row's player is ready it cues the short's video; a tap on it plays
        WebView webView = playerReady(page.findViewById(R.id.video_container));
        // The first queued task after ready loads a cueVideo call carrying the first short's url,
        // yt0.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:cueVideo('yt0'"));
        // The next queued task follows the cue with a playVideo call.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("javascript:playVideo()", shadowOf(webView).getLastLoadedUrl());
        // Loading a blank page clears the last URL, so the assertion below can only pass if the
        // tap itself sends playVideo again.
        webView.loadUrl("about:blank");
        page.findViewById(R.id.video_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:playVideo()", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void nearTheEndTheNextShortsAreFetched() throws Exception {
        // Twelve shorts are seeded but the first load holds ten, so a further fetch must bring the
        // last two, ending with "Short 11".
        server = StandIn.startWith(shorts(12));
        ShortsActivity activity = Robolectric.buildActivity(ShortsActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter().getItemCount() == 10));
        // Passing false jumps straight to page 8 without smooth scrolling; being that close to the
        // end is what triggers the next fetch.
        pager.setCurrentItem(8, false);
        assertTrue(StandIn.waitFor(() -> pager.getAdapter().getItemCount() > 10));
        app.courses.ui.ShortsAdapter adapter = (app.courses.ui.ShortsAdapter) pager.getAdapter();
        assertEquals("Short 11", adapter.items.get(adapter.items.size() - 1).getTitle());
    }

    @Test
    public void noShortsShowsTheNoDataBlock() throws Exception {
        server = StandIn.startWith("{\"shorts\": []}");
        ShortsActivity activity = Robolectric.buildActivity(ShortsActivity.class).setup().get();
        TextView noData = activity.findViewById(R.id.no_data_text);
        assertTrue(StandIn.waitFor(() -> "No Shorts".contentEquals(noData.getText())));
        // With no shorts, the pager is hidden as well as the no-data text being set.
        assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());
    }
}
