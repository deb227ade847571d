package app.courses.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import app.folder.courses.DoubtExpandedFragment;
import app.folder.courses.FolderCoursesFragment;
import app.ui.binding.CourseUpsellDialogBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.PresenterProvider;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountRequestModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Click dispatcher; kind picks the action. Kinds 4 and 5: the image of a theme-three or theme-two
 * home tile forwards the tap to the tile's card. Kind 15: the doubt screen's attach button offers
 * a photo (ItemClickListener 13), a gallery picture or an audio file. Kind 17: "Apply coupon" on
 * the folder-course payment sheet shows the coupon entry; its Apply looks the code up for the
 * sheet's order (the result comes back through onDiscountSelected).
 */
public final class ClearImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClearImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((CourseUpsellDialogBinding) target).getCardRoot().performClick();
                return;
            case 5:
                ((View) ((PresenterProvider) target).video).performClick();
                return;
            case 15: {
                DoubtExpandedFragment fragment = (DoubtExpandedFragment) target;
                Dialog dialog = new Dialog(fragment.requireContext());
                View content = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_doubt_attachment, null, false);
                content.findViewById(R.id.camera).setOnClickListener(new ItemClickListener(dialog, fragment, 13));
                content.findViewById(R.id.gallery).setOnClickListener(v -> {
                    dialog.dismiss();
                    fragment.imageLauncher.launch("image/*");
                });
                content.findViewById(R.id.audio_file).setOnClickListener(v -> {
                    dialog.dismiss();
                    fragment.cropLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"));
                });
                dialog.setContentView(content);
                dialog.show();
                return;
            }
            case 17: {
                FolderCoursesFragment fragment = (FolderCoursesFragment) target;
                PaymentDialogBinding binding = fragment.getPaymentsBinding();
                binding.applyCouponButton.setVisibility(View.GONE);
                binding.couponLayout.setVisibility(View.VISIBLE);
                binding.submitCouponLayout.setOnClickListener(v -> {
                    String code = binding.couponText.getText().toString();
                    if (code.isEmpty()) {
                        Toast.makeText(fragment.requireContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CustomOrderModel order = fragment.customPaymentViewModel.getCurrentOrderModel();
                    fragment.showProgress();
                    fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(code, "",
                            String.valueOf(order.getItemType()), String.valueOf(order.getItemId())));
                });
                return;
            }
            default:
                throw new IllegalStateException("ClearImageClickListener kind " + kind + " is not handled");
        }
    }
}
