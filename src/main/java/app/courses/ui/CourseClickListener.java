/*
 * Handles clicks on course items for a CourseAdapter, with an integer code fixed at construction
 * choosing the action. Code 0 records a purchase notification for the course and reports the
 * purchase to the adapter's navigator. Any other code opens the course. Paid courses are handed to
 * the host activity's openPaidCourse, chosen by the activity's concrete class. Free courses open
 * as a folder or as a details screen, depending on the adapter's folderLayout flag.
 */
package app.courses.ui;

import android.app.Activity;
import android.view.View;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.UpTeacherDetailsActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;

import app.util.AppUtils;

import java.util.Objects;

public final class CourseClickListener implements View.OnClickListener {

    /**
     * The type value selects the branch in onClick: 0 means purchase completed, and every other
     * value means open.
     */
    public final int type;
    public final CourseAdapter outer;
    public final CourseModel course;

    public CourseClickListener(final CourseAdapter adapter, final CourseModel model, final int type) {
        this.type = type;
        this.outer = adapter;
        this.course = model;
    }

    @Override
    public void onClick(final View view) {
        switch (type) {
            case 0: {
                final CourseAdapter courseAdapter = outer;
                final CourseModel courseModel = course;
                AppUtils.savePurchaseNotification(courseAdapter.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                courseAdapter.navigator.onPurchaseCompleted(courseModel.getId());
                return;
            }
            default: {
                final CourseAdapter courseAdapter = outer;
                final CourseModel courseModel = course;
                Objects.requireNonNull(courseAdapter);
                // Using "1".equals(...) means a null paid flag does not throw. A null value, "0"
                // or any other value is treated as free and takes the folder or details branch.
                if ("1".equals(courseModel.getIsPaid())) {
                    final Activity activity = courseAdapter.activity;
                    // The host classes are tested in order, and only CourseActivity also receives
                    // the whole model. If a paid course is clicked in any other activity, no
                    // branch matches, control falls to the final return and nothing happens.
                    if (activity instanceof CourseActivity) {
                        ((CourseActivity) activity).openPaidCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                    if (activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) activity).openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                }
                else if (courseAdapter.folderLayout) {
                    // The folder view is chosen from the adapter's flag when the click happens,
                    // not when the row is bound.
                    courseAdapter.openCourseFolder(courseModel);
                }
                else {
                    courseAdapter.openCourseDetails(courseModel);
                }
                return;
            }
        }
    }
}
