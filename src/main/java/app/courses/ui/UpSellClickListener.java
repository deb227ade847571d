package app.courses.ui;

import android.view.View;

import com.appx.core.model.CourseModel;
import com.google.gson.Gson;

import app.folder.courses.VideoCourseDetailFragment;

/**
 * "Proceed" on the add-on sheet of the video-course detail screen (kind 21): keeps the chosen
 * add-ons for the checkout notes (COURSE_UPSELL_ITEMS), closes the sheet and opens the payment sheet.
 */
public final class UpSellClickListener implements View.OnClickListener {
    public final Object target;
    public final CourseModel course;
    public final int kind;

    public UpSellClickListener(Object target, CourseModel course, int kind) {
        this.target = target;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 21) {
            throw new IllegalStateException("UpSellClickListener kind " + kind + " is not handled");
        }
        VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) target;
        fragment.sharedPrefs.edit()
                .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.getUpSellSelectedItems())).apply();
        fragment.getUpSellDialog().dismiss();
        fragment.showPaymentSheet();
    }
}
