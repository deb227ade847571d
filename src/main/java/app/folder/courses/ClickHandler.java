package app.folder.courses;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Clicks of the video-course detail screen; kind picks the action. 0: the play icon over the demo
 * video and 1: the player's play button start the video and hide the icon. 2: Razorpay on the
 * payment sheet closes the sheet and starts the payment.
 */
public final class ClickHandler implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final int kind;

    public ClickHandler(VideoCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                ExoPlayer player = fragment.getPlayer();
                if (player != null) {
                    player.play();
                    fragment.getBinding().courseDetailVideoPlay.setVisibility(View.GONE);
                }
                return;
            }
            case 2:
                fragment.getPaymentsDialog().dismiss();
                fragment.launchPayment();
                return;
            default:
                throw new IllegalStateException("ClickHandler kind " + kind + " is not handled");
        }
    }
}
