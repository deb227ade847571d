/*
 * Checks the video player screens. ExoActivity is built on a temporary local clip, and its
 * fullscreen button switches orientation, resize mode and player height, with the resize mode
 * depending on the course setting FIT_WIDTH_IN_VIDEOS. LivePlayer1Activity is built without extras
 * so its poll arrow can be tapped. configure writes the course part of the stored configuration
 * before a screen is built.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.LivePlayer1Activity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaEPlayerTest {

    /**
     * Only the "course" section is written, along with configurationUpdated "1". The JSON is
     * passed in raw, so callers must give a valid object.
     */
    static void configure(String courseJson) {
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("CONFIGURATION_MODEL",
                "{\"configurationUpdated\": \"1\", \"course\": " + courseJson + "}").commit();
    }

    /**
     * A 64-byte .mp4 file is enough to give a file URI for the "url" extra; its content is never
     * inspected.
     */
    private static ExoActivity openExo() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[64]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoActivity.class)
                .putExtra("url", video.toURI().toString());
        return Robolectric.buildActivity(ExoActivity.class, intent).setup().get();
    }

    @Test
    public void exoScreenPlaysTheGivenFile() throws Exception {
        ExoActivity activity = openExo();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        // The view must show the same player instance the activity exposes, not a copy.
        assertTrue(playerView.getPlayer() == activity.player);
        assertTrue(activity.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith(".mp4"));
        // Unlike the course demo video, this screen starts playing as soon as it is set up.
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void fullscreenButtonTogglesFullscreenAndBack() throws Exception {
        configure("{\"FIT_WIDTH_IN_VIDEOS\": \"1\"}");
        ExoActivity activity = openExo();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        // The first tap enters fullscreen and the second leaves it, so the checks that follow each
        // tap depend on taps alternating.
        activity.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(3, playerView.getResizeMode()); // FIT_WIDTH_IN_VIDEOS "1" on a phone: zoom
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);
        activity.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertFalse(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Leaving fullscreen resets the resize mode to 0 and the height to the potrairtsize2
        // dimension, whatever the setting.
        assertEquals(0, playerView.getResizeMode());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.potrairtsize2), playerView.getLayoutParams().height);
    }

    @Test
    public void fullscreenWithoutFitWidthUsesFill() throws Exception {
        // No configuration is written here, so fullscreen picks resize mode 2 instead of the 3
        // chosen with FIT_WIDTH_IN_VIDEOS set to "1".
        ExoActivity activity = openExo();
        activity.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(2, ((PlayerView) activity.findViewById(R.id.player_view)).getResizeMode());
    }

    @Test
    public void pollArrowOpensAndClosesThePollList() {
        LivePlayer1Activity activity = Robolectric.buildActivity(LivePlayer1Activity.class).setup().get();
        View arrow = activity.binding.pollToggleIcon;
        // The poll list is reached through the binding of the included live layout, cast to
        // polls.PollBinding to get its recycler.
        RecyclerView pollList = (RecyclerView) ((polls.PollBinding) activity.binding.liveLayout.pollLayout).pollRecycler;
        arrow.performClick();
        assertEquals(View.VISIBLE, pollList.getVisibility());
        // The arrow turns a further 180 degrees on each tap, so the second tap leaves it at 360
        // rather than back at 0.
        assertEquals(180f, arrow.getRotation(), 0f);
        arrow.performClick();
        assertEquals(View.GONE, pollList.getVisibility());
        assertEquals(360f, arrow.getRotation(), 0f);
    }
}
