/*
 * Robolectric tests for the dashboard tiles: which tiles become rows, the text colour taken from
 * the data, the screen each tap opens, and an inactive tile set showing no rows. dashboard seeds
 * the "tiles" table as an object with isActive, theme and a tiles array. It opens
 * DashboardFragment from MainActivity and waits until the first row exists. tapped clicks one view
 * in a row and returns the intent that click started.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.DashboardFragment;
import app.util.AppUtils;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** A7-A10: the dashboard tiles of the data in their theme, and their taps. */
@RunWith(RobolectricTestRunner.class)
public class AreaATilesTest {

    /**
     * Three tiles, with the first coloured "#FF0000". The theme-one test expects only two rows, so
     * the HOROSCOPE tile is not listed, yet it is still expected in the stored TILES_CONFIG.
     */
    private static final String TILES = "[{\"id\": \"31\", \"type\": \"COURSES\", \"title\": \"Courses\", \"textColor\": \"#FF0000\"},"
            + " {\"id\": \"32\", \"type\": \"STUDY_MATERIAL\", \"title\": \"Notes\"},"
            + " {\"id\": \"33\", \"type\": \"HOROSCOPE\", \"title\": \"Stars\"}]";

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The helper waits for row 0's view holder, so a set that yields no rows would time out here.
     * For that reason the inactive case later builds its screen without this helper.
     */
    private RecyclerView dashboard(String tiles) throws Exception {
        server = StandIn.startWith("{\"tiles\": " + tiles + "}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment fragment = StandIn.openFromHome(activity, DashboardFragment.class);
        assertTrue(StandIn.waitFor(() -> fragment.tilesList.getAdapter() != null
                && fragment.tilesList.findViewHolderForAdapterPosition(0) != null));
        return fragment.tilesList;
    }

    /**
     * The list's context is cast to Activity to read the intent that activity started; this holds
     * when the list was inflated in MainActivity.
     */
    private static Intent tapped(RecyclerView list, int position, int viewId) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        return shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
    }

    /**
     * Theme 1: the first row reads "Courses" in Color.RED, parsed from "#FF0000". A tap on the
     * card starts CourseActivity with id "31", and a tap on row 1's image starts
     * StudyMaterialActivity with id "32".
     */
    @Test
    public void themeOneShowsTheKnownTilesWithTheirColourAndATapOpensTheTilesScreen() throws Exception {
        RecyclerView list = dashboard("{\"isActive\": 1, \"theme\": 1, \"tiles\": " + TILES + "}");
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Courses", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        // the card opens the tile's screen; the image passes its tap on to the card (ClickListener 11)
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent courses = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("31", courses.getStringExtra("id"));
        Intent notes = tapped(list, 1, R.id.image);
        assertEquals(StudyMaterialActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("32", notes.getStringExtra("id"));
        assertTrue(AppUtils.getTilesPreferences(list.getContext()).getString("TILES_CONFIG", "").contains("HOROSCOPE"));
    }

    /**
     * Theme 9 opens the tile screen from a tap on the image. The second half reseeds with isActive
     * 0 on a fresh MainActivity, waits only for the adapter, and expects zero rows.
     */
    @Test
    public void themeNineTilesOpenTheirScreenFromTheImageAndAnInactiveSetShowsNone() throws Exception {
        RecyclerView list = dashboard("{\"isActive\": 1, \"theme\": 9, \"tiles\": " + TILES + "}");
        Intent notes = tapped(list, 1, R.id.image);
        assertEquals(StudyMaterialActivity.class.getName(), notes.getComponent().getClassName());
        // Stopped here because `server` is reassigned next, and the @After method stops only the
        // last server held.
        server.stop();

        server = StandIn.startWith("{\"tiles\": {\"isActive\": 0, \"theme\": 9, \"tiles\": " + TILES + "}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment fragment = StandIn.openFromHome(activity, DashboardFragment.class);
        assertTrue(StandIn.waitFor(() -> fragment.tilesList.getAdapter() != null));
        assertEquals(0, fragment.tilesList.getAdapter().getItemCount());
    }
}
