package app.folder.courses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;

/**
 * Picture results of the doubt screen; kind picks the source. Kind 0: the picture picked from the
 * gallery (a Uri, null when cancelled). Kind 1: whether the camera saved a photo at
 * currentPhotoPath. Either picture goes to the crop screen (request 203, handled by the fragment).
 * O is the result type of the launcher: Uri for kind 0, Boolean for kind 1.
 */
public final class DoubtExpandedResultCallback<O> implements ActivityResultCallback<O> {
    public final DoubtExpandedFragment fragment;
    public final int kind;

    public DoubtExpandedResultCallback(DoubtExpandedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(O result) {
        switch (kind) {
            case 0:
                if (result != null) {
                    crop((Uri) result);
                }
                return;
            case 1:
                if (Boolean.TRUE.equals(result)) {
                    crop(Uri.fromFile(new File(fragment.currentPhotoPath)));
                }
                return;
            default:
                throw new IllegalStateException("DoubtExpandedResultCallback kind " + kind + " is not handled");
        }
    }

    private void crop(Uri source) {
        CropImageOptions options = new CropImageOptions();
        options.validate();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        Intent intent = new Intent(fragment.requireActivity(), CropImageActivity.class);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        fragment.startActivityForResult(intent, 203);
    }
}
