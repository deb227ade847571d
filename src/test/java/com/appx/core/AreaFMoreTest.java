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
import app.courses.ui.PdfNotesAdapter;
import app.courses.ui.StudyMaterialListAdapter;
import app.folder.courses.ImageUploadFragment;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.JobNotification;
import com.appx.core.model.PDFNotesDynamicDataModel;
import com.appx.core.model.PDFNotesDynamicListDataModel;
import com.appx.core.model.StudyModel;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Area F: rows of the job-post and PDF-notes lists. */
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
        list.getChildAt(0).performClick();
        // without the permission the tap only asks for it (request 9)
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(0).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Results are out for \"SSC CGL 2026 \" Check the details on Brightpath Learning.\n"
                + "https://x.org/r\nDownload the app now and start learning!", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPdfNotesCategoryTapOpensItsNotes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFNotesDynamicDataModel category = new Gson().fromJson("{\"id\": \"7\", \"title\": \"Polity notes\"}",
                PDFNotesDynamicDataModel.class);
        RecyclerView list = showList(activity, new PdfNotesAdapter(activity, Collections.singletonList(category)));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFNotesDynamicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));
        assertEquals("Polity notes", started.getStringExtra("title"));
    }

    @Test
    public void aPaidNoteOpensItsPurchaseSheetAtTheInstallmentAndAFreeOneNothing() {
        PDFNotesDynamicActivity activity = Robolectric.buildActivity(PDFNotesDynamicActivity.class).setup().get();
        Gson gson = new Gson();
        PDFNotesDynamicListDataModel free = gson.fromJson("{\"id\": \"3\", \"title\": \"Free map notes\","
                + " \"freeStatus\": \"1\", \"price\": \"0\"}", PDFNotesDynamicListDataModel.class);
        PDFNotesDynamicListDataModel paid = gson.fromJson("{\"id\": \"4\", \"title\": \"Economy notes\","
                + " \"freeStatus\": \"0\", \"price\": \"600\", \"installmentAmount\": \"150\"}",
                PDFNotesDynamicListDataModel.class);
        RecyclerView list = showList(activity, new PdfNotesAdapter(activity, Arrays.asList(free, paid)));
        list.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        list.getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        String text = Start.textOf(sheet.getWindow().getDecorView());
        assertTrue(text, text.contains("Economy notes"));
        assertTrue(text, text.contains("150"));
    }

    @Test
    public void theChoosersTelegramSaysNotInstalledElseOpensTheEmptyLink() throws Exception {
        server = StandIn.startWith("{}");
        MainActivity activity = AreaFCurrentAffairsTest.open(new ImageUploadFragment());
        activity.findViewById(R.id.choose_image).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.telegram).performClick();
        assertEquals("Telegram is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(activity.getPackageManager()).installPackage(telegram);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // skips what the home screen started
        }
        chooser.findViewById(R.id.telegram).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("", started.getDataString());
        assertTrue(chooser.isShowing());
    }

    @Test
    public void aStudyMaterialPdfRowOpensThePdfViewer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StudyModel pdf = new Gson().fromJson("{\"id\": \"5\", \"title\": \"Geography PDF\","
                + " \"pdfLink\": \"https://x.org/g.pdf\", \"saveFlag\": \"1\"}", StudyModel.class);
        RecyclerView list = showList(activity, new StudyMaterialListAdapter(activity, Collections.singletonList(pdf)));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Geography PDF", started.getStringExtra("title"));
        assertEquals("https://x.org/g.pdf", started.getStringExtra("url"));
        assertEquals("1", started.getStringExtra("save_flag"));
    }
}
