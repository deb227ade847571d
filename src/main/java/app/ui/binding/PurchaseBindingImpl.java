/*
 * Concrete binding for the purchases layout, with no bound variables. The constructor maps the
 * layout's views once, tags the root with itself and requests a rebind. executeBindings then only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PurchaseBindingImpl extends PurchaseBinding {
    /**
     * Maps view IDs to slots 1 to 5 of the mapped array. Slot 0 is read as the root LinearLayout,
     * which is why mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor replaces it with 1 before calling requestRebind().
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.speedycurrent.speedycurrentaffairs2019.R.id.my_purchase_tabs, 1);
        viewIndexes.put(com.speedycurrent.speedycurrentaffairs2019.R.id.my_purchase_viewPager, 2);
        viewIndexes.put(com.speedycurrent.speedycurrentaffairs2019.R.id.rv_purchases, 3);
        viewIndexes.put(com.speedycurrent.speedycurrentaffairs2019.R.id.no_purchase_container, 4);
        viewIndexes.put(com.speedycurrent.speedycurrentaffairs2019.R.id.iv_no_purchase, 5);
    }

    public PurchaseBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, viewIndexes));
    }

    // Receives the views mapped once from the layout, so the super call can come first.
    private PurchaseBindingImpl(View view, Object[] views) {
        super(view, (TabLayout) views[1], (ViewPager) views[2], (LinearLayout) views[4], (RecyclerView) views[3]);
        ImageView noPurchaseImage = (ImageView) views[5];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(com.speedycurrent.speedycurrentaffairs2019.R.id.dataBinding, this);
        // Set under the lock because executeBindings and hasPendingBindings also use the flag
        // under it. The value 1 marks a pending rebind before requestRebind runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no variables to bind, so clearing the flag is the whole job, and afterwards
        // hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
