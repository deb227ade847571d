/*
 * Checks several doubt and comment screens, each test building its own activity. DoubtsFragment in
 * MainActivity covers attaching a picture and opening listed doubts. The folder course screen
 * covers its chat button, AllCommentsActivity its comment box with the 30-second pause and the
 * block flag, and CourseLiveDoubtsActivity its ask form. Tests that need the API start a local
 * server with StandIn.startWith and keep it in server. Stored rows are read back from the server's
 * tables, while shown reports which doubt the home screen has open.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.DoubtExpandedFragment;
import app.folder.courses.DoubtsFragment;
import app.util.AppUtils;
import app.util.UserSession;

import com.appx.core.activity.AllCommentsActivity;
import com.appx.core.activity.CourseLiveDoubtsActivity;
import com.appx.core.activity.FolderCourseChatRoomsActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.model.DoubtListDataModel;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Area G: the doubts tab's picture, recorded-video comments and live doubts. */
@RunWith(RobolectricTestRunner.class)
public class AreaGMoreTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        // One test starts no server, so the field may still be null here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aDoubtPictureNeedsTheCourseBoughtThenStorageThenOpensTheGallery() throws Exception {
        // An empty seed and no selected course mean the doubts tab sees no bought course.
        server = StandIn.startWith("{}");
        DoubtsFragment doubts = new DoubtsFragment();
        MainActivity activity = AreaFCurrentAffairsTest.open(doubts);
        View attach = activity.findViewById(R.id.attach_image);
        attach.performClick();
        // The first tap is refused before any permission is asked, because no paid course is
        // selected.
        assertEquals("You have to purchase the course to post doubts", ShadowToast.getTextOfLatestToast());
        // Requests started while the home screen opened are drained, so the next read returns what
        // the attach button starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // skips what the home screen started
        }
        // A selected course marked with isPaid "1" lets the attach button go past the purchase
        // check.
        AppUtils.getAppPreferences(activity).edit().putString("SELECTED_COURSE", "{\"id\": \"4\", \"isPaid\": \"1\"}").commit();
        attach.performClick();
        // Once the course check passes, the tap asks for the images permission instead of opening
        // a picker.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, AreaHUploadTest.permissionAsked(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        attach.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // After the grant, the tap starts a chooser that wraps the real pick intent in
        // EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Only the returned Uri matters here: the attached picture row turns visible without the
        // file being read.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///x/p.png")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attached_image).getVisibility());
    }

    @Test
    public void aListedDoubtOpensFromItsRowOrTitleAndItsAudioPlays() throws Exception {
        // d1 has audio but no author, and d2 has an author but no audio, so each row shows a
        // different case.
        server = StandIn.startWith("{\"doubts\": [{\"id\": \"d1\", \"doubt\": \"What is GDP?\", \"datetime\": \"2020-01-01 10:00:00\", \"audio\": \"https://x.org/a.mp3\"},"
                + " {\"id\": \"d2\", \"doubt\": \"Define repo rate\", \"datetime\": \"2020-01-02 10:00:00\", \"userName\": \"Meera\"}]}");
        MainActivity activity = AreaFCurrentAffairsTest.open(new DoubtsFragment());
        // The second doubt's text appearing shows the whole list has loaded.
        assertTrue(StandIn.waitFor(() -> AreaFCurrentAffairsTest.screen(activity).contains("Define repo rate")));
        RecyclerView list = activity.findViewById(R.id.doubts_recycler);
        AreaFCurrentAffairsTest.layout(list);
        // A tap on d1's subtitle plays its audio rather than opening the doubt. The audio address
        // is stored under SELECTED_RECORD_VIDEO before the streaming screen starts.
        list.getChildAt(0).findViewById(R.id.item_subtitle).performClick();
        assertEquals(StreamingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtils.getAppPreferences(activity).getString("SELECTED_RECORD_VIDEO", "").contains("https://x.org/a.mp3"));
        // A tap on the row itself opens d2 in DoubtExpandedFragment.
        list.getChildAt(1).performClick();
        assertTrue(StandIn.waitFor(() -> shown(activity) != null && "d2".equals(shown(activity).getId())));
        assertTrue(AreaFCurrentAffairsTest.screen(activity).contains("Meera"));
        // Going back recreates the list's views, so the recycler is looked up again and the test
        // waits for its adapter.
        activity.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView again = activity.findViewById(R.id.doubts_recycler);
        assertTrue(StandIn.waitFor(() -> again.getAdapter() != null));
        AreaFCurrentAffairsTest.layout(again);
        // A tap on d1's title opens the doubt just as the row does.
        again.getChildAt(0).findViewById(R.id.item_title).performClick();
        assertTrue(StandIn.waitFor(() -> shown(activity) != null && "d1".equals(shown(activity).getId())));
    }

    /** The doubt that the open DoubtExpandedFragment shows. */
    private static DoubtListDataModel shown(MainActivity activity) {
        // This returns null whenever home_content holds some other fragment, which is why the
        // waits above check for null first.
        Fragment open = activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        return open instanceof DoubtExpandedFragment ? (DoubtListDataModel) open.getArguments().getSerializable("doubt") : null;
    }

    @Test
    public void aFolderCoursesChatButtonOpensItsChatRooms() {
        // No server is started here; only the started intent is checked.
        FolderCourseTabContentsActivity activity = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        activity.findViewById(R.id.chat_rooms).performClick();
        assertEquals(FolderCourseChatRoomsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static void comment(AllCommentsActivity activity, String text) {
        ((EditText) activity.binding.commentInput).setText(text);
        activity.binding.sendButton.performClick();
    }

    @Test
    public void aVideoCommentShowsAtTheTopThenTheNextWaits30sAndEmptyOrBlockedOnesAreRefused() throws Exception {
        server = StandIn.startWith("{}");
        UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "t7");
        // The firebaseKey extra names the video whose comments the screen shows.
        AllCommentsActivity activity = Robolectric.buildActivity(AllCommentsActivity.class,
                new Intent().putExtra("firebaseKey", "video-12")).setup().get();
        comment(activity, "");
        assertEquals("Please enter a comment first", ShadowToast.getTextOfLatestToast());
        comment(activity, "Great class");
        RecyclerView list = activity.binding.commentsRecycler;
        AreaFCurrentAffairsTest.layout(list);
        // The newest comment is at row 0 and reads as the author, a colon and the text, followed
        // by the Reply label.
        assertEquals("Ravi: Great class\nReply", Start.textOf(list.getChildAt(0)).trim());
        assertEquals("", ((EditText) activity.binding.commentInput).getText().toString());
        // A second comment inside 30 seconds is refused, and the list is left as it was.
        comment(activity, "One more");
        assertEquals("Please wait 30 seconds before commenting again", ShadowToast.getTextOfLatestToast());
        // idleFor moves the main looper's clock forward 30 seconds, after which the same text is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        comment(activity, "One more");
        AreaFCurrentAffairsTest.layout(list);
        assertEquals("Ravi: One more\nReply", Start.textOf(list.getChildAt(0)).trim());
        // Two items: only the two accepted comments were added.
        assertEquals(2, list.getAdapter().getItemCount());
        // COMMENT_BLOCKED is read when sending, so setting it mid-test blocks the next comment.
        AppUtils.getAppPreferences(activity).edit().putBoolean("COMMENT_BLOCKED", true).commit();
        comment(activity, "Blocked now");
        assertEquals("Comments are disabled for you", ShadowToast.getTextOfLatestToast());
        // The blocked comment is not added, so the count stays at 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aLiveDoubtIsSentWithTitleAndDescriptionAndAnIncompleteOneIsNot() throws Exception {
        // The users row matches the session saved below.
        server = StandIn.startWith("{\"users\": [{\"userid\": \"7\", \"token\": \"t7\"}]}");
        UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "t7");
        CourseLiveDoubtsActivity activity = Robolectric.buildActivity(CourseLiveDoubtsActivity.class,
                new Intent().putExtra("courseid", "42")).setup().get();
        ((EditText) activity.findViewById(R.id.doubt_title)).setText("Inflation");
        activity.findViewById(R.id.ask_doubt).performClick();
        // A title without a description is refused before anything is sent.
        assertEquals("Incomplete Data", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.doubt_description)).setText("Why does CPI differ from WPI?");
        activity.findViewById(R.id.ask_doubt).performClick();
        // "Saved" appears only after the server has stored the doubt, so the row can be read next.
        assertTrue(StandIn.waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast())));
        // The table started empty, so the new doubt is at index 0.
        JsonObject stored = server.table("live_doubts").get(0).getAsJsonObject();
        assertEquals("42", stored.get("courseId").getAsString());
        assertEquals("Inflation", stored.get("title").getAsString());
        assertEquals("Why does CPI differ from WPI?", stored.get("description").getAsString());
        assertEquals("Ravi", stored.get("userName").getAsString());
        // firebaseNode is set once a complete doubt is sent.
        assertTrue(activity.firebaseNode != null);
    }
}
