/*
 * Starts an installment payment from an installment dialog in either CategorizedCourseActivity
 * (kind 0) or StudyMaterialActivity (any other kind). Both paths dismiss the host's dialog, then
 * call the host's payment view model with the model's installment amount, the stored mode and
 * term, and the coupon text from the dialog binding.
 */
package app.ui.click;

import android.view.View;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.StudyModel;

public final class InstallmentPaymentClickListener implements View.OnClickListener {

    /**
     * 0 casts host to CategorizedCourseActivity and model to CourseModel; any other value casts to
     * StudyMaterialActivity and StudyModel, so a mismatched pair throws ClassCastException.
     */
    public final int kind;

    public final PaymentActivity host;
    public final Object model;
    public final int paymentMode;
    public final int paymentTerm;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CategorizedCourseActivity host = (CategorizedCourseActivity) this.host;
                CourseModel course = (CourseModel) this.model;
                int paymentMode = this.paymentMode;
                int paymentTerm = this.paymentTerm;
                host.installmentDialog.dismiss();
                // Long.parseLong throws NumberFormatException if the installment amount is null or
                // not a whole number. The coupon is passed as typed and may be empty.
                host.paymentViewModel.initiatePayment(host, Long.parseLong(course.getInstallmentAmount()), paymentMode, paymentTerm, host.installmentBinding.couponInput.getText().toString());
                return;
            }
            default: {
                StudyMaterialActivity host = (StudyMaterialActivity) this.host;
                StudyModel study = (StudyModel) this.model;
                int paymentMode = this.paymentMode;
                int paymentTerm = this.paymentTerm;
                host.installmentDialog.dismiss();
                host.paymentViewModel.initiatePayment(host, Long.parseLong(study.getInstallmentAmount()), paymentMode, paymentTerm, host.installmentBinding.couponInput.getText().toString());
                return;
            }
        }
    }

    public InstallmentPaymentClickListener(PaymentActivity host, Object model, int paymentMode, int paymentTerm, int kind) {
        this.kind = kind;
        this.host = host;
        this.model = model;
        this.paymentMode = paymentMode;
        this.paymentTerm = paymentTerm;
    }
}
