/*
 * Checks PdfViewerActivity and the lists that open it, using small temporary files addressed by
 * file URI. A file that fails to load either opens in the browser or, when configuration turns
 * that off, shows an error view in place of the buttons. Another test opens a current affairs PDF
 * from the home screen and downloads it under its title. The last test checks that PDF rows of a
 * free course class list and of a concept video list send the link and save flag to the viewer.
 * The screens to test are built from intents captured with Robolectric's
 * shadowOf(...).getNextStartedActivity().
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.appx.core.activity.FreeCourseRecordActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.appx.core.activity.PdfViewerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class AreaEPdfTest {

    /**
     * Only the two tests that open lists start a server; the others read local files only.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Each call makes a new temporary directory, so two files named notes.pdf in one test do not
     * overwrite each other. The text is written as US-ASCII so its bytes match those read back
     * later.
     */
    private static File file(String name, String text) throws Exception {
        File file = new File(Files.createTempDirectory("pdf").toFile(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    /**
     * The viewer gets the file's URI as its "url" extra and a fixed title of "Notes".
     */
    private static PdfViewerActivity openPdf(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("url", file.toURI().toString()).putExtra("title", "Notes");
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    }

    @Test
    public void aPdfThatFailsToLoadOpensInTheBrowserByDefault() throws Exception {
        // HTML content under a .pdf name fails to load. With no configuration stored, the viewer
        // hands the same URI to an ACTION_VIEW intent.
        File broken = file("notes.pdf", "<html>not found</html>");
        PdfViewerActivity activity = openPdf(broken);
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(broken.toURI().toString(), web.getDataString());
    }

    @Test
    public void withoutTheWebFallbackTheErrorShowsInPlaceOfTheButtons() throws Exception {
        // Setting OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR to "0" in the stored configuration turns
        // off the browser fallback shown by the previous test.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("CONFIGURATION_MODEL",
                "{\"configurationUpdated\": \"1\", \"basic\": {\"OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR\": \"0\"}}").commit();
        PdfViewerActivity activity = openPdf(file("notes.pdf", "plain text"));
        // The error appears only after the load fails, so it is polled for.
        assertTrue(StandIn.waitFor(() -> activity.binding.errorView.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, activity.binding.errorMessage.getVisibility());
        assertEquals(View.GONE, activity.binding.extendedFab.getVisibility());
        assertEquals(View.GONE, activity.binding.firstFab.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // The text of every view in the window is gathered by a helper from another test class and
        // searched for the message.
        assertTrue(Start.textOf(activity.getWindow().getDecorView()).contains("Invalid URL"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // a real PDF loads: the spinner ends and the buttons stay
        PdfViewerActivity good = openPdf(file("ok.pdf", "%PDF-1.4 ..."));
        // Load success is detected only by the progress bar being hidden.
        assertTrue(StandIn.waitFor(() -> good.binding.progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, good.binding.firstFab.getVisibility());
    }

    @Test
    public void aCurrentAffairsPdfFromTheHomeDownloadsUnderItsTitle() throws Exception {
        // The home list is served a single item of type "2" whose pdfLink is a local file holding
        // "%PDF-1.4 body".
        File source = file("polity.pdf", "%PDF-1.4 body");
        server = StandIn.startWith("{\"ca_list\": [{\"title\": \"Polity notes\", \"pdfLink\": \"" + source.toURI() + "\", \"type\": \"2\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the first monthly row records the intent it started, and that intent is then
        // used to build the viewer, so it carries exactly what the home screen passed.
        AreaIAppTest.monthlyList(home).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // extendedFab is the download control, shown here because this PDF may be saved.
        assertEquals(View.VISIBLE, activity.binding.extendedFab.getVisibility());
        activity.binding.extendedFab.performClick();
        assertTrue(activity.downloadRequested);
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
        // The saved name is the item title plus ".pdf", inside the app's storage directory.
        File saved = new File(AppUtils.getStorageDir(activity), "Polity notes.pdf");
        // Saving finishes after the "Downloading File" toast, so the test waits for the "Saved"
        // toast before reading the file.
        assertTrue(StandIn.waitFor(() -> "Saved Polity notes.pdf".equals(ShadowToast.getTextOfLatestToast())));
        // The saved bytes must equal the source exactly, which shows the file is copied and not
        // rebuilt.
        assertEquals("%PDF-1.4 body", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void classPdfRowsOpenTheirPdf() throws Exception {
        String classPdf = file("class1.pdf", "%PDF-1.4").toURI().toString();
        // One server holds both lists: a free class record for exam "3" with save_flag "0", and a
        // concept video for course 4, concept 9, with saveFlag "1" and a PDF link.
        server = StandIn.startWith("{\"free_course_records\": [{\"examid\": \"3\", \"file_link\": \"" + classPdf + "\","
                + " \"title\": \"Class 1 notes\", \"save_flag\": \"0\"}],"
                + " \"concept_videos\": [{\"courseid\": \"4\", \"subjectid\": \"1\", \"topicid\": \"2\", \"conceptid\": \"9\","
                + " \"fileLink\": \"v9\", \"title\": \"Ratio\", \"pdfLink\": \"https://x.org/ratio.pdf\", \"saveFlag\": \"1\"}]}");
        // the class list of a free course: a PDF row (SwitchClickListener 16)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreeCourseRecordActivity.class).putExtra("examid", "3");
        FreeCourseRecordActivity classes = Robolectric.buildActivity(FreeCourseRecordActivity.class, start).setup().get();
        RecyclerView list = AreaCCategorizedCourseTest.findList(classes.getWindow().getDecorView());
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        Intent pdf = shadowOf(classes).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(classPdf, pdf.getStringExtra("url"));
        assertEquals("Class 1 notes", pdf.getStringExtra("title"));
        // save_flag "0": the PDF shows without its download control
        PdfViewerActivity shown = Robolectric.buildActivity(PdfViewerActivity.class, pdf).setup().get();
        assertEquals(View.GONE, shown.binding.extendedFab.getVisibility());
        // a concept video's "PDF" (ItemClickListener 2)
        Intent concept = new Intent(RuntimeEnvironment.getApplication(), PaidCourseRecordActivity.class).putExtra("courseid", "4")
                .putExtra("subjectid", "1").putExtra("topicid", "2").putExtra("conceptid", "9").putExtra("isPurchased", "1");
        PaidCourseRecordActivity videos = Robolectric.buildActivity(PaidCourseRecordActivity.class, concept).setup().get();
        RecyclerView videoList = AreaCCategorizedCourseTest.findList(videos.getWindow().getDecorView());
        assertTrue(StandIn.waitFor(() -> videoList.getChildCount() == 1));
        // Tapping the subtitle inside the row, not the row itself, opens the concept's PDF instead
        // of playing its video.
        videoList.getChildAt(0).findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.item_subtitle).performClick();
        Intent notes = shadowOf(videos).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("https://x.org/ratio.pdf", notes.getStringExtra("url"));
        // The row's saveFlag is passed on as the string extra "save_flag".
        assertEquals("1", notes.getStringExtra("save_flag"));
    }
}
