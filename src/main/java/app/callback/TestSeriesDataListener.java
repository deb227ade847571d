package app.callback;

import com.appx.core.model.CustomOrderModel;

/** Checkout steps of a screen that sells through a custom order: wait dialog and payment start. */
public interface TestSeriesDataListener {
    /** Shows the wait dialog. */
    void onViewReset();

    /** Closes the wait dialog. */
    void onRetryClicked();

    /** Starts paying the order. */
    void startOrderCheckout(CustomOrderModel order);
}
