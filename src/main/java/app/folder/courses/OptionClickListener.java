package app.folder.courses;

import android.view.View;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;

/**
 * Clicks of the video-course detail screen; kind picks the action. 0: the volume icon mutes or
 * unmutes the demo video. 1: the installment row of the payment sheet closes the sheet and pays
 * the course's installment amount.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final int kind;

    public OptionClickListener(VideoCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.setMuted(!fragment.sharedPrefs.getBoolean("VIDEO_MUTE", false));
                return;
            case 1: {
                CourseModel course = fragment.getCourseModel();
                fragment.getPaymentsDialog().dismiss();
                fragment.host.startCoursePayment(fragment.requireActivity(), Integer.parseInt(course.getId()),
                        PurchaseType.Course.getKey(), course.getCourseName(),
                        Double.parseDouble(course.getInstallmentAmount()) * 100, fragment.getBookSelected(), 0);
                return;
            }
            default:
                throw new IllegalStateException("OptionClickListener kind " + kind + " is not handled");
        }
    }
}
