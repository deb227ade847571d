package app.folder.courses;

import android.view.View;
import android.widget.Toast;

import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.PurchaseType;
import com.google.android.exoplayer2.ExoPlayer;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Clicks of the video-course detail screen; kind picks the action. 0: the player's pause button
 * pauses the demo video and shows the play icon again. 1: submitting the coupon of the payment
 * sheet asks for its discount (an empty code only gets the coupon_alert toast).
 */
public final class CourseActionListener implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final int kind;

    public CourseActionListener(VideoCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ExoPlayer player = fragment.getPlayer();
                if (player != null) {
                    player.pause();
                    fragment.getBinding().courseDetailVideoPlay.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                String code = fragment.getPaymentsBinding().couponText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(view.getContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.showPaymentProgress();
                CouponCheckoutFragment checkout = fragment;
                checkout.paymentViewModel.discount(fragment, new DiscountRequestModel(code, "",
                        String.valueOf(PurchaseType.Course.getKey()), fragment.getCourseModel().getId()));
                return;
            }
            default:
                throw new IllegalStateException("CourseActionListener kind " + kind + " is not handled");
        }
    }
}
