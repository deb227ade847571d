package payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.razorpay.Checkout;

/**
 * Stands in for Razorpay's payment page (com.razorpay.CheckoutActivity, which the served checkout library starts for
 * its result): no payment service can be had here, so it shows the order it was opened with and answers at once that
 * nothing was paid (PAYMENT_CANCELED with an error RESULT), as the page does when the payment is not completed. The
 * library then hands the answer to the paying screen's onPaymentError. It never answers paid.
 */
public class CheckoutStandIn extends Activity {

    static final String UNPAID = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\","
            + "\"description\":\"Payment not completed: no payment service is reachable\"}}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView order = new TextView(this);
        order.setText(String.valueOf(getIntent().getStringExtra("OPTIONS")));
        setContentView(order);
        setResult(Checkout.PAYMENT_CANCELED, new Intent().putExtra("RESULT", UNPAID));
        finish();
    }
}
