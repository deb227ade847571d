// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served here:
// the crop screen. It loads the source image, lets the user place the crop window, saves the crop as
// a JPEG in the cache folder and returns its URI (RESULT_OK, or 204 with the error).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    CropImageView cropImageView;
    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(CropImage.EXTRA_BUNDLE);
        source = extras != null ? (Uri) extras.getParcelable(CropImage.EXTRA_SOURCE) : null;
        CropImageOptions options = extras != null ? (CropImageOptions) extras.getParcelable(CropImage.EXTRA_OPTIONS) : null;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // A plain Crop button replaces the library's menu, with no rotate or flip controls; Back
        // leaves the Activity's default RESULT_CANCELED.
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndFinish());
        layout.addView(crop, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        try {
            if (source == null) {
                throw new IOException("No image to crop");
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Failed to load the image: " + source);
            }
            cropImageView.setImage(bitmap, options != null ? options : new CropImageOptions());
        } catch (IOException | RuntimeException error) {
            finishWith(CropImage.RESULT_ERROR_CODE, null, error);
        }
    }

    /** Saves the cropped part and returns its URI. */
    void cropAndFinish() {
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            // Always JPEG at quality 90 in the cache folder; the library's output URI, format and
            // quality options are not read here.
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWith(RESULT_OK, Uri.fromFile(file), null);
        } catch (IOException | RuntimeException error) {
            finishWith(CropImage.RESULT_ERROR_CODE, null, error);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(resultCode, data);
        finish();
    }
}
