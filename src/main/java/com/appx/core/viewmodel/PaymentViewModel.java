package com.appx.core.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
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

    private DiscountModel discount;
    private String razorPayOrderId;

    /** The coupon applied last, or null. */
    public DiscountModel getDiscount() {
        return discount;
    }

    public void resetDiscountModel() {
        discount = null;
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
                discount = model;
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
                discount = null;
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
     * The amount to charge for a price, less the coupon held (getDiscount()): a flat price wins
     * over percentOff, maxDiscount caps it unless empty, "0" or "-1", and the result is rounded up.
     */
    public double getTransactionPrice(String price) {
        double amount = Double.parseDouble(price);
        if (discount == null) {
            return amount;
        }
        double off = 0;
        if (!AppUtils.isEmpty(discount.getFlatPrice()) && !"0".equals(discount.getFlatPrice())) {
            off = Double.parseDouble(discount.getFlatPrice());
        } else if (!AppUtils.isEmpty(discount.getPercentOff()) && !"0".equals(discount.getPercentOff())) {
            off = Double.parseDouble(discount.getPercentOff()) / 100.0 * amount;
        }
        String max = discount.getMaxDiscount();
        if (!AppUtils.isEmpty(max) && !"0".equals(max) && !"-1".equals(max)) {
            off = Math.min(off, Double.parseDouble(max));
        }
        return Math.ceil(amount - off);
    }

    /**
     * Has the server sign an order for the item, then opens Razorpay checkout for it on the
     * activity, which gets the outcome as its PaymentResultListener. A failure goes to the listener.
     */
    public void generateChecksum(Activity activity, PaymentResultListener listener, double amount, int itemId,
            int itemType, int isMaterial, int isBook, int isInstallment) {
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
