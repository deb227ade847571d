/*
 * Runs DoubtExpandedFragment inside MainActivity under Robolectric against a local API server
 * seeded from JSON, and checks what the doubt screen shows and what each reply stores. Every test
 * calls openDoubt first. It starts the server kept in server, saves the signed-in session, writes
 * the exam list to preferences and commits the fragment with doubt d1 as its "doubt" argument.
 * stopServer then stops that server after each test. post, attach and answer stand in for the
 * comment box, the attachment chooser dialog and a picker's returned result, and the server's
 * doubt_comments table is read back to see what a reply stored.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.DoubtExpandedFragment;
import app.util.AppUtils;
import app.util.UserSession;

import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.model.DoubtListDataModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Area G: a doubt with its comments (DoubtExpandedFragment), replies with a picture or a file. */
@RunWith(RobolectricTestRunner.class)
public class AreaGDoubtTest {

    /**
     * Seed rows: user 7 with token t7 matches the session saved in openDoubt. Comments 1 and 2
     * belong to d1 and comment 3 to d2, so only two rows should be listed. Comment 1 is the
     * signed-in user's own and carries the recording opened by the tap test; comment 2 is by user
     * 8.
     */
    private static final String DATA = "{\"users\": [{\"userid\": \"7\", \"token\": \"t7\"}],"
            + " \"doubt_comments\": [{\"id\": \"1\", \"doubtId\": \"d1\", \"comment\": \"Use the index\", \"userId\": \"7\","
            + " \"audio\": \"https://x.org/rec.mp4\"},"
            + " {\"id\": \"2\", \"doubtId\": \"d1\", \"comment\": \"Check chapter 4\", \"userId\": \"8\"},"
            + " {\"id\": \"3\", \"doubtId\": \"d2\", \"comment\": \"Other doubt\", \"userId\": \"8\"}]}";

    /**
     * Both activity and server are assigned in openDoubt, which each test calls before anything
     * else.
     */
    private StandInApiServer server;
    private MainActivity activity;
    /**
     * Kept so the camera test can read currentPhotoPath, the file the fragment asked the camera to
     * write.
     */
    private DoubtExpandedFragment fragment;

    @After
    public void stopServer() {
        // This relies on openDoubt having set server, which every test in this class does first.
        server.stop();
    }

    /** Signs in user 7 and opens doubt d1 in the home activity. */
    private void openDoubt(String json) throws Exception {
        // The server is started before the activity is built, so the screen's first requests reach
        // it.
        server = StandIn.startWith(json);
        // Id 7 and token t7 match the seeded users row. The reply test expects the stored userName
        // to equal the name saved here, so replies take their author from this session.
        UserSession.getInstance().saveUser("7", "Ravi", "ravi@example.org", "5550100222", "t7");
        // Gson builds the doubt the same way as a parsed response. examId 3 is turned into an exam
        // name through the DOUBT_EXAMS preference written below, and the audio field is what makes
        // the audio view visible.
        DoubtListDataModel doubt = new Gson().fromJson("{\"id\": \"d1\", \"examId\": \"3\", \"userName\": \"Asha\","
                + " \"datetime\": \"2020-01-01 10:00:00\", \"doubt\": \"What is GDP?\", \"audio\": \"https://x.org/a.mp3\"}",
                DoubtListDataModel.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exam list is committed before the fragment is added, so the name for exam 3 is
        // already stored when the doubt is shown.
        AppUtils.getAppPreferences(activity).edit().putString("DOUBT_EXAMS",
                "[{\"id\": \"3\", \"examName\": \"UPSC Prelims\"}]").commit();
        fragment = new DoubtExpandedFragment();
        Bundle args = new Bundle();
        args.putSerializable("doubt", doubt);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist as soon as openDoubt
        // returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_content, fragment).commitNow();
    }

    private String screen() {
        // Text is collected from the whole decor view, so the doubt header and the comment rows
        // are searched together.
        return Start.textOf(activity.getWindow().getDecorView());
    }

    private RecyclerView comments() {
        RecyclerView list = activity.findViewById(R.id.comments_recycler);
        // A RecyclerView creates child rows only when laid out, so the list is laid out again on
        // every call; rows added since the last call then exist before getChildAt is used.
        AreaFCurrentAffairsTest.layout(list);
        return list;
    }

    private void post(String text) {
        ((EditText) activity.findViewById(R.id.comment)).setText(text);
        // The post button reads whatever text the EditText holds at the moment of the click.
        activity.findViewById(R.id.post_reply).performClick();
    }

    /** Taps the attach button and then the chooser's entry id. */
    private void attach(int id) {
        activity.findViewById(R.id.upload_image).performClick();
        // The chooser is the most recent dialog, opened by the attach tap just above.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(id).performClick();
        // Choosing any entry must close the chooser before the picker's result arrives.
        assertFalse(chooser.isShowing());
    }

    /** Answers the last launched request of the activity as the picker would. */
    private void answer(Intent data) {
        // The reply reuses the request's own intent, so the result goes back with the request code
        // the fragment used when it launched the picker.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private File file(String name, long size) throws Exception {
        // The file must sit where the app's FileProvider paths reach, because getUriForFile
        // rejects files outside them.
        File dir = new File(activity.getExternalFilesDir(null), "ss");
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file an exact size without writing content. Only the size
            // matters to the 5 MB check.
            out.setLength(size);
        }
        return file;
    }

