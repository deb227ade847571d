/*
 * View binding for the loading row. bind looks up the progress bar under the given root and wraps
 * both views, and it fails at once when the layout lacks that child.
 */
package views;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** item_loading: the load-more row with its progress bar (progress_bar). */
public final class LoadingItemBinding implements ViewBinding {
    private final View root;
    public final ProgressBar progressBar;

    public LoadingItemBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoadingItemBinding bind(View view) {
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) {
            // The message names the missing view by its resource name, so a wrong layout passed to
            // bind shows which ID was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar)));
        }
        return new LoadingItemBinding(view, progressBar);
    }
}
