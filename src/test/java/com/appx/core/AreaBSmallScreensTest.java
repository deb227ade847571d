package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CounsellingWebViewActivity;
import com.appx.core.activity.InstructorSearchActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TeachersActivity;
import com.appx.core.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AreaBSmallScreensTest {

    private static ImageButton backArrow(View view) {
        if (view instanceof ImageButton) {
            return (ImageButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = backArrow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void leavingACounsellingPageAsksFirstAndOkCloses() {
        CounsellingWebViewActivity activity = Robolectric.buildActivity(CounsellingWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CounsellingWebViewActivity.class)
                        .putExtra("url", "http://127.0.0.1/counselling")).setup().get();
        backArrow(activity.getWindow().getDecorView()).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = Start.textOf(dialog.getWindow().getDecorView());
        assertTrue(text.contains("Exit"));
        assertTrue(text.contains("Are you sure you want to leave?"));
        assertFalse(activity.isFinishing());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingTheInstructorSearchEmptiesItShowsTheHintAndHidesTheList() {
        InstructorSearchActivity activity = Robolectric.buildActivity(InstructorSearchActivity.class).setup().get();
        ((EditText) activity.binding.searchInput).setText("Asha");
        activity.binding.searchHintLayout.setVisibility(View.GONE);
        activity.binding.instructorsList.setVisibility(View.VISIBLE);
        activity.binding.clearButton.performClick();
        assertEquals("", ((EditText) activity.binding.searchInput).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.searchHintLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.instructorsList.getVisibility());
    }

    @Test
    public void aTappedTeacherOfTheListOpensThatTeachersDetails() throws Exception {
        server.StandInApiServer server = StandIn.startWith("{\"teachers\": [{\"id\": \"11\", \"name\": \"Asha Rao\"},"
                + " {\"id\": \"12\", \"name\": \"Vikram Sen\"}]}");
        try {
            TeachersActivity activity = Robolectric.buildActivity(TeachersActivity.class).setup().get();
            RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
            View second = AreaBFolderCoursesTest.row(list, 1);
            assertTrue(Start.textOf(second).contains("Vikram Sen"));
            second.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("12", next.getStringExtra("teacher_id"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTappedQuickLinkOpensItsPage() throws Exception {
        server.StandInApiServer server = StandIn.startWith("{\"quick_links\": [{\"title\": \"Syllabus\", \"url\": \"https://x.org/s\"}]}");
        try {
            QuickLinksActivity activity = Robolectric.buildActivity(QuickLinksActivity.class).setup().get();
            RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
                    .getChildAt(1);
            assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1));
            AreaBFolderCoursesTest.row(list, 0).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://x.org/s", next.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }
}
