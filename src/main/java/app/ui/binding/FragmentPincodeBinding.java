/*
 * Builds the pincode screen's binding either by inflating fragment_pincode or by binding an
 * already inflated view. Both paths end in bind(), which looks up the three children in a fixed
 * order and either returns a filled binding or throws. The constructor is private, so these are
 * the only ways to get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** fragment_pincode: pincode input, verify button and the answer. */
public final class FragmentPincodeBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText pincodeInput;
    public final Button verifyButton;
    public final TextView resultText;

    private FragmentPincodeBinding(LinearLayout root, EditText pincodeInput, Button verifyButton, TextView resultText) {
        this.root = root;
        this.pincodeInput = pincodeInput;
        this.verifyButton = verifyButton;
        this.resultText = resultText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToParent is passed straight to inflate. When it is true and parent is not null,
     * inflate returns parent, so bind() searches under parent and casts parent to LinearLayout.
     */
    public static FragmentPincodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_pincode, parent, attachToParent));
    }

    public static FragmentPincodeBinding bind(View view) {
        // id always holds the ID being looked up, so the throw at the end names whichever lookup
        // failed first. For example, if verify_button is missing, id is R.id.verify_button and
        // result_text is never searched.
        int id = R.id.pincode_input;
        EditText pincodeInput = ViewBindings.findChildViewById(view, id);
        if (pincodeInput != null) {
            id = R.id.verify_button;
            Button verifyButton = ViewBindings.findChildViewById(view, id);
            if (verifyButton != null) {
                id = R.id.result_text;
                TextView resultText = ViewBindings.findChildViewById(view, id);
                if (resultText != null) {
                    // Only reached when all three lookups succeeded; the cast assumes the layout's
                    // root is a LinearLayout.
                    return new FragmentPincodeBinding((LinearLayout) view, pincodeInput, verifyButton, resultText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
