package section;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The leading section include of a slider page. */
public final class SectionBinding implements ViewBinding {
    private final View root;

    public SectionBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
