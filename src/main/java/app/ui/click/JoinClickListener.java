/*
 * Sends an access request for the course through the fragment's view model. When the request calls
 * back, it restyles the join button in the bound layout so it cannot be pressed again.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.appx.core.model.CourseModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import app.folder.courses.CouponCheckoutFragment;
import app.ui.binding.CourseDetailBinding;

/**
 * Join on a course that is joined on approval (kind 17): asks for access, then shows the button
 * as "access requested", greyed out and disabled.
 */
public final class JoinClickListener implements View.OnClickListener {
    public final CourseDetailBinding binding;
    public final CouponCheckoutFragment fragment;
    public final CourseModel course;
    public final int kind;

    public JoinClickListener(CourseDetailBinding binding, CouponCheckoutFragment fragment, CourseModel course, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 17 has an action; any other kind throws instead of silently doing nothing.
        if (kind != 17) {
            throw new IllegalStateException("JoinClickListener kind " + kind + " is not handled");
        }
        // The button is changed only inside the callback given to the view model, so it stays as
        // it was until that callback runs.
        fragment.courseViewModel.requestCourseAccess(course.getId(), () -> {
            Button join = binding.joinNowButton;
            join.setText(R.string.access_requested);
            join.setBackground(ResourcesCompat.getDrawable(join.getResources(), R.drawable.button_grey,
                    join.getContext().getTheme()));
            // Disabling after restyling stops a second request for the same course.
            join.setEnabled(false);
        });
    }
}
