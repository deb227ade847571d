/*
 * Seeds two study-material categories with one item each and checks that the full list shows both.
 * It then checks that tapping a category row narrows the list to that category's item.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.StudyMaterialActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** F10: a study-material category narrows the list to its own items. */
@RunWith(RobolectricTestRunner.class)
public class AreaFStudyCategoryTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aTappedCategoryShowsOnlyItsMaterial() throws Exception {
        // Each item names its category by title, which is how the tapped "Books" row is matched to
        // "History book" and not to "Polity notes".
        server = StandIn.startWith("{\"study_material_categories\": [{\"category\": \"Notes\"}, {\"category\": \"Books\"}],"
                + " \"study_material\": [{\"id\": \"1\", \"title\": \"Polity notes\", \"category\": \"Notes\", \"freeStatus\": \"1\"},"
                + " {\"id\": \"2\", \"title\": \"History book\", \"category\": \"Books\", \"freeStatus\": \"1\"}]}");
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        RecyclerView categories = activity.findViewById(R.id.category_list);
        // The category list is filled separately from the items, so the wait also requires its
        // adapter to be set before it is used.
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("History book") && categories.getAdapter() != null));
        assertTrue(Start.textOf(list).contains("Polity notes"));
        assertEquals(2, categories.getAdapter().getItemCount());
        AreaCCategorizedCourseTest.row(categories, "Books").performClick();
        // Filtering is waited for because the list updates after the tap, not during it.
        assertTrue(StandIn.waitFor(() -> !Start.textOf(list).contains("Polity notes")));
        assertTrue(Start.textOf(list).contains("History book"));
    }
}
