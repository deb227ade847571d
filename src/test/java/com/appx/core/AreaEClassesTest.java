/*
 * Robolectric tests for the class-video screens. The live-class list starts LivePlayer1Activity,
 * which loads the video in a WebView, posts chat messages, and lists other classes, notes and
 * recordings. The tests also cover the empty-list retry, the free course recordings filtered by
 * exam id, and the YouTube player's share chooser. Each test seeds a StandInApiServer with JSON
 * tables and adds rows later to check that a retry or pull fetches again. The helpers find a
 * screen's list, its first row and the SwipeRefreshLayout around it.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.activity.FreeCourseRecordActivity;
import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.activity.NavigationLiveClassActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEClassesTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Uses the view with id recycler when the layout has one; otherwise it searches the window's
     * views for a list.
     */
    private static RecyclerView listIn(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        return list != null ? list : AreaCCategorizedCourseTest.findList(activity.getWindow().getDecorView());
    }

    /**
     * Ignores waitFor's result. If no row appears, ViewGroup.getChildAt(0) returns null and the
     * caller fails on its first use.
     */
    private static View firstRow(RecyclerView list) {
        StandIn.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static SwipeRefreshLayout refreshOf(View list) {
        // The refresh layout is either the list's parent or its grandparent; any other nesting
        // throws ClassCastException on the cast.
        return (SwipeRefreshLayout) (list.getParent() instanceof SwipeRefreshLayout ? list.getParent() : list.getParent().getParent());
    }

    @Test
    public void liveClassJoinAndRowTapPlayTheClass() throws Exception {
        server = StandIn.startWith("{\"live_classes\": [{\"videoId\": \"lv1\", \"title\": \"Polity live\"}]}");
        NavigationLiveClassActivity activity = Robolectric.buildActivity(NavigationLiveClassActivity.class).setup().get();
        // The toolbar title of this screen is "Live Classes".
        assertEquals("Live Classes", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = listIn(activity);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        View row = firstRow(list);
        // The Join button and the row itself both start the player. The first intent carries the
        // video id and title, and the row tap repeats the video id.
        row.findViewById(R.id.item_action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("lv1", intent.getStringExtra("videoId"));
        assertEquals("Polity live", intent.getStringExtra("title"));
        row.performClick();
        assertEquals("lv1", shadowOf(activity).getNextStartedActivity().getStringExtra("videoId"));
    }

    /** E13/E14 and the live-class screen's lists: Join plays the class under its title; its other classes, notes and recordings. */
    @Test
    public void aJoinedLiveClassPlaysWithItsOtherClassesNotesAndRecordings() throws Exception {
        // Two live classes, so the player lists another class, plus one notes PDF and one
        // recording.
        server = StandIn.startWith("{\"live_classes\": [{\"videoId\": \"lv1\", \"title\": \"Polity live\"},"
                + " {\"videoId\": \"lv2\", \"title\": \"Economy live\"}],"
                + " \"live_videos\": [{\"title\": \"Polity notes\", \"pdfLink2\": \"https://x.org/n.pdf\", \"saveFlag\": \"1\"}],"
                + " \"zoom_records\": [{\"title\": \"Budget recap\", \"datetime\": \"1 Dec 10:00\", \"url\": \"https://x.org/r.mp4\"}]}");
        NavigationLiveClassActivity classes = Robolectric.buildActivity(NavigationLiveClassActivity.class).setup().get();
        RecyclerView list = listIn(classes);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        firstRow(list).findViewById(R.id.item_action).performClick();
        // The player is built from the intent that Join started, so it gets lv1 and the title.
        LivePlayer1Activity live = Robolectric.buildActivity(LivePlayer1Activity.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        assertEquals("Polity live", live.screen.title.getText().toString());
        // playerReady waits until the WebView can take calls; idling then runs the posted
        // javascript call that loads lv1.
        WebView player = AreaEShortsTest.playerReady(live.screen.player);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('lv1'"));
        live.commentBox.setText("When is the next class?");
        // Send posts the typed text. The message then shows in the chat list, and the server's
        // live_chat table stores it with video_id lv1.
        assertTrue(AreaBOpenersTest.tap(live.screen.contentLayout, "Send"));
        assertTrue(StandIn.waitFor(() -> live.chatList.getAdapter() != null && live.chatList.getAdapter().getItemCount() == 1));
        assertTrue(Start.textOf(AreaBFolderCoursesTest.row(live.chatList, 0)).contains("When is the next class?"));
        assertEquals("lv1", server.table("live_chat").get(0).getAsJsonObject().get("video_id").getAsString());
        // The three side lists fill asynchronously, so their adapters are awaited before rows are
        // tapped.
        assertTrue(StandIn.waitFor(() -> live.liveClassList.getAdapter() != null && live.notesList.getAdapter() != null
                && live.recordList.getAdapter() != null));
        // Row 1 of the player's class list is the second class, lv2, which opens in a new player.
        AreaBFolderCoursesTest.row(live.liveClassList, 1).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("lv2", next.getStringExtra("videoId"));
        // The notes row's subtitle opens the PDF viewer on its pdfLink2 URL.
        AreaBFolderCoursesTest.row(live.notesList, 0).findViewById(R.id.item_subtitle).performClick();
        Intent notes = shadowOf(live).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("https://x.org/n.pdf", notes.getStringExtra("url"));
        View record = AreaBFolderCoursesTest.row(live.recordList, 0);
        assertTrue(Start.textOf(record).contains("Budget recap"));
        // The recording's watch button opens StreamingActivity with the recording URL.
        record.findViewById(R.id.watch).performClick();
        Intent watch = shadowOf(live).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("https://x.org/r.mp4", watch.getStringExtra("url"));
    }

    @Test
    public void noLiveClassesRetryAndPullRefetch() throws Exception {
        server = StandIn.startWith("{\"live_classes\": []}");
        NavigationLiveClassActivity activity = Robolectric.buildActivity(NavigationLiveClassActivity.class).setup().get();
        TextView noData = activity.findViewById(R.id.no_data_text);
        // An empty table leads to the visible "No Live Classes" text.
        assertTrue(StandIn.waitFor(() -> "No Live Classes".contentEquals(noData.getText()) && noData.isShown()));
        server.table("live_classes").add(com.google.gson.JsonParser.parseString("{\"videoId\": \"a\", \"title\": \"Economy\"}"));
        // Clicking the no-data text fetches again, so the row added just before now shows.
        noData.performClick();
        RecyclerView list = listIn(activity);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        server.table("live_classes").add(com.google.gson.JsonParser.parseString("{\"videoId\": \"b\", \"title\": \"History\"}"));
        // A pull fetches once more and picks up the second added class.
        StandIn.pull(refreshOf(list));
        assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void freeCourseRecordPlaysAndRefreshes() throws Exception {
        // Records for exams 3 and 4. The start extra examid "3" leaves exactly one row.
        server = StandIn.startWith("{\"free_course_records\": [{\"examid\": \"3\", \"file_link\": \"yt9\", \"title\": \"Lecture 1\"},"
                + " {\"examid\": \"4\", \"file_link\": \"yt8\", \"title\": \"Other exam\"}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreeCourseRecordActivity.class).putExtra("examid", "3");
        FreeCourseRecordActivity activity = Robolectric.buildActivity(FreeCourseRecordActivity.class, start).setup().get();
        RecyclerView list = listIn(activity);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        firstRow(list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("yt9", intent.getStringExtra("videoId"));
        assertEquals("Lecture 1", intent.getStringExtra("title"));
        // Starting YoutubePlayer2Activity with that intent makes it play the file_link yt9.
        assertEquals("yt9", Robolectric.buildActivity(com.appx.core.activity.YoutubePlayer2Activity.class, intent).setup().get().playingId);
        // A second exam-3 record is added, and a pull should list two rows.
        server.table("free_course_records").add(com.google.gson.JsonParser.parseString("{\"examid\": \"3\", \"file_link\": \"y\", \"title\": \"L2\"}"));
        StandIn.pull(refreshOf(list));
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void youtubePlayerSharesTheWatchLink() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("videoId", "abc123").putExtra("title", "Budget explained");
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class, start).setup().get();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser. Its wrapped intent's text holds the quoted title and
        // the YouTube watch URL built from the videoId, here abc123.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("\"Budget explained\""));
        assertTrue(text.contains("https://www.youtube.com/watch?v=abc123"));
    }
}
