/*
 * Opens course 4's subjects screen in list mode and in grid mode, and checks that tapping its one
 * subject shows only that subject's topics. Both tests seed the same data and share one helper;
 * the only difference is the LIST_VIEW_IN_RECORDED_TAB flag.
 */
package com.appx.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.MyCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaBSubjectsTest {

    /**
     * Course 9's History subject and the Triangles topic of subject 33 are there to be filtered
     * out: neither belongs to course 4's subject 31.
     */
    private static final String DATA = "{\"all_subjects\": ["
            + "{\"courseid\": \"4\", \"subjectid\": \"31\", \"subject_name\": \"Algebra\"},"
            + "{\"courseid\": \"9\", \"subjectid\": \"32\", \"subject_name\": \"History\"}],"
            + " \"all_topics\": [{\"courseid\": \"4\", \"subjectid\": \"31\", \"topic_name\": \"Linear equations\"},"
            + "{\"courseid\": \"4\", \"subjectid\": \"33\", \"topic_name\": \"Triangles\"}]}";

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static MyCourseActivity open() {
        return Robolectric.buildActivity(MyCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class).putExtra("courseid", "4"))
                .setup().get();
    }

    private static void tapSubjectThenSeeItsTopics(MyCourseActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waiting for exactly one row proves that History, from course 9, was left out.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        String subjects = AreaBFolderCoursesTest.text(AreaBFolderCoursesTest.row(list, 0));
        assertTrue(subjects.contains("Algebra"));
        AreaBFolderCoursesTest.row(list, 0).performClick();
        // After the tap the same list shows the topics, so the check polls the text of the whole
        // list.
        assertTrue(StandIn.waitFor(() -> AreaBFolderCoursesTest.text(list).contains("Linear equations")));
        assertFalse(AreaBFolderCoursesTest.text(list).contains("Triangles"));
    }

    @Test
    public void aCourseListsItsSubjectsAndATappedListRowShowsThatSubjectsTopics() throws Exception {
        server = StandIn.startWith(DATA);
        // Written before open() builds the activity, so the chosen mode is already stored when the
        // screen starts.
        AreaBFolderCoursesTest.config("\"course\": {\"LIST_VIEW_IN_RECORDED_TAB\": \"1\"}");
        tapSubjectThenSeeItsTopics(open());
    }

    @Test
    public void aTappedGridCellShowsThatSubjectsTopicsToo() throws Exception {
        server = StandIn.startWith(DATA);
        AreaBFolderCoursesTest.config("\"course\": {\"LIST_VIEW_IN_RECORDED_TAB\": \"0\"}");
        tapSubjectThenSeeItsTopics(open());
    }
}
