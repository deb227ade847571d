/*
 * Checks where taps on two kinds of video rows lead, using a fake API server seeded per test. The
 * free video list of FreeCourseActivity shows only its exam's rows, and each row goes to one of
 * three places: a plain id goes to the YouTube player, a Vimeo event link goes to a web view, and
 * another Vimeo link goes to a web view after being resolved through the server's video_links.
 * PaidCourseRecordActivity shows a concept's videos, and its "isPurchased" extra decides whether a
 * row plays or only shows a toast.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.FreeCourseActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEMoreTest {

    /**
     * Each test starts its own server, and the null check lets stopServer run even if a test ends
     * before starting one.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void freeVideoRowsPlayInPlayerWebViewOrThroughTheResolvedVimeoLink() throws Exception {
        // Four rows are served, but the one for exam "8" must be left out for exam "7", which
        // leaves 3. The video_links entry maps the third row's Vimeo link to the address it should
        // open.
        server = StandIn.startWith("{\"free_videos\": [{\"examid\": \"7\", \"file_link\": \"yt1\", \"title\": \"Polity 1\"},"
                + " {\"examid\": \"7\", \"file_link\": \"https://vimeo.com/event/5\", \"title\": \"Live event\"},"
                + " {\"examid\": \"7\", \"file_link\": \"https://vimeo.com/42\", \"title\": \"Economy\"},"
                + " {\"examid\": \"8\", \"file_link\": \"yt2\", \"title\": \"Other exam\"}],"
                + " \"video_links\": [{\"file_link\": \"https://vimeo.com/42\", \"url\": \"https://player.example/42.m3u8\"}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreeCourseActivity.class)
                .putExtra("examid", "7").putExtra("examName", "UPSC");
        FreeCourseActivity activity = Robolectric.buildActivity(FreeCourseActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3));
        // Row 0 has a bare id and opens the YouTube player with that id and the row title.
        list.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("yt1", player.getStringExtra("videoId"));
        assertEquals("Polity 1", player.getStringExtra("title"));
        // A Vimeo link containing /event/ is opened in a web view exactly as given.
        list.getChildAt(1).performClick();
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("https://vimeo.com/event/5", event.getStringExtra("url"));
        // This link has to be resolved through the server first, so the started activity is polled
        // before it is read.
        list.getChildAt(2).performClick();
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent resolved = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), resolved.getComponent().getClassName());
        assertEquals("https://player.example/42.m3u8", resolved.getStringExtra("url"));
        assertEquals("Economy", resolved.getStringExtra("title"));
    }

    /**
     * The course, subject, topic and concept ids in the extras match the first concept_videos
     * entry only. isPurchased is passed as the string "0" or "1".
     */
    private PaidCourseRecordActivity openConcept(String isPurchased) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaidCourseRecordActivity.class).putExtra("courseid", "4")
                .putExtra("subjectid", "1").putExtra("topicid", "2").putExtra("conceptid", "9").putExtra("isPurchased", isPurchased);
        return Robolectric.buildActivity(PaidCourseRecordActivity.class, start).setup().get();
    }

    @Test
    public void conceptVideoIsLockedUntilTheCourseIsPurchased() throws Exception {
        // The second entry has a different concept id and no subject or topic, so each screen
        // should list one row.
        server = StandIn.startWith("{\"concept_videos\": [{\"courseid\": \"4\", \"subjectid\": \"1\", \"topicid\": \"2\","
                + " \"conceptid\": \"9\", \"fileLink\": \"v9\", \"title\": \"Ratio\"},"
                + " {\"courseid\": \"4\", \"conceptid\": \"8\", \"fileLink\": \"v8\", \"title\": \"Other concept\"}]}");
        PaidCourseRecordActivity locked = openConcept("0");
        // The list is found by searching the window's views with a helper from another test class.
        RecyclerView lockedList = AreaCCategorizedCourseTest.findList(locked.getWindow().getDecorView());
        assertTrue(StandIn.waitFor(() -> lockedList.getChildCount() == 1));
        lockedList.getChildAt(0).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        // A locked row starts nothing; getNextStartedActivity returns null when no intent was
        // sent.
        assertEquals(null, shadowOf(locked).getNextStartedActivity());
        // The same data with isPurchased "1" must play the video with its fileLink as the id.
        PaidCourseRecordActivity bought = openConcept("1");
        RecyclerView list = AreaCCategorizedCourseTest.findList(bought.getWindow().getDecorView());
        assertTrue(StandIn.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        Intent player = shadowOf(bought).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v9", player.getStringExtra("videoId"));
        assertEquals("Ratio", player.getStringExtra("title"));
    }
}