    @Test
    public void theDoubtShowsWithItsExamAndItsCommentsFromTheServer() throws Exception {
        openDoubt(DATA);
        // Comment 2's text appearing shows the comments request has completed.
        assertTrue(StandIn.waitFor(() -> screen().contains("Check chapter 4")));
        String screen = screen();
        assertTrue(screen.contains("Asha") && screen.contains("What is GDP?") && screen.contains("UPSC Prelims"));
        assertTrue(screen.contains("Use the index"));
        // Comment 3 belongs to d2, so its absence shows the list is filtered by doubt id.
        assertFalse(screen.contains("Other doubt"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio).getVisibility());
    }

    @Test
    public void aReplyIsStoredAndListedAndAnEmptyOneIsRefused() throws Exception {
        openDoubt(DATA);
        assertTrue(StandIn.waitFor(() -> screen().contains("Check chapter 4")));
        // Text of spaces only is refused like empty text, so the check must ignore surrounding
        // blanks.
        post("   ");
        assertEquals("Enter a comment to post", ShadowToast.getTextOfLatestToast());
        post("Thanks, that helped");
        // The expected count of 3 is the two seeded d1 comments plus the new reply.
        assertTrue(StandIn.waitFor(() -> comments().getAdapter().getItemCount() == 3));
        // The table keeps all three seeded rows at indexes 0 to 2, so the new reply is at index 3.
        JsonObject stored = server.table("doubt_comments").get(3).getAsJsonObject();
        assertEquals("d1", stored.get("doubtId").getAsString());
        assertEquals("Ravi", stored.get("userName").getAsString());
        // The comment box is emptied once the reply has been accepted.
        assertEquals("", ((EditText) activity.findViewById(R.id.comment)).getText().toString());
    }

