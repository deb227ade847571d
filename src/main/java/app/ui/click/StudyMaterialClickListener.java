/*
 * Holds three untyped arguments and casts them when tapped, according to kind. The slot order
 * matters, because each kind expects a dialog, a fragment and a course in fixed places.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.folder.courses.FolderCoursesFragment;

import com.appx.core.model.CourseModel;

/**
 * Click dispatcher; kind picks the action. Kind 19: study material added (sheet,
 * FolderCoursesFragment, course): closes the sheet and opens payment with the material selected.
 */
public final class StudyMaterialClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StudyMaterialClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 19: {
                ((Dialog) first).dismiss();
                FolderCoursesFragment fragment = (FolderCoursesFragment) second;
                // 1 marks the material as chosen. The skip path in TestTitleClickListener sets 0
                // instead, and both set the flag before showPaymentDialog is called.
                fragment.setStudyMaterialSelected(1);
                fragment.showPaymentDialog((CourseModel) third);
                return;
            }
            default:
                // An unknown kind throws, so a wrongly built listener shows up on its first tap.
                throw new IllegalStateException("StudyMaterialClickListener kind " + kind + " is not handled");
        }
    }
}
