package app.folder.courses;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import app.callback.ActionHandler;

import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;

/**
 * Picks an image to upload: "choose" opens a chooser (Telegram or gallery, DialogActionListener 0
 * and 1); a gallery pick from a tap on the preview (ActionHandler 16) is scaled to targetSize, saved
 * and sent to cropping (request 203), and the result is shown in the preview.
 */
public class ImageUploadFragment extends CouponCheckoutFragment {
    public Uri imageUri;
    public Uri selectedImage;
    public int pickMode;
    public int targetSize = 1024;
    public Dialog chooserDialog;
    public ActivityResultLauncher<Intent> galleryLauncher;
    private ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionHandler(this, 16));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_upload, container, false);
        preview = ViewBindings.findChildViewById(root, R.id.image_preview);
        // a tap on the preview picks an image from the gallery to crop (galleryLauncher)
        preview.setOnClickListener(v -> galleryLauncher.launch(new Intent(Intent.ACTION_PICK).setType("image/*")));
        View choose = ViewBindings.findChildViewById(root, R.id.choose_image);
        choose.setOnClickListener(v -> showChooser());
        return root;
    }

    private void showChooser() {
        chooserDialog = new Dialog(requireContext());
        View content = getLayoutInflater().inflate(R.layout.dialog_image_chooser, null, false);
        ViewBindings.findChildViewById(content, R.id.telegram).setOnClickListener(new DialogActionListener(this, 0));
        ViewBindings.findChildViewById(content, R.id.gallery).setOnClickListener(new DialogActionListener(this, 1));
        chooserDialog.setContentView(content);
        chooserDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            selectedImage = data.getData();
            preview.setImageURI(selectedImage);
        } else if (requestCode == 203) {
            CropImage.ActivityResult cropped = CropImage.getActivityResult(data);
            selectedImage = cropped != null ? cropped.getUri() : data.getData();
            preview.setImageURI(selectedImage);
        }
    }

    /** Scales bitmap down so that its longer side is at most size; first is the bitmap, second the factor used. */
    public static Pair<Bitmap, Float> scaleBitmap(ImageUploadFragment fragment, Bitmap bitmap, int size) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= size) {
            return new Pair<>(bitmap, 1f);
        }
        float factor = (float) size / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor), true);
        return new Pair<>(scaled, factor);
    }

    /** Writes bitmap as a JPEG in the cache and returns its file Uri. */
    public Uri saveBitmap(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("upload_", ".jpg", requireContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
