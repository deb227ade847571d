/*
 * Checks where camera and gallery pictures go before they are shown. The capture or pick result
 * goes to CropImageActivity, whose own result is returned to the screen that asked, and that
 * screen then shows the cropped image. The cases are the sign-up photo, ImagePickerFragment,
 * PhotoUploadFragment and UploadImageActivity with its ImageUploadFragment chooser, plus
 * permission order and failure toasts. crop drives the crop screen for any request and pickAndCrop
 * joins a gallery answer to it. Only open starts a server, held in server, which stop stops when
 * set. Native graphics lets picture files be written and read as real bitmaps.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.folder.courses.ImagePickerFragment;
import app.folder.courses.ImageUploadFragment;
import app.folder.courses.PhotoUploadFragment;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SignUpWithExtraFieldsActivity;
import com.appx.core.activity.UploadImageActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/** Area H: photo and gallery picks sent to the crop screen (H3, H5), the upload screen's chooser (H6), the upload screen (H4, H7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AreaHCropTest {

    private StandInApiServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** The crop screen started for the result: checks its source, crops, and hands its answer back to host. */
    private static void crop(Activity host, ShadowActivity.IntentForResult request, String sourcePrefix) {
        // The request must target the crop screen before its extras are read.
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        Bundle bundle = request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        // For a direct crop the source's last segment is the picked file's name. A prefix such as
        // "upload_" instead shows the screen wrote a new file before cropping. The full Uri is the
        // failure message.
        assertTrue(source.toString(), source.getLastPathSegment().startsWith(sourcePrefix));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The result is handed back with the original request intent, so the host treats it as the
        // answer to its crop request.
        shadowOf(host).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static File picture(Activity activity) throws Exception {
        // Writes to picked.jpg in the cache directory, so every call uses the same file name.
        File file = new File(activity.getCacheDir(), "picked.jpg");
        AreaHUploadTest.takePhoto(file);
        return file;
    }

    private static boolean shows(View root, int id) {
        // A picture counts as shown once its ImageView holds a drawable.
        return ((ImageView) root.findViewById(id)).getDrawable() != null;
    }

    @Test
    public void aSignUpPhotoTakenGoesToTheCropScreenAndComesBackCropped() throws Exception {
        AreaHUploadTest.installCamera();
        SignUpWithExtraFieldsActivity activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
        activity.findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // takePhotoPath is set when the capture starts, and the photo is written there before
        // RESULT_OK is returned with no data.
        File photo = new File(activity.takePhotoPath);
        AreaHUploadTest.takePhoto(photo);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The crop source is the photo file itself, unchanged.
        crop(activity, shadowOf(activity).getNextStartedActivityForResult(), photo.getName());
        assertTrue(shows(activity.getWindow().getDecorView(), R.id.profile_photo));
    }

    @Test
    public void aSignUpCameraThatTookNoPhotoIsReported() throws Exception {
        AreaHUploadTest.installCamera();
        SignUpWithExtraFieldsActivity activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
        activity.findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled capture shows a toast and starts no crop.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to take a photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theUploadScreenAsksForTheCameraAfterStorageAndADenialIsExplained() {
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        // The activity asks for storage on start. The permission request is recorded as a
        // start-for-result whose intent lists the requested names in this extra.
        ShadowActivity.IntentForResult storage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, storage.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so this intent reports storage as refused.
        Intent denied = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.READ_MEDIA_IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1});
        shadowOf(activity).receiveResult(storage.intent, Activity.RESULT_OK, denied);
        assertEquals("Need Storage Permission to upload images", ShadowToast.getTextOfLatestToast());
        // After the denial is explained, the camera permission is still asked next.
        assertEquals(Manifest.permission.CAMERA, AreaHUploadTest.permissionAsked(activity));
    }

    @Test
    public void withStorageAndCameraAllowedNothingIsAskedAndATapOnTheProgressShowsTheContent() {
        // Both permissions are granted before the activity is built, so it starts no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A tap on the progress layout hides it and reveals the content layout.
        activity.binding.progressLayout.performClick();
        assertEquals(View.GONE, activity.binding.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
    }

    /** The home, with screen opened from its menu. */
    private MainActivity open(Class<? extends Fragment> screen) throws Exception {
        // The home screen loads data when it opens, so a server with an empty seed is started
        // first.
        server = StandIn.startWith("{}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.openFromHome(activity, screen);
        // Anything the home screen started is drained, so the next read returns the screen's own
        // request.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // skips what the home screen asked for
        }
        return activity;
    }

    /** Taps tapped on the screen, answers the gallery with a picture and crops it; source names the crop's input. */
    private static void pickAndCrop(Activity activity, int tapped, String source) throws Exception {
        activity.findViewById(tapped).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = picture(activity);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // With no source given, the crop input must be the picked file unchanged.
        crop(activity, shadowOf(activity).getNextStartedActivityForResult(), source != null ? source : picked.getName());
        assertTrue(shows(activity.getWindow().getDecorView(), R.id.image_preview));
    }

    @Test
    public void aPickedImageIsCroppedAsIsOnThePicker() throws Exception {
        // The picker crops the picked file as it is.
        pickAndCrop(open(ImagePickerFragment.class), R.id.choose_image, null);
    }

    @Test
    public void aPickedImageIsScaledAndSavedBeforeCroppingOnTheUploadScreens() throws Exception {
        // The upload screen saves a scaled copy named with "upload_" and crops that copy.
        pickAndCrop(uploadScreen(), R.id.image_preview, "upload_");
    }

    @Test
    public void aPickedImageIsScaledAndSavedBeforeCroppingOnThePhotoUpload() throws Exception {
        pickAndCrop(open(PhotoUploadFragment.class), R.id.image_preview, "upload_");
    }

    @Test
    public void aPickWithoutAnImageIsReported() throws Exception {
        MainActivity activity = open(ImagePickerFragment.class);
        activity.findViewById(R.id.choose_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // A result with no data Uri is reported by a toast, and no crop starts.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Failed to get the photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The upload screen with storage and camera allowed, its content shown by a tap on the progress. */
    static UploadImageActivity uploadScreen() {
        // The permissions are granted before building so nothing is requested, and the progress
        // tap shows the content.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        activity.binding.progressLayout.performClick();
        return activity;
    }

    @Test
    public void theChoosersGalleryClearsTheSelectionOpensTheGalleryAndCloses() throws Exception {
        UploadImageActivity activity = uploadScreen();
        activity.findViewById(R.id.choose_image).performClick();
        // The chooser belongs to the fragment held in upload_content.
        ImageUploadFragment fragment = (ImageUploadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.upload_content);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // An old selection is planted so the gallery entry can be seen clearing it.
        fragment.selectedImage = Uri.parse("file:///old.jpg");
        // The gallery entry opens the picker only when external storage reports mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chooser.findViewById(R.id.gallery).performClick();
        assertNull(fragment.selectedImage);
        assertFalse(chooser.isShowing());
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        Uri picked = Uri.fromFile(picture(activity));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // On this chooser the gallery result is stored and shown directly, with no crop request.
        assertEquals(picked, fragment.selectedImage);
        assertTrue(shows(fragment.requireView(), R.id.image_preview));
    }

    @Test
    public void withoutStorageTheChooserToastsAndCloses() throws Exception {
        UploadImageActivity activity = uploadScreen();
        activity.findViewById(R.id.choose_image).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // With storage removed the gallery entry shows the no_activity_found toast, closes the
        // chooser and starts nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        chooser.findViewById(R.id.gallery).performClick();
        assertEquals(activity.getString(R.string.no_activity_found), ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
