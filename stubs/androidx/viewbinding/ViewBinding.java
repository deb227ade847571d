// Stand-in for androidx.viewbinding.ViewBinding (view binding runtime, not served here):
// the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
