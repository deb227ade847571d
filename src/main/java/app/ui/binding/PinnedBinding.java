/*
 * Binds the pinned-message include. It is built either from a root and text view passed to the
 * constructor, or through bind(), which finds pinned_text under the given view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** The live chat's pinned-message include: its root and the pinned text (pinned_text). */
public final class PinnedBinding implements ViewBinding {
    private final View root;
    public final TextView pinnedText;

    public PinnedBinding(View root, TextView pinnedText) {
        this.root = root;
        this.pinnedText = pinnedText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PinnedBinding bind(View view) {
        TextView pinnedText = ViewBindings.findChildViewById(view, R.id.pinned_text);
        // A missing pinned_text ends binding with a NullPointerException carrying the resource
        // name, never a binding with a null field.
        if (pinnedText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pinned_text)));
        }
        return new PinnedBinding(view, pinnedText);
    }
}
