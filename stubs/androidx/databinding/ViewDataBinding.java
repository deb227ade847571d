// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served here).
// Keeps the members the code uses: mapBindings, executeBindings, hasPendingBindings, requestRebind.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Collects the views of a layout into an array of numViews slots: the root goes to slot 0 and
     * every view whose id is in indexes goes to the slot mapped to that id.
     */
    public static Object[] mapBindings(View root, int numViews, SparseIntArray indexes) {
        Object[] views = new Object[numViews];
        views[0] = root;
        mapViews(root, views, indexes);
        return views;
    }

    private static void mapViews(View view, Object[] views, SparseIntArray indexes) {
        int slot = view.getId() == View.NO_ID ? -1 : indexes.get(view.getId(), -1);
        if (slot > 0 && slot < views.length && views[slot] == null) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), views, indexes);
            }
        }
    }

    /** Writes the bound values into the views and clears the dirty flags. */
    public abstract void executeBindings();

    /** True while some bound value has not been written to the views yet. */
    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings on the root's next frame (at once when not attached to a looper). */
    public void requestRebind() {
        if (!root.post(this::executePendingBindings)) {
            executePendingBindings();
        }
    }

    private void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }
}
