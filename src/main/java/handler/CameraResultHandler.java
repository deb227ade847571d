package handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.folder.courses.DoubtExpandedFragment;
import app.util.AppUtils;

/**
 * Camera results (an ActivityResult of IMAGE_CAPTURE, whose "data" extra is the photo); kind
 * picks the screen. Kind 11: the doubt screen previews the photo and keeps it as Base64 for the
 * next reply.
 */
public final class CameraResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public CameraResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 11: {
                DoubtExpandedFragment fragment = (DoubtExpandedFragment) target;
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                        || result.getData().getExtras() == null) {
                    return;
                }
                Bitmap photo = (Bitmap) result.getData().getExtras().get("data");
                if (photo != null) {
                    fragment.binding.uploadedImage.setVisibility(View.VISIBLE);
                    fragment.binding.uploadedImage.setImageBitmap(photo);
                    fragment.setImageBase64(AppUtils.bitmapToBase64(photo));
                }
                return;
            }
            default:
                throw new IllegalStateException("CameraResultHandler kind " + kind + " is not handled");
        }
    }
}
