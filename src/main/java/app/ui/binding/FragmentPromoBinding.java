/*
 * Creates the promo message row's binding, either by inflating fragment_promo through inflate() or
 * from an existing view through bind(). The lookups go message_layout, message_text,
 * close_message, each only after the previous one was found. The private constructor runs only
 * when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** fragment_promo: the promo message row (message_layout: message_text, close_message). */
public final class FragmentPromoBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout messageLayout;
    public final TextView messageText;
    public final ImageView closeMessage;

    private FragmentPromoBinding(LinearLayout root, LinearLayout messageLayout, TextView messageText, ImageView closeMessage) {
        this.root = root;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.closeMessage = closeMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent may be null to get a detached view. With attachToParent true, the returned root is
     * parent itself, which bind() then treats as the promo root.
     */
    public static FragmentPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_promo, parent, attachToParent));
    }

    public static FragmentPromoBinding bind(View view) {
        // The nested ifs fall through to the single throw below. id is updated before each lookup
        // so the error names the first missing view, e.g. close_message when only it is absent.
        int id = R.id.message_layout;
        LinearLayout messageLayout = ViewBindings.findChildViewById(view, id);
        if (messageLayout != null) {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                id = R.id.close_message;
                ImageView closeMessage = ViewBindings.findChildViewById(view, id);
                if (closeMessage != null) {
                    // Cast to LinearLayout, so a layout with another root type would throw
                    // ClassCastException here.
                    return new FragmentPromoBinding((LinearLayout) view, messageLayout, messageText, closeMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
