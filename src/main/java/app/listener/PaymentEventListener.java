package app.listener;

import com.appx.core.model.BharatXDataModel;

/**
 * Callbacks of the payment view models to the screen that started a payment.
 */
public interface PaymentEventListener {
    void showProgress();

    void dismissProgress();

    void onTransactionSuccess();

    void openCheckActivity(String title, String message, int type);

    void openBharatXWebView(BharatXDataModel dataModel);

    void signOutUser();
}
