package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the BharatX pay-later checkout. The payment screens only create it; the checkout
 * itself opens through PaymentEventListener.openBharatXWebView.
 */
public class BharatXViewModel extends ViewModel {
}
