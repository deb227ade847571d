/*
 * Binds the test title dialog layout: inflate builds the view tree with no parent and checks that
 * the instructions button exists before wrapping the root and button.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** dialog_test_title: a RelativeLayout root with the instructions button (instructions_button). */
public final class DialogTestTitleBinding implements ViewBinding {
    public final Object root;
    public final Object instructionsButton;

    public DialogTestTitleBinding(RelativeLayout root, TextView instructionsButton) {
        this.root = root;
        this.instructionsButton = instructionsButton;
    }

    @Override
    public View getRoot() {
        // The constructor takes only a RelativeLayout, so this cast holds.
        return (View) root;
    }

    public static DialogTestTitleBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root unattached, so the caller places it where it is
        // shown.
        View view = inflater.inflate(R.layout.dialog_test_title, null, false);
        TextView instructionsButton = ViewBindings.findChildViewById(view, R.id.instructions_button);
        if (instructionsButton == null) {
            // A layout without the button fails here, with the id's resource name, rather than on
            // first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.instructions_button)));
        }
        return new DialogTestTitleBinding((RelativeLayout) view, instructionsButton);
    }
}
