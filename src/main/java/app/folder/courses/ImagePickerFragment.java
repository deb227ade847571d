/*
 * Lets the user choose a gallery image and shows the cropped result. The choose button launches an
 * image ACTION_PICK intent through galleryLauncher, whose result is handled by ActionHandler with
 * code 20. The crop screen's reply returns through onActivityResult with request code 203, which
 * sets the preview.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.callback.ActionHandler;

import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Picks an image from the gallery; the pick (ActionHandler 20) goes straight to cropping (request
 * 203) and the cropped image is shown.
 */
public final class ImagePickerFragment extends Fragment {
    /**
     * Registered in onCreate, before the view exists, because the Activity Result API requires
     * registration before the fragment starts.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;
    private ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionHandler(this, 20));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_upload, container, false);
        preview = ViewBindings.findChildViewById(root, R.id.image_preview);
        ViewBindings.findChildViewById(root, R.id.choose_image).setOnClickListener(v ->
                galleryLauncher.launch(new Intent(Intent.ACTION_PICK).setType("image/*")));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop reply that carries data is used; a cancelled crop leaves the
        // preview unchanged.
        if (requestCode == 203 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult cropped = CropImage.getActivityResult(data);
            // When CropImage finds no crop result in the intent, the intent's own data Uri is
            // shown instead.
            preview.setImageURI(cropped != null ? cropped.getUri() : data.getData());
        }
    }
}
