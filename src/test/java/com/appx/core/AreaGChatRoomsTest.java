/*
 * Loads the folder-course chat rooms into a list and taps one. It then checks that the same
 * RecyclerView is given a new adapter holding that room's messages, in server order, with the
 * activity title set to the room's name. The row helper lays out the list before each lookup so
 * view holders exist for the requested positions.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.FolderCourseChatAdapter;

import com.appx.core.activity.FolderCourseChatRoomsActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** Area G: a folder course's chat rooms and a room's messages. */
@RunWith(RobolectricTestRunner.class)
public class AreaGChatRoomsTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static android.view.View row(RecyclerView list, int position) {
        // Zero specs are UNSPECIFIED; the layout height of 20000 is large enough that every row
        // gets a view holder, since findViewHolderForAdapterPosition returns null for unbound
        // positions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void theRoomsListThenAPickedRoomShowsOnlyItsOwnMessagesInOrder() throws Exception {
        // Room "2" has two messages with a room "1" message between them, so the list must drop
        // the other room's message and keep "first" before "second".
        server = StandIn.startWith("{\"folder_course_chat_rooms\": [{\"id\": \"1\", \"title\": \"Maths\"}, {\"id\": \"2\", \"title\": \"GK\"}],"
                + " \"folder_course_chat_messages\": [{\"room_id\": \"2\", \"message\": \"first\"}, {\"room_id\": \"1\", \"message\": \"not here\"},"
                + " {\"room_id\": \"2\", \"message\": \"second\"}]}");
        FolderCourseChatRoomsActivity activity = Robolectric.buildActivity(FolderCourseChatRoomsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() instanceof FolderCourseChatAdapter));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("GK", text(list, 1));
        row(list, 1).performClick();
        // The rooms and the messages share one RecyclerView, so the wait ends when the rooms
        // adapter has been replaced.
        assertTrue(StandIn.waitFor(() -> !(list.getAdapter() instanceof FolderCourseChatAdapter)));
        assertEquals("GK", activity.getTitle().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("first", text(list, 0));
        assertEquals("second", text(list, 1));
    }
}
