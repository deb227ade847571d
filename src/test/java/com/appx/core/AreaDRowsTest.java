package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.FeatureAdapter;
import app.courses.ui.SubjectAdapter2;
import app.courses.ui.TestSeriesAdapter;
import app.folder.courses.QuizFragment;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.TestSeriesSubjectDataModel;
import com.google.gson.reflect.TypeToken;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * A course's quizzes, tests and PDFs (FeatureAdapter, TestSeriesAdapter's course tests) and the quiz screen: no
 * screen of the code creates them or implements their listeners, so each is put in a real activity and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaDRowsTest {

    private static final String ITEMS = "[{\"title\": \"Quiz 1\", \"quizTitleId\": \"q1\", \"fileLink\": \"https://x.org/f.pdf\"}]";

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static List<AllRecordModel> items() {
        return AreaERowsTest.parse(ITEMS, new TypeToken<List<AllRecordModel>>() { });
    }

    /** Records what the course screen is asked to open. */
    private static final class Opened implements FeatureAdapter.Listener, TestSeriesAdapter.Listener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void openQuiz(String quizTitleId) {
            calls.add("quiz " + quizTitleId);
        }

        @Override
        public void openTest(String quizTitleId, boolean fromList) {
            calls.add("test " + quizTitleId + " " + fromList);
        }
    }

    private static void tap(Activity activity, RecyclerView.Adapter<?> adapter) {
        AreaERowsTest.show(activity, adapter).getChildAt(0).performClick();
    }

    @Test
    public void aCourseNotBoughtKeepsItsQuizzesTestsAndPdfsShut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Opened opened = new Opened();
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.QUIZ, false, opened));
        assertEquals("You have to purchase the course to attempt this quiz", ShadowToast.getTextOfLatestToast());
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.PDF, false, opened));
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.TEST, false, opened));
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        assertTrue(opened.calls.isEmpty());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBoughtCourseOpensTheTappedQuizTestOrPdf() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Opened opened = new Opened();
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.QUIZ, true, opened));
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.TEST, true, opened));
        tap(activity, new TestSeriesAdapter(activity, items(), opened, true));
        assertEquals("[quiz q1, test q1 false, test q1 true]", opened.calls.toString());
        tap(activity, new FeatureAdapter(activity, items(), FeatureAdapter.PDF, true, opened));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://x.org/f.pdf", pdf.getStringExtra("url"));
        assertEquals("Quiz 1", pdf.getStringExtra("title"));
    }

    @Test
    public void subjectGridShowsEachSubjectAndHandsOnTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        SubjectAdapter2 adapter = new SubjectAdapter2(subject -> picked.add(subject.getSubjectName()));
        RecyclerView grid = AreaERowsTest.show(activity, adapter);
        adapter.differ.submitList(AreaERowsTest.parse("[{\"subjectName\": \"Maths\"}, {\"subjectName\": \"Reasoning\"}]",
                new TypeToken<List<TestSeriesSubjectDataModel>>() { }));
        assertTrue(StandIn.waitFor(() -> adapter.getItemCount() == 2));
        com.appx.core.AreaFCurrentAffairsTest.layout(grid);
        assertTrue(Start.textOf(grid).contains("Reasoning"));
        grid.getChildAt(1).findViewById(R.id.subject_layout).performClick();
        assertEquals("[Reasoning]", picked.toString());
    }

    private static QuizFragment openQuiz() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuizFragment quiz = new QuizFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, quiz).commitNow();
        quiz.setPendingResponse(Collections.singletonMap("q1", "B"));
        return quiz;
    }

    @Test
    public void submitAsksFirstAndYesSendsTheAnswers() throws Exception {
        server = StandIn.startWith("{}");
        QuizFragment quiz = openQuiz();
        quiz.requireView().findViewById(R.id.submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to submit the quiz?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(StandIn.waitFor(() -> quiz.quizViewModel.getSubmitted().getValue() != null));
        assertEquals("B", server.table("quiz").get(0).getAsJsonObject().get("q1").getAsString());
    }

    @Test
    public void noLeavesTheQuizUnsent() throws Exception {
        server = StandIn.startWith("{}");
        QuizFragment quiz = openQuiz();
        quiz.requireView().findViewById(R.id.submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, quiz.quizViewModel.getSubmitted().getValue());
        assertEquals(0, server.table("quiz").size());
    }
}