    @Test
    public void aLongPressDeletesTheUsersOwnCommentOnly() throws Exception {
        openDoubt(DATA);
        assertTrue(StandIn.waitFor(() -> screen().contains("Check chapter 4")));
        RecyclerView list = comments();
        // Row 1 is comment 2 by user 8, and its long press is not consumed. Row 0, by user 7, is
        // consumed and starts the delete.
        assertFalse(list.getChildAt(1).performLongClick());
        assertTrue(list.getChildAt(0).performLongClick());
        assertTrue(StandIn.waitFor(() -> "Comment Deleted Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StandIn.waitFor(() -> !screen().contains("Use the index")));
        // The table holds the comments of every doubt: three seeded rows minus the deleted one
        // leaves 2.
        assertEquals(2, server.table("doubt_comments").size());
    }

    @Test
    public void aTappedCommentOpensItsRecording() throws Exception {
        openDoubt(DATA);
        assertTrue(StandIn.waitFor(() -> screen().contains("Check chapter 4")));
        // Row 0 is comment 1, the one with a recording.
        comments().getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), started.getComponent().getClassName());
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, started).setup().get();
        // The player's current media item must be the comment's audio address.
        assertEquals("https://x.org/rec.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // with no configuration: no comments under the recording, its download offered
        assertEquals(View.GONE, player.findViewById(R.id.comments_button).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.download_button).getVisibility());
    }

    @Test
    public void aCommentsPictureOpensFullSize() throws Exception {
        // The replace adds an image field to comment 2 only, so row 0 has no picture and row 1 has
        // one.
        openDoubt(DATA.replace("\"comment\": \"Check chapter 4\",", "\"comment\": \"Check chapter 4\", \"image\": \"https://x.org/c.png\","));
        assertTrue(StandIn.waitFor(() -> screen().contains("Check chapter 4")));
        assertEquals(View.GONE, comments().getChildAt(0).findViewById(R.id.item_image).getVisibility());
        View picture = comments().getChildAt(1).findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), started.getComponent().getClassName());
        // The full-size screen receives the picture's address in the "image" extra.
        assertEquals("https://x.org/c.png", started.getStringExtra("image"));
        FullImageViewActivity image = Robolectric.buildActivity(FullImageViewActivity.class, started).setup().get();
        // The picture is loaded after the activity starts, so the test waits until a drawable is
        // set.
        assertTrue(StandIn.waitFor(() -> image.imageView.getDrawable() != null));
        assertEquals("https://x.org/c.png", image.imageUrl);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPictureIsCroppedAndGoesWithTheReplyAsBase64() throws Exception {
        // Under native graphics the 40 by 30 bitmap is actually encoded to PNG, which gives the
        // crop screen a picture it can read.
        openDoubt(DATA);
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        attach(R.id.gallery);
        // The gallery answer carries only the picked file's Uri as its data.
        answer(new Intent().setData(Uri.fromFile(picture)));
        // the picked picture goes to the crop screen (203), whose result comes back to the fragment
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop activity is built from the fragment's own request intent, so it crops the same
        // source. A click on child 1 of its root layout produces the result code and intent read
        // below.
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.get().findViewById(android.R.id.content)).getChildAt(0);
        cropScreen.getChildAt(1).performClick();
        ShadowActivity cropResult = shadowOf(cropper.get());
        // Returning the crop result with the crop request's intent routes it to the fragment,
        // which then shows the cropped picture.
        shadowOf(activity).receiveResult(crop.intent, cropResult.getResultCode(), cropResult.getResultIntent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uploaded_image).getVisibility());
        post("See the chart");
        assertTrue(StandIn.waitFor(() -> server.table("doubt_comments").size() == 4));
        // A non-empty image field shows the cropped picture was sent with the first reply.
        assertFalse(server.table("doubt_comments").get(3).getAsJsonObject().get("image").getAsString().isEmpty());
        // the reply's answer reaches the screen, which clears the picture, before the next post
        assertTrue(StandIn.waitFor(() -> activity.findViewById(R.id.uploaded_image).getVisibility() == View.GONE));
        post("And the table");
        assertTrue(StandIn.waitFor(() -> server.table("doubt_comments").size() == 5));
        // The second reply has an empty image field, which proves the picture was cleared after
        // the first post rather than sent again.
        assertEquals("", server.table("doubt_comments").get(4).getAsJsonObject().get("image").getAsString());
    }

    @Test
    public void aPickedFileIsUploadedWithTheReplyAndOneOver5MbIsRefused() throws Exception {
        openDoubt(DATA);
        // The authority must match the provider the app declares, or getUriForFile fails.
        String authority = activity.getPackageName() + ".provider";
        attach(R.id.audio_file);
        // 5242881 bytes is one byte over 5 × 1024 × 1024 = 5242880, the smallest size the limit
        // refuses.
        answer(new Intent().setData(FileProvider.getUriForFile(activity, authority, file("big.mp3", 5242881))));
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        // After the refusal no file is attached, so the audio row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.audio_layout).getVisibility());
        attach(R.id.audio_file);
        answer(new Intent().setData(FileProvider.getUriForFile(activity, authority, file("note.mp3", 2048))));
        // An accepted file is shown by its name.
        assertTrue(screen().contains("note.mp3"));
        post("My recording");
        assertTrue(StandIn.waitFor(() -> server.table("doubt_comments").size() == 4));
        JsonObject stored = server.table("doubt_comments").get(3).getAsJsonObject();
        // The stored audio is an address under the server's doubt_files upload path, so the file
        // was uploaded and its address saved with the comment.
        assertEquals(server.url() + "files/doubt_files/1", stored.get("audio").getAsString());
        // Posting the reply also clears the attached file row.
        assertEquals(View.GONE, activity.findViewById(R.id.audio_layout).getVisibility());
    }

    @Test
    public void aPhotoTakenForTheReplyGoesToTheCropScreenOnceTheCameraIsAllowed() throws Exception {
        openDoubt(DATA);
        AreaHUploadTest.installCamera();
        // Without camera permission, the first camera tap only asks for it and starts no capture.
        // The chooser has to be used again after the grant.
        attach(R.id.camera);
        assertEquals(Manifest.permission.CAMERA, AreaHUploadTest.permissionAsked(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        attach(R.id.camera);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // currentPhotoPath is set when the capture starts, and the picture is written there before
        // the camera's result arrives.
        File photo = new File(fragment.currentPhotoPath);
        AreaHUploadTest.takePhoto(photo);
        // The camera result has no data intent, so the fragment must take the photo from its own
        // path.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop screen's source must be that same photo file.
        assertEquals(Uri.fromFile(photo), crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
    }
}
