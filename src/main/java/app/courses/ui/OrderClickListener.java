package app.courses.ui;

import android.view.View;

import app.folder.courses.FolderCoursesFragment;

import com.appx.core.model.CustomOrderModel;

/**
 * Click dispatcher; kind picks the action. Kind 10: "Pay now" on the folder-course payment sheet
 * (FolderCoursesFragment, order): closes the sheet and starts paying the order.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public OrderClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                FolderCoursesFragment fragment = (FolderCoursesFragment) target;
                fragment.getPaymentDialog().dismiss();
                fragment.startOrderCheckout((CustomOrderModel) item);
                return;
            }
            default:
                throw new IllegalStateException("OrderClickListener kind " + kind + " is not handled");
        }
    }
}
