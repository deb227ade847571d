package com.appx.core.utils;

import android.content.Context;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;
import app.util.UserSession;

import com.appx.core.model.CustomOrderModel;

/** What a checkout needs: the item bought, its amount in paise, its description and the user. */
public class PaymentHelper {

    public final Context context;
    public final UserSession loginManager;
    public Integer amount;
    public int itemId;
    public int itemType;
    public String description;
    /** The payment sheet of the order: its total is charged. */
    public PaymentDialogBinding sheet;

    public PaymentHelper(Context context, String amount) {
        this.context = context;
        this.loginManager = new UserSession(context);
        this.amount = Integer.valueOf(amount);
    }

    /** Opens checkout on activity for the order: its item and name, the sheet's total, with its study-material and book picks. */
    public void initiatePayment(PaymentActivity activity, CustomOrderModel order) {
        activity.startCoursePayment(activity, order.getItemId(), order.getItemType(), order.getItemName(),
                AppUtils.getSheetAmount(sheet), Integer.parseInt(order.isStudyMaterialSelected()),
                Integer.parseInt(order.isBookSelected()));
    }
}
