package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** A recorded-video row; its LinearLayout root gives the context for playback. */
public final class RecordItemBinding implements ViewBinding {
    public final Object root;

    public RecordItemBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
