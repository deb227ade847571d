/*
 * Robolectric tests of account screens: the developer-PIN dialog, sign-out from the home menu, the
 * support chat and the study-pass purchases. Each test starts a server from a JSON string, builds
 * a real activity and uses StandIn.waitFor to wait until asynchronous results reach the views or
 * preferences. Every test must assign server, because stopServer calls stop without a null check.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.StudyPassPurchasesFragment;
import app.util.AppUtils;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SettingActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** A26: the developer-PIN dialog after the remote settings; A32, A33: study-pass purchases and the chosen pass. */
@RunWith(RobolectricTestRunner.class)
public class AreaAAccountTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void developerModeFetchesThePinShowsTheDialogAndAcceptsOnlyThatPin() throws Exception {
        // The remote config supplies the PIN the dialog should accept, plus a timer of 0.
        server = StandIn.startWith("{\"remote_config\": {\"screenshot_enable_code\": 2468, \"timer\": 0}}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.developerMode.performClick();
        // Waits until a dialog is actually showing before reading preferences or the PIN field.
        assertTrue(StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // a timer of 0 is kept as 60
        assertEquals(2468L, activity.sharedPreferences.getLong("SS_PIN", 0));
        assertEquals(60L, activity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // developer_pin is a container whose first child is the EditText, so the input is reached
        // through getChildAt(0).
        EditText pin = (EditText) ((ViewGroup) dialog.findViewById(R.id.developer_pin)).getChildAt(0);
        pin.setText("1357");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        // A wrong PIN leaves the dialog open; only the fetched PIN dismisses it.
        assertTrue(dialog.isShowing());
        pin.setText("2468");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Developer mode enabled", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signingOutFromTheHomeMenuClearsTheSessionAndOpensLoginAfterHalfASecond() throws Exception {
        // The server knows user 7 with the same token that the session is seeded with on the next
        // line.
        server = StandIn.startWith("{\"users\": [{\"userid\": \"7\", \"token\": \"known\"}]}");
        app.util.UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "known");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the home menu item with id 1, used here as the sign-out entry.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(1);
        // The token is already empty right after the click, while the SignInActivity start is
        // awaited separately because it comes later.
        assertEquals("", new app.util.UserSession(activity).getToken());
        assertTrue(StandIn.waitFor(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(
                    com.appx.core.activity.SignInActivity.class.getName());
        }));
    }

    @Test
    public void theSupportChatShowsTheMessagesAndLoadsOnlyTheGivenPictures() throws Exception {
        // Two messages: the first carries an image URL and the second an empty one.
        server = StandIn.startWith("{\"admin_chat\": [{\"message\": \"Refund done\", \"image\": \"https://x.org/r.png\"},"
                + " {\"message\": \"Thanks\", \"image\": \"\"}]}");
        com.appx.core.activity.AdminUserChatActivity activity =
                Robolectric.buildActivity(com.appx.core.activity.AdminUserChatActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> Start.textOf(activity.messages).contains("Thanks")));
        // A non-null tag under this Glide id is taken as the sign that an image load was started
        // on that view.
        int tag = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        // The test expects the first message's image view at child 1 and the second message's at
        // child 3.
        assertTrue(activity.messages.getChildAt(1).getTag(tag) != null);
        assertTrue(activity.messages.getChildAt(3).getTag(tag) == null);
    }

    /**
     * Shared setup for the study-pass tests: it starts the server with the given data, builds the
     * home screen and opens StudyPassPurchasesFragment from it.
     */
    private MainActivity homeWithStudyPasses(String data) throws Exception {
        server = StandIn.startWith(data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.openFromHome(activity, StudyPassPurchasesFragment.class);
        return activity;
    }

    @Test
    public void studyPassPurchasesListTheTeachersAndATapChoosesThePass() throws Exception {
        MainActivity activity = homeWithStudyPasses("{\"purchased_teachers\": [{\"id\": \"4\", \"name\": \"Anil Sir\"},"
                + " {\"id\": \"6\", \"name\": \"Neha Maam\"}]}");
        RecyclerView list = activity.findViewById(R.id.purchased_teachers_list);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Neha Maam")));
        // No pass is chosen before the tap, so the later assertions show that the tap alone sets
        // it.
        assertFalse(AppUtils.hasStudyPass());
        // Position 1 is the second teacher, the one with id 6.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppUtils.hasStudyPass());
        assertEquals("6", AppUtils.getSelectedStudyPass().getId());
        // The Selected label is polled for, as the row text may change only after the click
        // returns.
        assertTrue(StandIn.waitFor(() -> Start.textOf(list.findViewHolderForAdapterPosition(1).itemView).contains("Selected")));
    }

    @Test
    public void withoutStudyPassPurchasesTheFragmentSaysNoPurchases() throws Exception {
        // An empty JSON object gives the fragment no purchased teachers.
        MainActivity activity = homeWithStudyPasses("{}");
        View noData = activity.findViewById(R.id.no_data_layout);
        assertTrue(StandIn.waitFor(() -> noData.getVisibility() == View.VISIBLE && Start.textOf(noData).contains("No Purchases")));
        // The list itself is hidden while the no-data layout is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.purchased_teachers_list).getVisibility());
    }
}
