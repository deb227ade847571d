/*
 * Bundles many unrelated single-method callbacks into one class. Each instance carries a final
 * target and a final int type, and most callback methods cast target to the class they expect and
 * forward the work to it. invoke, onActivityResult, onRefresh and then use type to pick a branch,
 * and each of them falls back to a default branch for any value it does not list. The remaining
 * callbacks act on target alone and never read type. onActivityResult lets any throwable escape
 * unchanged through sneakyThrow.
 */
package app.callback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.folder.courses.AllCoursesFragment;
import app.folder.courses.BlogsFragment;
import app.folder.courses.CategoryCoursesFragment;
import app.folder.courses.DoubtExpandedFragment;
import app.folder.courses.FreeCoursesFragment;
import app.folder.courses.ImagePickerFragment;
import app.folder.courses.ImageUploadFragment;
import app.folder.courses.LiveClassesFragment;
import app.folder.courses.MyCoursesFragment;
import app.folder.courses.PhotoUploadFragment;
import app.folder.courses.RefreshableContentFragment;
import app.folder.courses.RefreshableFeedFragment;
import app.folder.courses.RefreshableListFragment;
import app.folder.courses.SubscriptionCoursesFragment;
import app.folder.courses.TeacherCoursesFragment;
import app.folder.courses.TestSeriesListener;
import app.folder.courses.TestSubjectiveFragment;

import app.logging.AppLog;
import app.util.AppUtils;
import app.config.ConfigHelper;

import app.ui.click.PaymentActivity;
import app.ui.click.UpdateTaskListener;

import app.courses.ui.QuickLinksAdapter;

