package app.callback;

import com.appx.core.model.DiscountModel;

/** A screen that shows the coupon found by PaymentViewModel.discount on its payment sheet. */
public interface DiscountSelectionListener {
    void onDiscountSelected(DiscountModel discount);
}
