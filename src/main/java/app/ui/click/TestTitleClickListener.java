package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.folder.courses.FolderCoursesFragment;
import app.folder.courses.TestSubjectiveFragment;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.TestTitleModel;

/**
 * Kind 19: instructions read (test, TestSubjectiveFragment, dialog): closes the dialog and starts
 * the test. Kind 15: study material skipped (sheet, FolderCoursesFragment, course): closes the
 * sheet and opens payment without it. Kind 16: EMI chosen (FolderCoursesFragment, course, order):
 * closes the payment sheet and starts the order's checkout.
 */
public final class TestTitleClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TestTitleClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 19: {
                ((Dialog) third).dismiss();
                ((TestSubjectiveFragment) second).launchTest((TestTitleModel) first);
                break;
            }
            case 15: {
                ((Dialog) first).dismiss();
                FolderCoursesFragment fragment = (FolderCoursesFragment) second;
                fragment.setStudyMaterialSelected(0);
                fragment.showPaymentDialog((CourseModel) third);
                break;
            }
            default: {
                FolderCoursesFragment fragment = (FolderCoursesFragment) first;
                fragment.getPaymentDialog().dismiss();
                fragment.startOrderCheckout((CustomOrderModel) third);
                break;
            }
        }
    }
}
