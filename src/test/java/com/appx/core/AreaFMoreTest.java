/*
 * Exercises several Area F screens: the job-post adapter's share row, the PDF-notes category list
 * and notes list, the image chooser's messaging-app option, and study-material category filtering
 * with its paid-item check. Adapters without a screen of their own are hosted by showList in a
 * bare Activity and laid out with the shared layout helper. Only some tests start a server, so the
 * @After hook stops it only when one was assigned.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.JobNotificationAdapter;
import app.courses.ui.StudyMaterialListAdapter;

import com.appx.core.activity.PDFDynamicCategoryActivity;
import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.UploadImageActivity;
import com.appx.core.model.JobNotification;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Area F: rows of the job-post list, the PDF-notes screens and a study-material category. */
@RunWith(RobolectricTestRunner.class)
public class AreaFMoreTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** An activity showing adapter in its list. */
    private static RecyclerView showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        // Puts the adapter in a fresh list filling a plain activity and lays it out, so its rows
        // can be clicked without the screen that normally hosts it.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        AreaFCurrentAffairsTest.layout(list);
        return list;
    }

    @Test
    public void aJobResultIsSharedWithItsLinkOnceStorageMayBeWritten() {
        StandIn.resetFileProvider();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JobNotification post = new Gson().fromJson("{\"title\": \"SSC CGL 2026\", \"link\": \"https://x.org/r\"}",
                JobNotification.class);
        RecyclerView list = showList(activity, new JobNotificationAdapter(activity, Collections.singletonList(post), 2));
        // The first tap without WRITE_EXTERNAL_STORAGE only raises the permission request;
        // granting it and tapping again then produces the share.
        list.getChildAt(0).performClick();
        // without the permission the tap only asks for it (request 9)
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Discards the permission request activity so the next read below returns the share
        // chooser.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(0).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is matched exactly, spaces and line breaks included, so any change to
        // the adapter's share template must be mirrored here.
        assertEquals("Results are out for \"SSC CGL 2026 \" Check the details on Brightpath Learning.\n"
                + "https://x.org/r\nDownload the app now and start learning!", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPdfNotesCategoryTapOpensItsNotes() throws Exception {
        // Of the two categories, the tap targets id "7", so the notes screen must receive that id
        // and its title as extras.
        server = StandIn.startWith("{\"pdf_notes_categories\": [{\"id\": \"6\", \"title\": \"Maps\"}, {\"id\": \"7\", \"title\": \"Polity notes\"}]}");
        PDFDynamicCategoryActivity activity = Robolectric.buildActivity(PDFDynamicCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Polity notes")));
        AreaCCategorizedCourseTest.row(list, "Polity notes").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFNotesDynamicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));
        assertEquals("Polity notes", started.getStringExtra("title"));
    }

    @Test
    public void aPaidNoteOpensItsPurchaseSheetAtTheInstallmentAndAFreeOneNothing() throws Exception {
        // Two notes belong to category "7" and one to "8". The screen opened for "7" must list
        // just the first two, which the count of 2 below confirms.
        server = StandIn.startWith("{\"pdf_notes\": [{\"id\": \"3\", \"category_id\": \"7\", \"title\": \"Free map notes\","
                + " \"freeStatus\": \"1\", \"price\": \"0\"}, {\"id\": \"4\", \"category_id\": \"7\", \"title\": \"Economy notes\","
                + " \"freeStatus\": \"0\", \"price\": \"600\", \"installmentAmount\": \"150\"},"
                + " {\"id\": \"5\", \"category_id\": \"8\", \"title\": \"Physics notes\", \"freeStatus\": \"1\"}]}");
        // The intent carries the same id and title extras that the category screen was shown to
        // send.
        Intent open = new Intent(Appx.context, PDFNotesDynamicActivity.class).putExtra("id", "7").putExtra("title", "Polity notes");
        PDFNotesDynamicActivity activity = Robolectric.buildActivity(PDFNotesDynamicActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Economy notes")));
        assertEquals(2, list.getAdapter().getItemCount());
        AreaCCategorizedCourseTest.row(list, "Free map notes").performClick();
        // A free note opens no dialog at all, so no dialog has been recorded yet at this point.
        assertNull(ShadowDialog.getLatestDialog());
        AreaCCategorizedCourseTest.row(list, "Economy notes").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        String text = Start.textOf(sheet.getWindow().getDecorView());
        assertTrue(text, text.contains("Economy notes"));
        // The purchase sheet must show the note's title and its installmentAmount of 150.
        assertTrue(text, text.contains("150"));
    }

    @Test
    public void theChoosersTelegramSaysNotInstalledElseOpensTheEmptyLink() throws Exception {
        // Opens the upload screen through the helper the crop tests use, then opens its
        // image-source chooser.
        UploadImageActivity activity = AreaHCropTest.uploadScreen();
        activity.findViewById(R.id.choose_image).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.telegram).performClick();
        // Before any package with that name is installed, the option only shows this toast.
        assertEquals("Telegram is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        // Installing a PackageInfo with that package name in the shadow package manager makes the
        // app see it as installed, so the second tap goes on to start an activity.
        shadowOf(activity.getPackageManager()).installPackage(telegram);
        chooser.findViewById(R.id.telegram).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("", started.getDataString());
        // Launching the view intent leaves the chooser dialog open.
        assertTrue(chooser.isShowing());
    }

    @Test
    public void aStudyMaterialPdfRowOfACategoryOpensThePdfViewerUnlessItIsPaid() throws Exception {
        // Category "Maps" holds a free PDF with saveFlag "1" and a paid item, Atlas. "Polity
        // notes" sits in "Notes", so picking "Maps" must remove it from the list.
        server = StandIn.startWith("{\"study_material_categories\": [{\"category\": \"Maps\"}], \"study_material\": [{\"id\": \"5\","
                + " \"title\": \"Geography PDF\", \"category\": \"Maps\", \"pdfLink\": \"https://x.org/g.pdf\", \"saveFlag\": \"1\","
                + " \"freeStatus\": \"1\"}, {\"id\": \"7\", \"title\": \"Atlas\", \"category\": \"Maps\", \"pdfLink\": \"https://x.org/a.pdf\","
                + " \"freeStatus\": \"0\"},"
                + " {\"id\": \"6\", \"title\": \"Polity notes\", \"category\": \"Notes\", \"freeStatus\": \"1\"}]}");
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        RecyclerView categories = activity.findViewById(R.id.category_list);
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("Polity notes") && Start.textOf(categories).contains("Maps")));
        AreaCCategorizedCourseTest.row(categories, "Maps").performClick();
        // The wait covers both the adapter swap to StudyMaterialListAdapter and the disappearance
        // of the other category's item, so rows are read only after filtering.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() instanceof StudyMaterialListAdapter && !Start.textOf(list).contains("Polity notes")));
        AreaCCategorizedCourseTest.row(list, "Geography PDF").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Geography PDF", started.getStringExtra("title"));
        assertEquals("https://x.org/g.pdf", started.getStringExtra("url"));
        // saveFlag is passed on as the "save_flag" extra, still a string.
        assertEquals("1", started.getStringExtra("save_flag"));
        // a paid item goes through the purchase check, as in the whole list
        AreaCCategorizedCourseTest.row(list, "Atlas").performClick();
        assertTrue(activity.installmentDialog.isShowing());
        // The paid row shows the installment dialog and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
