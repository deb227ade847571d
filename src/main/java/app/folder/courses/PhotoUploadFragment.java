package app.folder.courses;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.ActionHandler;

import kotlin.Pair;

/**
 * Photo upload screen: the same as ImageUploadFragment, but its gallery pick goes through the
 * default branch of ActionHandler's result callback (type 1).
 */
public final class PhotoUploadFragment extends ImageUploadFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionHandler(this, 1));
    }

    public static Pair<Bitmap, Float> scaleBitmap(PhotoUploadFragment fragment, Bitmap bitmap, int size) {
        return ImageUploadFragment.scaleBitmap(fragment, bitmap, size);
    }
}
