package com.appx.core.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.Appx;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callback.DiscountSelectionListener;
import app.config.ConfigHelper;
import app.listener.PaymentEventListener;
import app.listener.TestSubjectiveView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.listeners.CheckoutListener;
import app.util.AppUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import org.json.JSONObject;

/** Coupons and payment orders of the payment screens. */
public class PaymentViewModel extends ViewModel {

    private String razorPayOrderId;

    /**
     * The coupon applied on the open payment sheet, or null. It is kept with the other payment state in the app's
     * preferences, so that every screen and fragment paying the order reads the same one.
     */
    public DiscountModel getDiscount() {
        return new Gson().fromJson(AppUtils.getAppPreferences(Appx.instance).getString("APPLIED_DISCOUNT_MODEL", null), DiscountModel.class);
    }

    private void setDiscount(DiscountModel discount) {
        AppUtils.getAppPreferences(Appx.instance).edit().putString("APPLIED_DISCOUNT_MODEL", discount == null ? null : new Gson().toJson(discount)).apply();
    }

    public void resetDiscountModel() {
        setDiscount(null);
    }

    /** Coupons can be entered unless a fetched configuration turns them off. */
    public boolean isDiscountEnabled() {
        return !ConfigHelper.isConfigurationUpdated()
                || !"0".equals(ConfigHelper.getConfigurationModel().getBasic().getDISCOUNT_ENABLED());
    }

    /** A screen other than a test list that shows coupon results (PaymentOptionsFragment). */
    public interface DiscountListener {
        void onDiscountFetched(DiscountModel discountModel);
    }

    /**
     * Looks the coupon up. A found coupon becomes getDiscount(); a screen that shows coupon
     * results (TestSubjectiveView, DiscountListener) gets it, or null when the coupon is not valid.
     */
    public void discount(Object screen, DiscountRequestModel request) {
        ApiClient.getInstance().getApi().getDiscount(request).enqueue(new ApiCallback<DiscountModel>() {
            @Override
            public void onResult(DiscountModel model) {
                setDiscount(model);
                if (screen instanceof TestSubjectiveView) {
                    ((TestSubjectiveView) screen).onDiscountFetched(model);
                } else if (screen instanceof DiscountSelectionListener) {
                    ((DiscountSelectionListener) screen).onDiscountSelected(model);
                } else if (screen instanceof DiscountListener) {
                    ((DiscountListener) screen).onDiscountFetched(model);
                } else if (screen instanceof CheckoutListener) {
                    ((CheckoutListener) screen).onDiscountApplied(model);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                setDiscount(null);
                if (screen instanceof TestSubjectiveView) {
                    ((TestSubjectiveView) screen).onDiscountFetched(null);
                } else if (screen instanceof DiscountSelectionListener && screen instanceof PaymentEventListener) {
                    // no coupon to show: only the wait dialog closes
                    ((PaymentEventListener) screen).dismissProgress();
                } else if (screen instanceof DiscountListener) {
                    ((DiscountListener) screen).onDiscountFetched(null);
                } else if (screen instanceof CheckoutListener) {
                    ((CheckoutListener) screen).onPaymentDismissed();
                }
            }
        });
    }

    /** The Razorpay order of the payment initiated last, or null. */
    public String getRazorPayOrderId() {
        return razorPayOrderId;
    }

    /**
     * Has the server sign an order for the item, then opens Razorpay checkout for it on the
     * activity, which gets the outcome as its PaymentResultListener. A failure goes to the listener.
     */
    public void generateChecksum(Activity activity, PaymentResultListener listener, double amount, int itemId,
            int itemType, int isBook, int isMaterial, int isInstallment) {
        ApiClient.getInstance().getApi().generateChecksum(amount, itemId, itemType, isMaterial, isBook, isInstallment)
                .enqueue(new ApiCallback<JsonObject>() {
                    @Override
                    public void onResult(JsonObject body) {
                        razorPayOrderId = body.get("id").getAsString();
                        try {
                            JSONObject options = new JSONObject();
                            options.put("order_id", razorPayOrderId);
                            options.put("currency", "INR");
                            options.put("amount", amount);
                            new Checkout().open(activity, options);
                        } catch (Exception e) {
                            listener.onPaymentError(0, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        listener.onPaymentError(0, message);
                    }
                });
    }

    /** Creates the order for an instalment payment; its id goes with the checkout. */
    public void initiatePayment(Activity activity, long amount, int paymentMode, int paymentTerm, String couponCode) {
        ApiClient.getInstance().getApi().initiatePayment(amount, paymentMode, paymentTerm, couponCode)
                .enqueue(new ApiCallback<JsonObject>() {
                    @Override
                    public void onResult(JsonObject body) {
                        razorPayOrderId = body.get("order_id").getAsString();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        Toast.makeText(activity, "Could not start the payment, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