import app.ui.binding.FragmentCustomDoubtExpandedBinding;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.amplifyframework.storage.s3.CognitoAuthProvider;
import com.amplifyframework.storage.s3.service.StorageService;
import com.appx.core.activity.AadharActivity;
import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.FreeCourseRecordActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.SignUpWithExtraFieldsActivity;
import com.appx.core.activity.UploadImageActivity;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.CurrentAffairsViewModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.ScoreProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Shared callback: "type" selects which action runs on the object held in "target". O is the
// result type when it serves as an activity-result callback.
public final class ActionHandler<O> implements
        ListenerSet.Event<Object>,
        ScoreProvider,
        Continuation,
        Function,
        StorageService.Factory,
        ActivityResultCallback<O>,
        di.ImageLoader,
        SwipeRefreshLayout.OnRefreshListener,
        bc.OnErrorListener,
        OnSuccessListener
{
    /**
     * Branch selector. invoke singles out 0; onActivityResult handles 2, 4, 9, 10, 16, 19 and 20;
     * onRefresh handles 5, 8, 11 to 15, 18, 21, 22, 24, 26, 27 and 28; then handles 3. Any other
     * value reaches that method's default branch. For example, an instance built with type 2 and
     * registered as a refresh listener would cast target to TestSubjectiveFragment.
     */
    public final int type;
    /**
     * Receiver of the action, read as a different class in each method: MainActivity in onSuccess,
     * PdfViewerActivity in onError, CognitoAuthProvider in create, Format in getScore,
     * AdminUserChatActivity in loadImage, and the SQL text in apply. Branch 3 of then never reads
     * it.
     */
    public final Object target;

    /**
     * type picks the branch in invoke, onActivityResult, onRefresh and then. target must have the runtime type that branch
     * casts to, or the call throws ClassCastException. onSuccess, b, d, f, create and apply ignore type.
     */
    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called by ListenerSet once for each registered listener, with that listener as arg. arg must
     * be a Player.Listener, or the cast throws ClassCastException.
     */
    @Override
    public void invoke(Object arg) {
        // Type 0 passes the player's media metadata. Every other type treats target as the cue List handed
        // to onCues.
        switch (type) {
            case 0: {
                // Metadata is fetched from the player on each call rather than stored, so every
                // call passes the player's value at that moment.
                Player conn = (Player) target;
                ((Player.Listener) arg).onMediaMetadataChanged(conn.getMediaMetadata());
                break;
            }
            default: {
                // Raw cast: the list's element type is not checked here, so a list with the wrong
                // element type only fails inside the listener.
                List list = (List) target;
                ((Player.Listener) arg).onCues(list);
                break;
            }
        }
    }

    /**
     * Receives the Play Core update-check result. A flexible update flow starts only when
     * updateAvailability equals 2, updatePriority is 4 or less, and the flexible type is allowed.
     * Every other result just logs.
     */
    @Override
    public void onSuccess(Object o) {
        MainActivity util = (MainActivity) target;
        AppUpdateInfo info = (AppUpdateInfo) o;
        AppLog.debug(info.toString());
        // Example: availability 2 with priority 5 fails the second test and logs "No Update
        // Available". So does priority 0 when flexible updates are not allowed.
        if (info.updateAvailability() == 2 && info.updatePriority() <= 4
                && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            // The activity is passed as the host of the flow, and the returned Task reports
            // completion to an UpdateTaskListener built with the same activity and 2.
            util.updateManager.startUpdateFlow(info, util, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                    .addOnCompleteListener(new UpdateTaskListener(util, 2));
        } else {
            AppLog.debug("No Update Available");
        }
    }

    /**
     * Handles a PDF load failure for the target viewer. Depending on configuration, it either
     * falls back to the web view or shows the error state.
     */
    @Override
    public void onError(Throwable th) {
        PdfViewerActivity pdf2 = (PdfViewerActivity) target;
        // The web fallback is the default when no configuration has been loaded yet.
        boolean open_pdf_in_P_WEB_AUTOMATICALLY_ON_ERROR = true;
        if (ConfigHelper.isConfigurationUpdated()) {
            // Once configuration exists, only the exact string "1" keeps the fallback. "0", "true"
            // or a null value (areEqual is null-safe) switch to the error state.
            open_pdf_in_P_WEB_AUTOMATICALLY_ON_ERROR = Intrinsics.areEqual("1", ConfigHelper.getConfigurationModel().getBasic().getOPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR());
        }
        if (open_pdf_in_P_WEB_AUTOMATICALLY_ON_ERROR) {
            // callOnClick runs the button's own click listener, so the fallback takes the same
            // path as a user tap, and none of the error views below are touched.
            pdf2.binding.openInWebButton.callOnClick();
        } else {
            // The floating buttons and the progress bar are hidden before the error views are
            // shown, so the error views replace the loading controls.
            pdf2.binding.extendedFab.setVisibility(View.GONE);
            pdf2.binding.firstFab.setVisibility(View.GONE);
            pdf2.binding.secondFab.setVisibility(View.GONE);
            pdf2.binding.progressBar.setVisibility(View.GONE);
            pdf2.binding.errorView.setVisibility(View.VISIBLE);
            pdf2.binding.errorMessage.setVisibility(View.VISIBLE);
            Snackbar.make((RelativeLayout) pdf2.binding.rootLayout, pdf2.getResources().getString(R.string.invalid_url), 0).show();
            // The throwable is logged only in this branch; the web-fallback branch drops it.
            AppLog.debug("PDF LOAD ERROR : %s", th.toString());
        }
    }

    /**
     * Builds the S3 storage service with target as the Cognito auth provider. context, region and
     * bucketName pass through unchanged, and type is ignored.
     */
    @Override
    public StorageService create(Context context, Region region, String bucketName) {
        return AWSS3StoragePlugin.createStorageService((CognitoAuthProvider) target, context, region, bucketName);
    }

    /**
     * Scores a decoder for the Format held in target: 1 when the decoder supports the format, 0
     * when it does not, and -1 when the support query itself throws.
     */
    @Override
    public int getScore(Object decoder) {
        Format input = (Format) target;
        MediaCodecInfo decoderInfo = (MediaCodecInfo) decoder;
        int score = -1;
        try {
            score = decoderInfo.isFormatSupported(input) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException exception) {
            // a failed query keeps the score at -1
        }
        return score;
    }

    /**
     * Activity-result callback. Branches 2, 4, 9 and 10 expect outcome to be a Boolean, so a null
     * outcome throws NullPointerException when it is unboxed. Branches 16, 19, 20 and the default
     * expect an ActivityResult. Every throwable raised inside is rethrown unchanged through
     * sneakyThrow instead of being wrapped. This includes checked ones such as the IOException
     * that MediaStore.Images.Media.getBitmap declares.
     */
    @Override
    public void onActivityResult(Object outcome) {
        try {
            switch (type) {
                case 2: {
                    AadharActivity aadharActivity = (AadharActivity) target;
                    Boolean isGranted = (Boolean) outcome;
                    // A denial shows a toast and launches the storage request again while the
                    // system still shows its dialog; a permanent denial is not asked again, since
                    // it would be denied at once. A grant does nothing here.
                    if (!isGranted) {
                        Toast.makeText(aadharActivity, "Need Storage Permission to upload images", 0).show();
                        // A null launcher means the Kotlin lateinit property was never set, so the
                        // branch throws UninitializedPropertyAccessException. This check runs
                        // before the rationale test.
                        ActivityResultLauncher<String> launcher = aadharActivity.readStoragePermission;
                        if (launcher != null) {
                            // The permission asked about depends on the API level:
                            // READ_MEDIA_IMAGES from TIRAMISU on, READ_EXTERNAL_STORAGE before it.
                            if (aadharActivity.shouldShowRequestPermissionRationale(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                AppUtils.requestMediaPermission(launcher);
                            }
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                            throw null;
                        }
                    }
                    break;
                }
                // Storage-permission result for the payment screen. A grant resumes a pending
                // dynamic link, a grant with no pending link does nothing, and a denial only shows
                // a toast.
                case 4: {
                    PaymentActivity paymentActivity = (PaymentActivity) target;
                    Boolean isGranted = (Boolean) outcome;
                    if (isGranted) {
                        DynamicLinkModel dynamicLinkModel = paymentActivity.pendingDynamicLink;
                        if (dynamicLinkModel != null) {
                            paymentActivity.dynamicLinksViewModel.generateDynamicLink(paymentActivity, dynamicLinkModel);
                            break;
                        }
                    } else {
                        Toast.makeText(paymentActivity, AppUtils.getResourceString(R.string.storage_premisison_req), 0).show();
                        break;
                    }
                    break;
                }
                // Camera-capture result. outcome tells whether the photo was written; the file
                // path must already be stored in takePhotoPath, or the success path throws.
                case 9: {
                    SignUpWithExtraFieldsActivity activity = (SignUpWithExtraFieldsActivity) target;
                    Boolean success = (Boolean) outcome;
                    if (success) {
                        String s2 = activity.takePhotoPath;
                        if (s2 != null) {
                            // Uri.fromFile gives a file URI for the captured path, which is used
                            // as the crop source.
                            Uri uri = Uri.fromFile(new File(s2));
                            CropImageOptions cropOptions = new CropImageOptions();
                            cropOptions.fixAspectRatio = true;
                            cropOptions.guidelines = CropImageView.Guidelines.ON;
                            cropOptions.validate();
                            cropOptions.validate();
                            // The crop screen is launched by hand with the extras
                            // CropImageActivity reads: the source URI and the options go into a
                            // bundle stored under CROP_IMAGE_EXTRA_BUNDLE.
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The cropped image returns to the activity's own result handler under
                            // request code 203, which every crop launch in this class uses.
                            activity.startActivityForResult(intent, 203);
                            break;
                        } else {
                            // A successful capture with no stored path throws
                            // UninitializedPropertyAccessException instead of cropping.
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                    } else {
                        Toast.makeText(activity, "Failed to take a photo", 0).show();
                        break;
                    }
                }
                // Permission result whose denial toast concerns storage. The camera permission is
                // checked first and requested whenever it is missing, whatever outcome says, so a
                // denial can produce both the camera request and the toast.
                case 10: {
                    UploadImageActivity uploadImageActivity = (UploadImageActivity) target;
                    Boolean isGranted2 = (Boolean) outcome;
                    if (!AppUtils.hasCameraPermission(uploadImageActivity)) {
                        ActivityResultLauncher<String> cameraLauncher = uploadImageActivity.cameraPermission;
                        if (cameraLauncher != null) {
                            cameraLauncher.launch("android.permission.CAMERA");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                    }
                    // The toast appears only after any camera request has already been launched.
                    if (!isGranted2) {
                        Toast.makeText(uploadImageActivity, "Need Storage Permission to upload images", 0).show();
                        break;
                    }
                    break;
                }
                // Gallery pick for ImageUploadFragment. The chosen image is decoded, scaled to
                // targetSize, saved and then cropped. If saving or building the crop launch fails,
                // the original picked URI is cropped instead.
                case 16: {
                    ImageUploadFragment fragment = (ImageUploadFragment) target;
                    ActivityResult activityResult = (ActivityResult) outcome;
                    Intent intent = activityResult.getData();
                    // A result carrying no Intent ends the branch silently. Only a missing URI
                    // inside a present Intent shows a toast.
                    if (intent != null) {
                        // imageUri is overwritten before the null check, so a returned Intent
                        // without data clears any earlier selection.
                        fragment.imageUri = intent.getData();
                        Uri result = fragment.imageUri;
                        if (result != null) {
                            // Decoding and scaling sit outside the inner try, so a failure here
                            // skips the fallback crop and escapes through the outer catch.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(), fragment.imageUri);
                            Pair scaled = ImageUploadFragment.scaleBitmap(fragment, bitmap, fragment.targetSize);
                            try {
                                // Only the first element of the scaled pair is used; its second
                                // element is ignored here.
                                Uri uri = fragment.saveBitmap((Bitmap) scaled.getFirst());
                                FragmentActivity requireActivity = fragment.requireActivity();
                                CropImageOptions cropOptions = new CropImageOptions();
                                cropOptions.fixAspectRatio = true;
                                cropOptions.guidelines = CropImageView.Guidelines.ON;
                                cropOptions.validate();
                                Intent intent2 = new Intent();
                                intent2.setClass(requireActivity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                fragment.startActivityForResult(intent2, 203);
                                break;
                            } catch (Exception exception) {
                                // Fallback path: an exception from saving or launching leads to
                                // cropping the unscaled original image.
                                Uri result2 = fragment.imageUri;
                                FragmentActivity requireActivity2 = fragment.requireActivity();
                                CropImageOptions cropOptions2 = new CropImageOptions();
                                cropOptions2.fixAspectRatio = true;
                                cropOptions2.guidelines = CropImageView.Guidelines.ON;
                                cropOptions2.validate();
                                Intent intentssssss = new Intent();
                                intentssssss.setClass(requireActivity2, CropImageActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", result2);
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions2);
                                intentssssss.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                                fragment.startActivityForResult(intentssssss, 203);
                                break;
                            }
                        } else {
                            Toast.makeText(fragment.requireActivity(), "Failed to get the photo", 0).show();
                            break;
                        }
                    }
                    break;
                }
                // Audio pick for a doubt. The file's size is read from the content provider, and
                // files over 5242880 bytes (5 × 1024 × 1024, the 5 MB in the toast) are rejected.
                // Otherwise the display name is shown and the URI stored.
                case 19: {
                    DoubtExpandedFragment doubt = (DoubtExpandedFragment) target;
                    ActivityResult activityResult2 = (ActivityResult) outcome;
                    Intent intentX = activityResult2.getData();
                    if (intentX != null) {
                        Uri uriX = intentX.getData();
                        if (uriX != null) {
                            Context context2 = doubt.context;
                            Cursor cursor = null;
                            String valueOf;
                            // The first cursor is closed on both paths: the catch closes it and
                            // rethrows, and the success path closes it after reading. If query
                            // returns null, getColumnIndexOrThrow throws NullPointerException and
                            // there is nothing to close.
                            try {
                                String[] strArr = {"_size"};
                                cursor = context2.getContentResolver().query(uriX, strArr, null, null, null);
                                int columnIndex = cursor.getColumnIndexOrThrow("_size");
                                cursor.moveToFirst();
                                valueOf = cursor.getString(columnIndex);
                            } catch (Throwable th2) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                throw th2;
                            }
                            cursor.close();
                            // The size column is read as a string and parsed. A null or
                            // non-numeric value makes parseInt throw NumberFormatException, as
                            // does any size above Integer.MAX_VALUE.
                            int parseInt = Integer.parseInt(valueOf);
                            // Logged in whole kilobytes by integer division: 5242880 bytes logs
                            // 5120 KB, and 1500 bytes logs 1 KB.
                            AppLog.debug("Size : " + parseInt / 1024 + " KB");
                            // The limit is inclusive: exactly 5242880 bytes is accepted and
                            // 5242881 is rejected. A rejection leaves the stored URI and the shown
                            // name unchanged.
                            if (parseInt > 5242880) {
                                Toast.makeText(doubt.requireContext(), "Please select a file below 5 MB", 0).show();
                            } else {
                                FragmentCustomDoubtExpandedBinding paymentDialogBinding = doubt.binding;
                                if (paymentDialogBinding != null) {
                                    paymentDialogBinding.audioLayout.setVisibility(View.VISIBLE);
                                    FragmentCustomDoubtExpandedBinding paymentDialogBinding2 = doubt.binding;
                                    if (paymentDialogBinding2 != null) {
                                        TextView textView = paymentDialogBinding2.fileNameText;
                                        Context context3 = doubt.context;
                                        // A second query with a null projection returns all
                                        // columns, so _display_name can be looked up. A null
                                        // cursor leaves the name null, and setText(null) then
                                        // empties the text view.
                                        Cursor cursor2 = context3.getContentResolver().query(uriX, null, null, null, null);
                                        if (cursor2 != null) {
                                            cursor2.moveToFirst();
                                        }
                                        String string = null;
                                        if (cursor2 != null) {
                                            string = cursor2.getString(cursor2.getColumnIndex("_display_name"));
                                        }
                                        if (cursor2 != null) {
                                            cursor2.close();
                                        }
                                        textView.setText(string);
                                        // imageUri is set only after the size check passes and the
                                        // name is shown, so an oversized file leaves the earlier
                                        // selection in place.
                                        doubt.setImageUri(uriX);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Toast.makeText(doubt.requireContext(), "Failed to get the audio", 0).show();
                            break;
                        }
                    }
                    break;
                }
                // The picked image for ImagePickerFragment goes straight to the crop screen at
                // full size. Unlike branch 16 and the default, there is no scaling or saving step.
                case 20: {
                    ImagePickerFragment pickerFragment = (ImagePickerFragment) target;
                    ActivityResult activityResult3 = (ActivityResult) outcome;
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        Uri imageUri = intent3.getData();
                        if (imageUri != null) {
                            CropImageOptions cropOptions3 = new CropImageOptions();
                            cropOptions3.fixAspectRatio = true;
                            cropOptions3.guidelines = CropImageView.Guidelines.ON;
                            Context requireContext = pickerFragment.requireContext();
                            cropOptions3.validate();
                            Intent intent4 = new Intent();
                            intent4.setClass(requireContext, CropImageActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions3);
                            intent4.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle3);
                            pickerFragment.startActivityForResult(intent4, 203);
                            break;
                        } else {
                            Toast.makeText(pickerFragment.requireContext(), "Failed to get the photo", 0).show();
                            break;
                        }
                    }
                    break;
                }
                // Handles every type not listed above, casting target to PhotoUploadFragment. It
                // repeats the flow of branch 16: decode, scale to targetSize, save and crop, with
                // the original URI cropped if saving or launching fails.
                default: {
                    PhotoUploadFragment photoFragment = (PhotoUploadFragment) target;
                    ActivityResult activityResult4 = (ActivityResult) outcome;
                    Intent intentXX = activityResult4.getData();
                    if (intentXX != null) {
                        photoFragment.imageUri = intentXX.getData();
                        Uri result = photoFragment.imageUri;
                        if (result != null) {
                            // As in branch 16, decode and scale failures are outside the inner try
                            // and propagate instead of falling back.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(photoFragment.requireActivity().getContentResolver(), photoFragment.imageUri);
                            Pair scaled = PhotoUploadFragment.scaleBitmap(photoFragment, bitmap, photoFragment.targetSize);
                            try {
                                Uri uri = photoFragment.saveBitmap((Bitmap) scaled.getFirst());
                                FragmentActivity requireActivity = photoFragment.requireActivity();
                                CropImageOptions cropOptions = new CropImageOptions();
                                cropOptions.fixAspectRatio = true;
                                cropOptions.guidelines = CropImageView.Guidelines.ON;
                                cropOptions.validate();
                                Intent intent2 = new Intent();
                                intent2.setClass(requireActivity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                photoFragment.startActivityForResult(intent2, 203);
                                break;
                            } catch (Exception exception) {
                                Uri result2 = photoFragment.imageUri;
                                FragmentActivity requireActivity2 = photoFragment.requireActivity();
                                CropImageOptions cropOptions2 = new CropImageOptions();
                                cropOptions2.fixAspectRatio = true;
                                cropOptions2.guidelines = CropImageView.Guidelines.ON;
                                cropOptions2.validate();
                                Intent intentssssss = new Intent();
                                intentssssss.setClass(requireActivity2, CropImageActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", result2);
                                bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions2);
                                intentssssss.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                                photoFragment.startActivityForResult(intentssssss, 203);
                                break;
                            }
                        } else {
                            Toast.makeText(photoFragment.requireActivity(), "Failed to get the photo", 0).show();
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Its RuntimeException return type lets this line be
            // written as a throw, so the method compiles without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Image loader for the chat screen. Glide requests are bound to the target activity. A null or
     * empty URL leaves the ImageView as it was and starts no request.
     */
    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        AdminUserChatActivity chatActivity = (AdminUserChatActivity) target;
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk, so a repeated URL can be served without a new download.
        if (!AppUtils.isNullOrEmpty(imageUrl)) {
            ((RequestBuilder) Glide.with(chatActivity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Pull-to-refresh handler: each branch asks its screen or view model to reload. This method
     * never calls setRefreshing(false), so hiding the spinner is left to the code each branch
     * calls.
     */
    @Override
    public void onRefresh() {
        switch (type) {
            case 5: {
                FreeCourseRecordActivity freeCourseRecordActivity = (FreeCourseRecordActivity) target;
                freeCourseRecordActivity.reloadRecords();
                break;
            }
            case 8: {
                QuickLinksActivity quickLinksActivity = (QuickLinksActivity) target;
                QuickLinksAdapter adapter = quickLinksActivity.adapter;
                // Items are cleared and the adapter is notified before the fetch, so the list
                // empties at once, before getQuickLinks starts with argument 0.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                quickLinksActivity.quickLinksViewModel.getQuickLinks(quickLinksActivity, 0);
                break;
            }
            case 11: {
                SubscriptionCoursesFragment fragment = (SubscriptionCoursesFragment) target;
                fragment.courseViewModel.fetchSubscriptionCourses(fragment.listener);
                break;
            }
            case 12: {
                TeacherCoursesFragment fragment2 = (TeacherCoursesFragment) target;
                // Chooses the fetch. teacherId set and param null fetches by teacher; teacherId
                // set and param non-empty fetches by param; teacherId null, or param empty,
                // fetches nothing. Example: teacherId "7" with param null goes by teacher, with
                // param "x" goes by param, and with param "" does nothing.
                if (fragment2.teacherId == null || fragment2.param != null) {
                    if (fragment2.teacherId != null) {
                        String str = fragment2.param;
                        if (str != null && !str.isEmpty()) {
                            fragment2.courseViewModel.fetchAllCoursesByParam(fragment2, fragment2.param);
                        }
                    }
                } else {
                    fragment2.courseViewModel.fetchAllCoursesByTeacherId(fragment2, fragment2.teacherId);
                }
                break;
            }
            case 13: {
                CategoryCoursesFragment categoryFragment = (CategoryCoursesFragment) target;
                // Passes the view model's courses for the category straight to displayCourses
                // instead of going through a fetch listener.
                categoryFragment.displayCourses(categoryFragment.courseViewModel.getSubcriptionCategoryCourses(categoryFragment.category));
                break;
            }
            case 14: {
                AllCoursesFragment fragment3 = (AllCoursesFragment) target;
                fragment3.courseViewModel.fetchAllCourses(fragment3);
                break;
            }
            case 15: {
                FreeCoursesFragment fragment4 = (FreeCoursesFragment) target;
                fragment4.courseViewModel.fetchFreeCourseList(fragment4.listener);
                break;
            }
            case 18: {
                LiveClassesFragment liveClassesFragment = (LiveClassesFragment) target;
                // Reloads live classes with 0 and the fragment's current classFilter.
                liveClassesFragment.liveClassViewModel.fetchDanceLiveClasses(liveClassesFragment, 0, liveClassesFragment.classFilter);
                break;
            }
            case 21: {
                RefreshableListFragment listFragment = (RefreshableListFragment) target;
                listFragment.reload();
                break;
            }
            case 22: {
                RefreshableContentFragment contentFragment = (RefreshableContentFragment) target;
                contentFragment.reload();
                break;
            }
            case 24: {
                TestSeriesListener testSeriesListener = (TestSeriesListener) target;
                testSeriesListener.refresh();
                break;
            }
            case 26: {
                RefreshableFeedFragment feedFragment = (RefreshableFeedFragment) target;
                feedFragment.reload();
                break;
            }
            case 27: {
                MyCoursesFragment myCoursesFragment = (MyCoursesFragment) target;
                myCoursesFragment.courseViewModel.fetchMyCourses(myCoursesFragment.listener);
                break;
            }
            case 28: {
                BlogsFragment blogs = (BlogsFragment) target;
                // An unset lateinit view model throws UninitializedPropertyAccessException instead
                // of skipping the refresh.
                CurrentAffairsViewModel currentAffairsViewModel = blogs.currentAffairsViewModel;
                if (currentAffairsViewModel != null) {
                    currentAffairsViewModel.getNewBlogs(blogs);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
                    throw null;
                }
            }
            // Default refresh for any unlisted type. target must be a TestSubjectiveFragment with
            // both its view model and its test series model set. The view model is checked first,
            // and each missing one throws UninitializedPropertyAccessException.
            default: {
                TestSubjectiveFragment testFragment = (TestSubjectiveFragment) target;
                TestSeriesViewModel model = testFragment.testSeriesViewModel;
                boolean hasTestId = false;
                if (model != null) {
                    TestSeriesModel model2 = testFragment.testSeriesModel;
                    if (model2 != null) {
                        // A null testId becomes -1, and a non-null one must be numeric, or
                        // Integer.parseInt throws NumberFormatException. Example: "42" passes 42,
                        // and null passes -1.
                        String testId = testFragment.testId;
                        if (testId != null) {
                            hasTestId = true;
                        }
                        model.fetchTestTitle(testFragment, model2, true, hasTestId ? Integer.parseInt(testId) : -1);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Database callback: target is executed as a single SQL statement on the given
     * SupportSQLiteDatabase. type is ignored, null is always returned, and any SQL error from
     * execSQL propagates to the caller.
     */
    @Override
    public Object apply(Object db) {
        ((androidx.sqlite.db.SupportSQLiteDatabase) db).execSQL((String) target);
        return null;
    }

    /**
     * Task continuation. Branch 3 finishes a Crashlytics report send and returns a Boolean without
     * reading target. Every other type relays the task's outcome into the TaskCompletionSource
     * held in target and returns null.
     */
    @Override
    public Object then(Task task) {
        switch (type) {
            case 3: {
                boolean success;
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.getLogger();
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    // The report file is deleted only after a successful enqueue, and a failed
                    // enqueue keeps it on disk. A failed delete is only logged, and the method
                    // still returns true.
                    File read = report.getReportFile();
                    if (read.delete()) {
                        logger.d("Deleted report file: " + read.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + read.getPath(), null);
                    }
                    success = true;
                } else {
                    // Logs with the task's exception and returns false, leaving the report file in
                    // place.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    success = false;
                }
                return success;
            }
            default: {
                TaskCompletionSource tsk = (TaskCompletionSource) target;
                // Copies the result or the exception across, so the source's own Task completes
                // the same way as task.
                if (task.isSuccessful()) {
                    tsk.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task carrying no exception makes this throw NullPointerException,
                    // leaving tsk incomplete.
                    Objects.requireNonNull(exception);
                    tsk.setException(exception);
                }
                return null;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. T
        // is inferred as RuntimeException at the call, which is why the caller needs no throws
        // clause.
        throw (T) thrown;
    }
}
