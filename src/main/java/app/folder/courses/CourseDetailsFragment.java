/*
 * Shows the course selected in the inherited course view model, with a Buy and an Installments
 * button. Buy resets bookSelection to 0 and then either pays at once or, when the course has a
 * book, opens a bottom sheet. The sheet's skip button pays without the book, and its confirm
 * button is handed to ItemClickListener along with the sheet. proceedToPurchase reads the selected
 * course again and passes bookSelection on to the host's payment call.
 */
package app.folder.courses;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.courses.ui.ItemClickListener;
import app.util.AppUtils;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Details of the selected course with Buy and Installments. Buy asks whether to add the book when
 * the course has one (the confirm button is ItemClickListener 12), then pays with bookSelection;
 * Installments is ItemClickListener 11.
 */
public final class CourseDetailsFragment extends CouponCheckoutFragment {
    public SharedPreferences sharedPreferences;
    public Activity activity;
    public int bookSelection;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
        sharedPreferences = AppUtils.getAppPreferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A course must already be selected in the view model; it is read once here and captured
        // by the Buy handler.
        CourseModel course = courseViewModel.getSelectedCourse();
        TextView title = ViewBindings.findChildViewById(view, R.id.course_title);
        TextView description = ViewBindings.findChildViewById(view, R.id.course_description);
        title.setText(course.getCourseName());
        description.setText(course.getCourseDescription());
        ViewBindings.findChildViewById(view, R.id.buy).setOnClickListener(v -> onBuy(course));
        ViewBindings.findChildViewById(view, R.id.installments).setOnClickListener(new ItemClickListener(this, course, 11));
    }

    private void onBuy(CourseModel course) {
        // Reset on every Buy so that a book chosen on an earlier attempt does not carry into a
        // purchase made without the sheet.
        bookSelection = 0;
        if (!AppUtils.hasBook(course)) {
            proceedToPurchase();
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View content = getLayoutInflater().inflate(R.layout.dialog_book_selection, null, false);
        ViewBindings.findChildViewById(content, R.id.confirm_button).setOnClickListener(new ItemClickListener(this, dialog, 12));
        ViewBindings.findChildViewById(content, R.id.skip_button).setOnClickListener(v -> {
            dialog.dismiss();
            proceedToPurchase();
        });
        dialog.setContentView(content);
        dialog.show();
    }

    /** Starts the payment of the selected course, with the book when bookSelection is 1. */
    public void proceedToPurchase() {
        CourseModel course = courseViewModel.getSelectedCourse();
        // The price is multiplied by 100, so "499" gives 49900.0. With the book, the combined
        // price is used instead. Both prices must parse as numbers and the id as an int, or this
        // throws.
        host.startCoursePayment(requireActivity(), Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), Double.parseDouble(bookSelection == 1 ? AppUtils.getCombinedPrice(course) : course.getPrice()) * 100, 0, bookSelection);
    }
}
