/*
 * Drives AadharActivity under Robolectric through two flows: taking the Aadhaar photo with the
 * camera, and the storage permission request the activity makes at startup. installCamera
 * registers a camera activity with the shadow package manager so the capture intent can resolve.
 * takePhoto acts as the camera by writing a JPEG into the activity's output file. permissionAsked
 * reads the permission name out of the next request the activity started for a result. Requests
 * and captures come off one queue of started-for-result intents in the order they were made, so
 * each test grants permissions before building the activity to control what is queued.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.appx.core.activity.AadharActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Area H: the Aadhaar photo taken with the camera, and the permissions it rests on. */
@RunWith(RobolectricTestRunner.class)
public class AreaHUploadTest {

    /** A camera app that takes IMAGE_CAPTURE, as a device has. */
    static void installCamera() throws Exception {
        StandIn.resetFileProvider();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit intent only resolves to an activity whose filter has CATEGORY_DEFAULT, so
        // the IMAGE_CAPTURE filter needs it for the capture intent to find this camera.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
    }

    /** The camera app writes its picture into the output file. */
    static void takePhoto(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed at quality 90 gives the file real JPEG content, which
            // the activity can turn into the preview once the result arrives.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * The permission request appears as an intent started for a result; this takes that intent off
     * the queue and returns only the first name in its extra.
     */
    static String permissionAsked(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        return request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAadhaarPhotoIsTakenIntoATempFileOnceTheCameraIsAllowed() throws Exception {
        // Storage is granted before the activity is built, so no startup request is queued and the
        // first started-for-result intent here is the camera permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        installCamera();
        AadharActivity activity = Robolectric.buildActivity(AadharActivity.class).setup().get();
        activity.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.take_photo).performClick();
        // Without CAMERA, the click asks for that permission instead of opening the camera.
        assertEquals(Manifest.permission.CAMERA, permissionAsked(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission now granted, the same click starts the capture.
        activity.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output goes through a content URI under the package's provider authority rather than
        // a file URI.
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // imagePath already points at an existing .jpg when the capture starts, so the activity
        // makes the file before launching the camera.
        File photo = new File(activity.imagePath);
        assertTrue(photo.exists() && photo.getName().endsWith(".jpg"));
        takePhoto(photo);
        // The result carries no data, so the picture can only come from the file the activity
        // handed out; imageUri then points at that file and aadhar_photo shows it.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(photo), activity.imageUri);
        assertTrue(((ImageView) activity.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.aadhar_photo)).getDrawable() != null);
    }

    @Test
    public void aDeniedStoragePermissionIsExplainedAndAskedAgainUntilDeniedForGood() {
        AadharActivity activity = Robolectric.buildActivity(AadharActivity.class).setup().get();
        // Nothing is granted here, so setup itself queues a READ_MEDIA_IMAGES request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Mimics the system's answer: the names and results extras side by side, where -1 is
        // PERMISSION_DENIED.
        Intent denied = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.READ_MEDIA_IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1});
        // With a rationale to show, the denial is not treated as final: a toast explains and the
        // same permission is requested again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, denied);
        assertEquals("Need Storage Permission to upload images", ShadowToast.getTextOfLatestToast());
        // permissionAsked takes that renewed request off the queue, so the queue is empty before
        // the second denial.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, permissionAsked(activity));
        // denied for good: the system would answer at once, so it is not asked again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, denied);
        // Nothing new was started for a result, because the rationale is now false.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aCameraThatTookNoPhotoIsReported() throws Exception {
        // Both permissions are granted up front, so the first click goes straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        installCamera();
        AadharActivity activity = Robolectric.buildActivity(AadharActivity.class).setup().get();
        activity.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_CANCELED with no photo written: the activity shows a toast and leaves imageUri
        // unset.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to take a photo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.imageUri);
    }
}
