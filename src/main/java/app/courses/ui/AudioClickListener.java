package app.courses.ui;

import android.view.View;
import app.folder.courses.DoubtExpandedFragment;
import app.folder.courses.PaymentOptionsFragment;
import app.folder.courses.VideoCourseDetailFragment;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.RelativeCardBinding;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtListDataModel;

/**
 * Click dispatcher; kind picks the action. Kind 1: the image of a theme-six home tile forwards
 * the tap to the tile's card. Kind 7: the doubt screen's audio button plays the doubt's recording
 * in the player, as a comment's recording is played. Kind 11: Razorpay on the payment sheet of a
 * PaymentOptionsFragment. Kind 18: "Apply coupon" on the payment sheet of a
 * VideoCourseDetailFragment shows the coupon entry.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AudioClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((RelativeCardBinding) target).card.performClick();
                return;
            case 11:
                ((PaymentOptionsFragment) target).startPayment();
                return;
            case 7: {
                DoubtExpandedFragment fragment = (DoubtExpandedFragment) target;
                DoubtListDataModel doubt = fragment.doubt;
                fragment.onRecordSelected(new AllRecordModel(doubt.getId(), doubt.getDoubt(), doubt.getAudio()));
                return;
            }
            case 18: {
                PaymentDialogBinding sheet = ((VideoCourseDetailFragment) target).getPaymentsBinding();
                sheet.couponLayout.setVisibility(View.VISIBLE);
                sheet.applyCouponButton.setVisibility(View.GONE);
                return;
            }
            default:
                throw new IllegalStateException("AudioClickListener kind " + kind + " is not handled");
        }
    }
}
