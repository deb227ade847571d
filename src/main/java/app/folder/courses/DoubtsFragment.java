/*
 * Loads the doubts from the API into a list, opens a tapped doubt in DoubtExpandedFragment, and
 * plays a doubt's record in StreamingActivity. Both activity-result launchers are registered in
 * onCreate, and the gallery one shows the returned image in attachedImage. The attach button's
 * click is handed to ClickListener with code 19. The loaded list is kept in doubts so openDoubt
 * can find a doubt by id, and isCoursePurchased reads the selected course from the inherited
 * courseViewModel.
 */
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.courses.ui.DoubtListAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.click.ClickListener;

import com.appx.core.activity.StreamingActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.viewmodel.CustomDoubtsViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/**
 * Doubts tab: the doubts asked (get/doubts), a tapped one opening in DoubtExpandedFragment (arg
 * "doubt") and its audio in the player; "attach image" (ClickListener 19) opens the gallery through
 * galleryLauncher, or asks for storage through readStoragePermission; the picked image is shown.
 */
public final class DoubtsFragment extends CouponCheckoutFragment implements DoubtListAdapter.Listener {
    /**
     * This is the context passed to onAttach, kept for later use.
     */
    public Context activityContext;
    /**
     * The launchers are created in onCreate and not on click, because the Activity Result API
     * requires registration before the fragment starts.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    private ImageView attachedImage;
    private List<DoubtListDataModel> doubts;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data changes the view; a cancelled pick leaves the
            // attached image as it was.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                attachedImage.setImageURI(result.getData().getData());
                attachedImage.setVisibility(View.VISIBLE);
            }
        });
        // The permission result is received here, but nothing is done with it.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_doubts, container, false);
        // The gallery callback writes into this view, so the view must be found here before any
        // pick can return.
        attachedImage = ViewBindings.findChildViewById(root, R.id.attached_image);
        ViewBindings.findChildViewById(root, R.id.attach_image).setOnClickListener(new ClickListener(this, 19));
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.doubts_recycler);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The request runs asynchronously, so the list stays empty and doubts stays null until
        // onResult stores the items and sets the adapter.
        ApiClient.getInstance().getApi().getDoubts().enqueue(new ApiCallback<List<DoubtListDataModel>>() {
            @Override
            public void onResult(List<DoubtListDataModel> items) {
                doubts = items;
                list.setAdapter(new DoubtListAdapter(items, DoubtsFragment.this));
            }
        });
        return root;
    }

    @Override
    public void onDoubtClicked(DoubtListDataModel doubt) {
        DoubtExpandedFragment fragment = new DoubtExpandedFragment();
        Bundle args = new Bundle();
        args.putSerializable("doubt", doubt);
        fragment.setArguments(args);
        // Puts the detail fragment into this fragment's own container (getId()) and adds the
        // change to the back stack, so Back returns to the list.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }

    @Override
    public void openDoubt(String doubtId) {
        // This is a linear search by id, and every match is opened, so duplicate ids push one
        // detail screen per match.
        for (DoubtListDataModel doubt : doubts) {
            if (doubt.getId().equals(doubtId)) {
                onDoubtClicked(doubt);
            }
        }
    }

    /** The doubt's audio plays in the player, as a comment's recording does. */
    @Override
    public void onDoubtSelected(AllRecordModel record) {
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).setSelectedRecordVideo(record);
        startActivity(new Intent(getActivity(), StreamingActivity.class));
    }

    /** True when the selected course is bought ("1"). */
    public boolean isCoursePurchased() {
        // courseViewModel comes from CouponCheckoutFragment; when it or its selected course is
        // null, the answer is false.
        CourseModel course = courseViewModel != null ? courseViewModel.getSelectedCourse() : null;
        // isPaid is compared with the string "1", so any other value, null included, counts as not
        // bought.
        return course != null && "1".equals(course.getIsPaid());
    }
}
