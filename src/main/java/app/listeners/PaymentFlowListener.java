package app.listeners;

/** Told when the payment flow has nothing running. */
public interface PaymentFlowListener {
    void onPaymentIdle();
}
