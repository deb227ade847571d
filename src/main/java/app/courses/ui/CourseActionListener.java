/*
 * Handles clicks on a course item for a CourseActionHandler, with an integer code fixed at
 * construction choosing one of four actions. Code 0 stores the course as JSON in app preferences
 * and opens the installment screen. Code 1 logs the course, reports it to the handler's listener
 * as the chosen installment and refreshes the course list. Code 2 records a purchase notification
 * and reports the purchase by course id, and any other code shares the course. Nothing is cached:
 * the handler's activity, listener and navigator fields are read at click time.
 */
package app.courses.ui;

import com.google.gson.Gson;
import android.content.Intent;
import android.view.View;

import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;

import app.config.ConfigHelper;
import app.logging.AppLog;
import app.util.AppUtils;

import java.util.Objects;

/**
 * The three fields are final and set only by the constructor, so one instance always performs the
 * same action for the same course.
 */
public final class CourseActionListener implements View.OnClickListener {
    public final int type;
    public final CourseActionHandler outer;
    public final CourseModel course;

    public CourseActionListener(CourseActionHandler courseActionHandler, CourseModel courseModel, int i) {
        type = i;
        outer = courseActionHandler;
        course = courseModel;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                CourseActionHandler courseActionHandler = outer;
                CourseModel courseModel = course;
                // The course is passed as Gson JSON under a fixed preference key rather than as an
                // Intent extra, so whatever reads it back must use the same key, and the write
                // happens before the screen is started.
                AppUtils.getAppPreferences(courseActionHandler.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                courseActionHandler.activity.startActivity(new Intent(courseActionHandler.activity, CourseInstallmentActivity.class));
                return;
            case 1:
                CourseActionHandler courseActionHandler2 = outer;
                CourseModel courseModel2 = course;
                Objects.requireNonNull(courseActionHandler2);
                // requireNonNull on the handler comes first, so a null handler throws there and
                // not partway through the callbacks.
                AppLog.log(courseModel2.toString());
                courseActionHandler2.listener.onInstallmentSelected(courseModel2);
                // The list is refreshed only after the listener has been told of the selection, so
                // the refresh follows the listener's handling of that choice.
                courseActionHandler2.activity.refreshCourses();
                return;
            case 2:
                CourseActionHandler courseActionHandler3 = outer;
                CourseModel courseModel3 = course;
                // The notification stores the course name, id, thumbnail and test series id,
                // tagged as a Course purchase.
                PurchaseNotificationModel purchaseNotificationModel = new PurchaseNotificationModel(courseModel3.getCourseName(), courseModel3.getId(), courseModel3.getCourseThumbnail(), courseModel3.getTest_series_id(), PurchaseType.Course);
                AppUtils.savePurchaseNotification(courseActionHandler3.activity, purchaseNotificationModel);
                courseActionHandler3.listener.onPurchaseCompleted(courseModel3.getId());
                return;
            default:
                CourseActionHandler courseActionHandler4 = outer;
                CourseModel courseModel4 = course;
                Objects.requireNonNull(courseActionHandler4);
                // With dynamic link sharing enabled, the share carries the id, name, thumbnail and
                // the fixed "courses" category; otherwise only the course name is shared.
                if (ConfigHelper.isCourseDynamicLinkSharing()) {
                    courseActionHandler4.navigator.shareDynamicLink(new DynamicLinkModel(courseModel4.getId(), courseModel4.getCourseName(), "courses", courseModel4.getCourseThumbnail()));
                    return;
                } else {
                    courseActionHandler4.navigator.shareCourse(courseModel4.getCourseName());
                    return;
                }
        }
    }
}
