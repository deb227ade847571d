package toolbar;

import android.view.View;

/** Binding of an included toolbar layout: keeps the toolbar's root view. */
public final class StateHolder {
    public final View root;

    private StateHolder(View root) {
        this.root = root;
    }

    public static StateHolder bind(View toolbarView) {
        if (toolbarView == null) {
            throw new NullPointerException("rootView");
        }
        return new StateHolder(toolbarView);
    }
}
