package app.folder.courses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import app.ui.click.ClickListener;

import com.appx.core.model.CourseModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Doubts tab: "attach image" (ClickListener 19) opens the gallery through galleryLauncher, or asks
 * for storage through readStoragePermission; the picked image is shown for the doubt.
 */
public final class DoubtsFragment extends CouponCheckoutFragment {
    public Context activityContext;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    private ImageView attachedImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                attachedImage.setImageURI(result.getData().getData());
                attachedImage.setVisibility(View.VISIBLE);
            }
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_doubts, container, false);
        attachedImage = ViewBindings.findChildViewById(root, R.id.attached_image);
        ViewBindings.findChildViewById(root, R.id.attach_image).setOnClickListener(new ClickListener(this, 19));
        return root;
    }

    /** True when the selected course is bought ("1"). */
    public boolean isCoursePurchased() {
        CourseModel course = courseViewModel != null ? courseViewModel.getSelectedCourse() : null;
        return course != null && "1".equals(course.getIsPaid());
    }
}
