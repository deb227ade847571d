package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.CustomOrderModel;
import com.google.gson.Gson;

import app.util.AppUtils;

/**
 * Custom orders: an order put together on a screen rather than a catalogue item. The order being
 * paid is kept in the app preferences ("CURRENT_ORDER_MODEL") for the payment steps.
 */
public class CustomPaymentViewModel extends AndroidViewModel {

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCurrentOrderModel(CustomOrderModel order) {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("CURRENT_ORDER_MODEL", new Gson().toJson(order)).apply();
    }

    /** The order set last, or null. */
    public CustomOrderModel getCurrentOrderModel() {
        return new Gson().fromJson(AppUtils.getAppPreferences(getApplication())
                .getString("CURRENT_ORDER_MODEL", null), CustomOrderModel.class);
    }
}
