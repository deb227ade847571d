/*
 * Binds one list row. The row view itself is the container and root, and bind() adds its action
 * button, found by R.id.item_action, or throws naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** item_list_row: the row itself (container, the tap target) and its action button (item_action). */
public final class ListRowBinding implements ViewBinding {
    public final View container;
    public final Button actionButton;

    /**
     * Private, so bind() is the only way to build one, and actionButton is never null in a built
     * binding.
     */
    private ListRowBinding(View container, Button actionButton) {
        this.container = container;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ListRowBinding bind(View view) {
        Button actionButton = ViewBindings.findChildViewById(view, R.id.item_action);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.item_action)));
        }
        return new ListRowBinding(view, actionButton);
    }
}
