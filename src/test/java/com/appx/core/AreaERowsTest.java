/*
 * Checks the row taps of four list adapters by mounting each one on a RecyclerView inside a bare
 * Activity. Rows are parsed from JSON with Gson, and the intents each tap starts are read through
 * Robolectric's shadow of that activity. RecordedVideoAdapter tests pass a Player listener that
 * records the selected records, and toggling its screenshot flag shows that playback is refused
 * while the record is still selected.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecordedVideoAdapter;

import app.courses.ui.LiveVideoListAdapter;
import app.courses.ui.NavigationLiveClassAdapter;
import app.courses.ui.PdfAdapter;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.WebViewPlayerActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.LiveVideoModel;
import com.appx.core.model.NavigationLiveClassDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Rows of lists that no screen of the code creates (no activity or fragment names these adapters or implements
 * their listeners): each adapter is set on a list inside a real activity and its rows are tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaERowsTest {

    /**
     * Each call replaces the activity's content view with a new list and then runs a layout helper
     * from another test class, so rows exist as children for getChildAt before any tap.
     */
    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        AreaFCurrentAffairsTest.layout(list);
        return list;
    }

    /**
     * The anonymous TypeToken subclass made at each call site keeps the element type, so Gson
     * builds a list of the right models.
     */
    static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * screenshots is what isScreenshotEnabled reports to the adapter, and selected keeps every
     * record passed to onRecordSelected, in order. playMediaId does nothing.
     */
    private static final class Player implements RecordedVideoAdapter.Listener {
        boolean screenshots;
        final List<AllRecordModel> selected = new ArrayList<>();

        @Override
        public boolean isScreenshotEnabled() {
            return screenshots;
        }

        @Override
        public void onRecordSelected(AllRecordModel record) {
            selected.add(record);
        }

        @Override
        public void playMediaId(String mediaId, RecordedVideoAdapter adapter) {
        }
    }

    @Test
    public void aRecordingPlaysTheWayItsLinksAllow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The four records take different paths: ytFlag 3 with an embedUrl, ytFlag 1 with a bare
        // id, no fileLink but two download links, and ytFlag 2 with a Vimeo link.
        List<AllRecordModel> records = parse("[{\"id\": \"1\", \"title\": \"Embed\", \"embedUrl\": \"https://e.org/1\", \"ytFlag\": 3,"
                + " \"fileLink\": \"https://www.youtube.com/watch?v=abc\"},"
                + " {\"id\": \"2\", \"title\": \"Popup\", \"fileLink\": \"yt2\", \"ytFlag\": 1},"
                + " {\"id\": \"3\", \"title\": \"Direct\", \"downloadLink\": \"https://d.org/3.mp4\", \"downloadLink2\": \"https://d.org/3b.mp4\"},"
                + " {\"id\": \"4\", \"title\": \"Vimeo\", \"fileLink\": \"https://vimeo.com/4\", \"ytFlag\": 2}]",
                new TypeToken<List<AllRecordModel>>() { });
        Player player = new Player();
        List<String> watched = new ArrayList<>();
        // true gives a playable course, and the last argument records each watched record as
        // "id:flag".
        RecordedVideoAdapter adapter = new RecordedVideoAdapter(activity, records, true, player, (id, flag) -> watched.add(id + ":" + flag));
        RecyclerView list = show(activity, adapter);
        // an embedded record: counted as watched, handed over with its YouTube thumbnail, web player
        list.getChildAt(0).performClick();
        // After one tap only record 1 with ytFlag 3 is logged, giving "[1:3]".
        assertEquals("[1:3]", watched.toString());
        assertEquals("1", player.selected.get(0).getId());
        // The thumbnail for an embedded record is built from the YouTube watch link, so it
        // contains the id "abc".
        assertTrue(player.selected.get(0).getImageUrl().contains("abc"));
        assertEquals(WebViewPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("yt2", popup.getStringExtra("videoId"));
        list.getChildAt(2).performClick();
        Intent direct = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), direct.getComponent().getClassName());
        // A record without a fileLink streams its downloadLink as "url" and its downloadLink2 as
        // "url2".
        assertEquals("https://d.org/3.mp4", direct.getStringExtra("url"));
        assertEquals("https://d.org/3b.mp4", direct.getStringExtra("url2"));
        // Only the address is checked for the Vimeo row, not which screen receives it.
        assertEquals("https://vimeo.com/4", activityAfter(list, 3, activity).getStringExtra("url"));
        // screen recording on: nothing plays, though the record stays selected
        player.screenshots = true;
        // With screen recording reported, tapping the popup row again only shows a toast, yet
        // adapter.selectedRecord still becomes record 2.
        list.getChildAt(1).performClick();
        assertEquals("Please turn off screen recording to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("2", adapter.selectedRecord.getId());
    }

    /**
     * Taps one row and returns the next intent the activity started, or null if none was sent.
     */
    private static Intent activityAfter(RecyclerView list, int row, Activity activity) {
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aRecordingOfACourseNotBoughtOnlyAsksForThePurchase() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Player player = new Player();
        // false gives a course that was not bought, and a null watch callback is never reached,
        // because the tap stops at the purchase toast.
        RecyclerView list = show(activity, new RecordedVideoAdapter(activity,
                parse("[{\"id\": \"2\", \"title\": \"Popup\", \"fileLink\": \"yt2\", \"ytFlag\": 1}]",
                        new TypeToken<List<AllRecordModel>>() { }), false, player, null));
        list.getChildAt(0).performClick();
        assertEquals("Purchase the course to play this video", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The listener is not called, so a locked row is never selected.
        assertTrue(player.selected.isEmpty());
    }

    @Test
    public void navigationLiveClassAndClassPdfRowsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A live class row opens LivePlayer1Activity with the row's videoId and title.
        RecyclerView live = show(activity, new NavigationLiveClassAdapter(activity,
                parse("[{\"videoId\": \"lv7\", \"title\": \"Economy live\"}]", new TypeToken<List<NavigationLiveClassDataModel>>() { })));
        live.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.appx.core.activity.LivePlayer1Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("lv7", player.getStringExtra("videoId"));
        assertEquals("Economy live", player.getStringExtra("title"));
        // One parsed list feeds two adapters. PdfAdapter opens pdfLink when its row is tapped, and
        // LiveVideoListAdapter opens pdfLink2 when its subtitle is tapped.
        List<LiveVideoModel> classes = parse("[{\"title\": \"Class 5\", \"pdfLink\": \"https://x.org/5.pdf\","
                + " \"pdfLink2\": \"https://x.org/5-notes.pdf\", \"saveFlag\": \"1\"}]", new TypeToken<List<LiveVideoModel>>() { });
        show(activity, new PdfAdapter(activity, classes)).getChildAt(0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://x.org/5.pdf", pdf.getStringExtra("url"));
        // The second show call replaces the PdfAdapter list, so only the new list's row is tapped.
        show(activity, new LiveVideoListAdapter(activity, classes)).getChildAt(0).findViewById(R.id.item_subtitle).performClick();
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://x.org/5-notes.pdf", notes.getStringExtra("url"));
        assertEquals("1", notes.getStringExtra("save_flag"));
    }
}
