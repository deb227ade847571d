package app.listeners;

/** Starts paying for what the payment sheet shows: straight to checkout, or through a checksum order. */
public interface PaymentCallbacks {
    void launchPayment();

    void startChecksum();
}
