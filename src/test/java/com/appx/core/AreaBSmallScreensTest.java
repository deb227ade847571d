/*
 * Exercises three small screens under Robolectric: clearing the instructor search, opening a
 * teacher's details from the teacher list, and opening a quick link's page. The two list tests
 * start the test API server themselves and stop it in finally, since this class has no @After.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.InstructorSearchActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TeachersActivity;
import com.appx.core.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaBSmallScreensTest {

    @Test
    public void clearingTheInstructorSearchEmptiesItShowsTheHintAndHidesTheList() {
        InstructorSearchActivity activity = Robolectric.buildActivity(InstructorSearchActivity.class).setup().get();
        ((EditText) activity.binding.searchInput).setText("Asha");
        // The hint and the list start in the opposite states, so the assertions show that the
        // clear button itself switched them.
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
            // On this screen the list is the first child of the content root.
            RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
            View second = AreaBFolderCoursesTest.row(list, 1);
            assertTrue(Start.textOf(second).contains("Vikram Sen"));
            second.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
            // The second row is teacher 12, and its id travels in the teacher_id extra.
            assertEquals("12", next.getStringExtra("teacher_id"));
        } finally {
            // Stops the server even when an assertion above fails, so it does not keep running
            // into the next test.
            server.stop();
        }
    }

    @Test
    public void aTappedQuickLinkOpensItsPage() throws Exception {
        server.StandInApiServer server = StandIn.startWith("{\"quick_links\": [{\"title\": \"Syllabus\", \"url\": \"https://x.org/s\"}]}");
        try {
            QuickLinksActivity activity = Robolectric.buildActivity(QuickLinksActivity.class).setup().get();
            // Goes from the content root to its first child, the refresh layout, then to that
            // layout's child at index 1, which is the list.
            RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
                    .getChildAt(1);
            assertTrue(StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1));
            AreaBFolderCoursesTest.row(list, 0).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            // The row's url is passed through unchanged in the url extra.
            assertEquals("https://x.org/s", next.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }
}
