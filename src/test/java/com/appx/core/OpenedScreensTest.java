/*
 * Checks screens that are opened from rows, buttons, pop-ups and payment results by building each
 * from the intent its caller started. next() takes the caller's next started intent, checks its
 * target class, and builds that activity from it, so the extras pass through unchanged. Tests seed
 * the server and preferences first, then drive the caller and inspect the opened screen; the
 * server is stopped after each test. The player test serves an HLS stream from local temporary
 * files so the player can read qualities without a network.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.AllCommentsActivity;
import com.appx.core.activity.BharatXWebViewActivity;
import com.appx.core.activity.CheckActivity;
import com.appx.core.activity.CourseExploreActivity;
import com.appx.core.activity.FacultyActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.WebViewPlayerActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.BharatXDataModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInApiServer;

/** Screens that rows and buttons open, built from the intent that their caller started. */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest {
    private static final String USERS = "\"users\": [{\"userid\": \"1\", \"token\": \"sample-token-1\"}]";
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call removes the intent it reads, so consecutive calls check consecutive launches.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An HLS stream of two qualities, as files. */
    private static String hlsStream() throws Exception {
        // The master playlist lists two variants, 360 and 720, that point at the same
        // single-segment media playlist.
        File folder = Files.createTempDirectory("hls").toFile();
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg.ts\n#EXT-X-ENDLIST\n";
        Files.writeString(new File(folder, "360.m3u8").toPath(), media);
        Files.writeString(new File(folder, "720.m3u8").toPath(), media);
        File master = new File(folder, "master.m3u8");
        Files.writeString(master.toPath(), "#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e\"\n360.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2800000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\n720.m3u8\n");
        // Returned as a file URI, which the course record uses as its download link.
        return master.toURI().toString();
    }

    @Test
    public void aCoursesRecordedVideosPlayInTheStreamingPlayerAtThePickedQualityOrInTheWebPlayer() throws Exception {
        String stream = hlsStream();
        // Lecture 1 plays the local stream; Lecture 2 has ytFlag 3 and an embedUrl; the third
        // record belongs to course 3 and must be left out.
        server = StandIn.startWith("{\"course_features\": [{\"courseid\": \"2\", \"type\": \"video\", \"id\": \"r1\","
                + " \"title\": \"Lecture 1\", \"downloadLink\": \"" + stream + "\", \"download_links\": [{}]},"
                + " {\"courseid\": \"2\", \"type\": \"video\", \"id\": \"r2\", \"title\": \"Lecture 2\", \"ytFlag\": 3,"
                + " \"embedUrl\": \"https://e.org/v2\"}, {\"courseid\": \"3\", \"type\": \"video\", \"title\": \"Other\"}]}");
        // Selects course 2 and stores a configuration with offline download play and chat in
        // recorded videos turned on.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                "{\"id\": \"2\", \"courseName\": \"Polity\", \"isPaid\": \"1\"}").putString("CONFIGURATION_MODEL", "{\"configurationUpdated\":"
                + " \"1\", \"basic\": {\"OFFLINE_DOWNLOAD_VIDEO_PLAY\": \"1\"}, \"course\": {\"SHOW_CHAT_IN_RECORDED_VIDEOS\": \"1\"}}").commit();
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class).setup().get();
        AreaBCourseListTest.find(course.getWindow().getDecorView(), TabLayout.class).getTabAt(1).view.performClick();
        // Waits for exactly two rows, which proves the course-3 record is filtered out.
        assertTrue(StandIn.waitFor(() -> course.findViewById(R.id.course_features) != null
                && ((RecyclerView) course.findViewById(R.id.course_features)).getAdapter().getItemCount() == 2));
        RecyclerView rows = course.findViewById(R.id.course_features);
        AreaFCurrentAffairsTest.tapRow(rows, 0);
        StreamingActivity player = next(course, StreamingActivity.class);
        assertEquals("Lecture 1", ((TextView) player.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(stream, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The two variants in the master playlist give three quality entries once the stream has
        // loaded.
        assertTrue(StandIn.waitFor(() -> player.getQualities().size() == 3));
        player.findViewById(R.id.resolution_textView).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView qualities = sheet.findViewById(R.id.qualityButtonRecycler);
        // Row 2 of the sheet caps the video height at 720 and sets the label to 720p.
        AreaFCurrentAffairsTest.tapRow(qualities, 2);
        assertEquals(720, player.player.getTrackSelectionParameters().maxVideoHeight);
        assertEquals("720p", ((TextView) player.findViewById(R.id.resolution_textView)).getText().toString());
        // fullscreen (ExoActivity), the record's comments and its download screen
        player.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertTrue(player.isFullscreen);
        player.findViewById(R.id.comments_button).performClick();
        // The comments screen is keyed by the record id, here r1.
        assertEquals("r1", next(player, AllCommentsActivity.class).firebaseKey);
        player.findViewById(R.id.download_button).performClick();
        // The download screen gets the same record, so its link is the stream.
        assertEquals(stream, next(player, VideoDownloadActivity.class).selectedVideo.getDownloadLink());
        // an embedded recording: counted as watched, played in the web player
        AreaFCurrentAffairsTest.tapRow(rows, 1);
        WebViewPlayerActivity web = next(course, WebViewPlayerActivity.class);
        assertEquals("https://e.org/v2", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Lecture 2", web.getTitle().toString());
        // Opening the embedded recording posts exactly one record_watch row, carrying its id r2.
        assertTrue(StandIn.waitFor(() -> server.table("record_watch").size() == 1));
        assertEquals("r2", server.table("record_watch").get(0).getAsJsonObject().get("recordid").getAsString());
    }

    @Test
    public void aYoutubePopUpPlaysTheVideoItsLinkNamesAndAWebPopUpLoadsItsPage() throws Exception {
        // CONTINUOUS_POP_UPS is on; the two pop-ups are typeFlag 3, a YouTube link, and typeFlag
        // 5, a web page.
        server = StandIn.startWith("{" + USERS + ", \"configuration\": {\"configurationUpdated\": \"1\","
                + " \"basic\": {\"CONTINUOUS_POP_UPS\": \"1\"}}, \"popups\": [{\"typeFlag\": \"3\", \"title\": \"Budget\","
                + " \"url\": \"https://www.youtube.com/watch?v=abcdefghijk\"}, {\"typeFlag\": \"5\", \"url\": \"https://x.org/page\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout).performClick();
        // The video id is the value of the link's v parameter.
        assertEquals("abcdefghijk", next(home, YoutubePlayerActivity.class).playingId);
        // After the first pop-up is tapped, the next one shows in turn.
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout).performClick();
        assertEquals("https://x.org/page", shadowOf(next(home, WebViewActivity.class).webView).getLastLoadedUrl());
    }

    @Test
    public void thePaymentScreensOutcomeAndPayLaterPageShowWhatTheyAreHanded() throws Exception {
        server = StandIn.startWith("{" + USERS + "}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The arguments are the order, the transaction and a status; 1 shows success with both ids
        // and 0 shows failure.
        home.openCheckActivity("Order 12", "Transaction 34", 1);
        String outcome = Start.textOf(next(home, CheckActivity.class).getWindow().getDecorView());
        assertTrue(outcome.contains("Payment Successful") && outcome.contains("Order 12") && outcome.contains("Transaction 34"));
        home.openCheckActivity("Order 13", "", 0);
        assertTrue(Start.textOf(next(home, CheckActivity.class).getWindow().getDecorView()).contains("Payment Failed"));
        // The pay-later page loads the model's redirectUrl.
        home.openBharatXWebView(new Gson().fromJson("{\"redirectUrl\": \"https://pay.example/t1\"}", BharatXDataModel.class));
        assertEquals("https://pay.example/t1", shadowOf(next(home, BharatXWebViewActivity.class).webView).getLastLoadedUrl());
    }

    @Test
    public void aCourseTeachersCardOpensTheTeacher() throws Exception {
        server = StandIn.startWith("{\"faculties\": [{\"course_id\": \"4\", \"name\": \"Asha Rao\", \"image\": \"https://x.org/a.png\"}]}");
        // The selected course id, 4, matches the faculty record's course_id, so one teacher card
        // is listed.
        AppUtils.getAppPreferences(Appx.context).edit().putString("SELECTED_COURSE",
                "{\"courseDemoVideo\": \"\", \"id\": \"4\", \"courseName\": \"SSC Maths\", \"isPaid\": \"1\"}").commit();
        CourseExploreActivity course = Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
        // Faculty load asynchronously, so the test waits for the single card before tapping it.
        assertTrue(StandIn.waitFor(() -> ((RecyclerView) course.findViewById(R.id.faculty_recycler)).getAdapter().getItemCount() == 1));
        AreaFCurrentAffairsTest.tapRow(course.findViewById(R.id.faculty_recycler), 0);
        assertTrue(Start.textOf(next(course, FacultyActivity.class).getWindow().getDecorView()).contains("Asha Rao"));
    }
}
