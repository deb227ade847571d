/*
 * Binds one expanded-doubt screen by looking up each child view by ID under a given root.
 * bind(View) calls the private constructor, which fills every field through find(). The first ID
 * that is absent stops the build with a NullPointerException naming that ID, so a half-filled
 * binding is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * fragment_custom_doubt_expanded: the doubt (user, time, exam, text, image, audio button), its
 * comments, and the reply box (picked picture, picked file row with its name and clear button,
 * attach, text, post).
 */
public final class FragmentCustomDoubtExpandedBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView username;
    public final TextView time;
    public final TextView examName;
    public final TextView doubtText;
    public final ImageView doubtImage;
    public final View audio;
    public final RecyclerView commentsRecycler;
    public final ImageView uploadedImage;
    public final LinearLayout audioLayout;
    public final TextView fileNameText;
    public final ImageView clearAudio;
    public final ImageView uploadImage;
    public final EditText comment;
    public final View postReply;

    private FragmentCustomDoubtExpandedBinding(View root) {
        // The cast throws ClassCastException if the passed view is not a LinearLayout, before any
        // lookup runs.
        this.root = (LinearLayout) root;
        // Each find() result is cast to the field's type on assignment. A view of the wrong widget
        // type under the ID therefore fails here with ClassCastException rather than later.
        username = find(root, R.id.username);
        time = find(root, R.id.time);
        examName = find(root, R.id.exam_name);
        doubtText = find(root, R.id.doubt_text);
        doubtImage = find(root, R.id.doubt_image);
        // Kept as a plain View, so any widget type under this ID is accepted.
        audio = find(root, R.id.audio);
        commentsRecycler = find(root, R.id.comments_recycler);
        uploadedImage = find(root, R.id.uploaded_image);
        audioLayout = find(root, R.id.audio_layout);
        fileNameText = find(root, R.id.file_name);
        clearAudio = find(root, R.id.clear_audio);
        uploadImage = find(root, R.id.upload_image);
        comment = find(root, R.id.comment);
        postReply = find(root, R.id.post_reply);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentCustomDoubtExpandedBinding bind(View view) {
        return new FragmentCustomDoubtExpandedBinding(view);
    }

    /**
     * T is inferred from the caller's target type; the check below only covers a missing view, not
     * its widget type.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the ID's package:type/name form, so the message ends in
            // id/username when that view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
