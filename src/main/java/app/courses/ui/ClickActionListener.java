package app.courses.ui;

import android.view.View;

import app.folder.courses.FolderCoursesFragment;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.google.gson.Gson;

/**
 * Click dispatcher; kind picks the action. Kind 14: "Continue" on the add-on sheet
 * (FolderCoursesFragment, course): keeps the chosen add-ons for the checkout notes
 * (COURSE_UPSELL_ITEMS), closes the sheet and opens payment. Kind 15: the second pay row of the
 * folder-course payment sheet (FolderCoursesFragment, order): closes the sheet and starts paying
 * the order.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public ClickActionListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FolderCoursesFragment fragment = (FolderCoursesFragment) target;
        switch (kind) {
            case 14: {
                fragment.sharedPrefs.edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.getUpSellSelectedItems())).apply();
                fragment.getUpSellDialog().dismiss();
                fragment.showPaymentDialog((CourseModel) item);
                return;
            }
            case 15: {
                fragment.getPaymentDialog().dismiss();
                fragment.startOrderCheckout((CustomOrderModel) item);
                return;
            }
            default:
                throw new IllegalStateException("ClickActionListener kind " + kind + " is not handled");
        }
    }
}
