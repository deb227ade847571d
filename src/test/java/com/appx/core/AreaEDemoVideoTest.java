/*
 * Checks the demo video on a course's detail screen, where the selected course is read from app
 * preferences rather than from the intent. Each test writes a course JSON with a chosen demo video
 * address, builds CourseExploreActivity, then finds its VideoCourseDetailFragment and inspects
 * that fragment's ExoPlayer. The first test follows the play button and two taps of the mute
 * control. The second shows that a stored mute flag is applied to a new player and that an empty
 * address hides the video card.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.folder.courses.VideoCourseDetailFragment;
import app.util.AppUtils;

import com.appx.core.activity.CourseExploreActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEDemoVideoTest {

    /**
     * Started by the first call to open in a test and stopped after the test.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The server is started only once per test, so the second test can open the screen twice
     * against one server. The course JSON is committed before the activity is built, because the
     * screen reads SELECTED_COURSE while it is set up.
     */
    private CourseExploreActivity open(String demoVideo) throws Exception {
        if (server == null) {
            server = StandIn.startWith("{}");
        }
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("SELECTED_COURSE", "{\"id\": \"4\", \"courseName\": \"SSC Maths\","
                + " \"price\": \"499\", \"isPaid\": \"1\", \"courseDemoVideo\": \"" + demoVideo + "\"}").commit();
        return Robolectric.buildActivity(CourseExploreActivity.class).setup().get();
    }

    /**
     * The fragment is not looked up by tag or id; the first VideoCourseDetailFragment the
     * activity's fragment manager holds is taken.
     */
    private static VideoCourseDetailFragment fragmentOf(CourseExploreActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoCourseDetailFragment) {
                return (VideoCourseDetailFragment) fragment;
            }
        }
        throw new AssertionError("no course detail");
    }

    @Test
    public void demoVideoIsPreparedThenPlayAndMuteControlIt() throws Exception {
        // A real file is needed so its file URI can serve as the demo video address; its 64 zero
        // bytes are never checked.
        File video = File.createTempFile("demo", ".mp4");
        Files.write(video.toPath(), new byte[64]);
        CourseExploreActivity activity = open(video.toURI().toString());
        ExoPlayer player = fragmentOf(activity).getPlayer();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_detail_video).getVisibility());
        // Only the file name is compared, since the media item's URI may not match the URI string
        // passed in.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith(video.getName()));
        // The player is prepared without starting, until the play button is tapped.
        assertFalse(player.getPlayWhenReady());
        activity.findViewById(R.id.course_detail_video_play).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, activity.findViewById(R.id.course_detail_video_play).getVisibility());
        // The volume before muting is kept so the second tap can be shown to restore it exactly.
        float volume = player.getVolume();
        activity.findViewById(R.id.volume_control).performClick();
        assertEquals(0f, player.getVolume(), 0f);
        // Muting is also stored under VIDEO_MUTE, which is the flag the second test sets in
        // advance.
        assertTrue(AppUtils.getAppPreferences(activity).getBoolean("VIDEO_MUTE", false));
        activity.findViewById(R.id.volume_control).performClick();
        assertEquals(volume, player.getVolume(), 0f);
    }

    @Test
    public void storedMuteCarriesOverAndNoDemoVideoHidesTheCard() throws Exception {
        // The flag is written before any activity exists, so the first player built must start
        // muted.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("VIDEO_MUTE", true).commit();
        File video = File.createTempFile("demo", ".mp4");
        CourseExploreActivity muted = open(video.toURI().toString());
        assertEquals(0f, fragmentOf(muted).getPlayer().getVolume(), 0f);
        // An empty demo video value gives a course with no demo, and the whole video card is
        // hidden.
        CourseExploreActivity none = open("");
        assertEquals(View.GONE, none.findViewById(R.id.course_detail_video).getVisibility());
    }
}
