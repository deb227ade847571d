/*
 * Opens a Razorpay checkout for the course held by a FragmentLiveClassYoutubeUnpaid when the
 * clicked view is tapped. The course price is converted to the smallest currency unit. A
 * PaymentHelper carries the item and the amount, and the PaymentActivity records the item being
 * paid for. A JSON options object with prefill data and notes is then passed to Checkout.open.
 */
package app.folder.courses;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.ExceptionFormatter;
import app.callback.MessageBuilder;
import app.logging.AppLog;
import app.ui.click.PaymentActivity;

import com.appx.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.appx.core.utils.PaymentHelper;
import com.razorpay.Checkout;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorpayClickListener implements View.OnClickListener {
    public final FragmentLiveClassYoutubeUnpaid fragment;

    @Override
    public final void onClick(View view) {
        // The price is parsed with Integer.parseInt and multiplied by 100, so "499" becomes 49900.
        // A price such as "499.50" throws NumberFormatException here, outside any try.
        PaymentHelper razorpayPaymentHelper = new PaymentHelper(fragment.getContext(), String.valueOf(Integer.parseInt(fragment.courseModel.getPrice()) * 100));
        int itemId = Integer.parseInt(fragment.courseModel.getId());
        String course_name = fragment.courseModel.getCourseName();
        Integer num = Integer.parseInt(fragment.courseModel.getPrice()) * 100;
        FragmentActivity activity = fragment.getActivity();
        razorpayPaymentHelper.itemId = itemId;
        razorpayPaymentHelper.itemType = 1;
        // the checkout answers the paying screen, which keeps the item for its answer
        ((PaymentActivity) activity).payingItemId = itemId;
        ((PaymentActivity) activity).payingItemType = 1;
        // The checkout shows the app's logo drawable.
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        JSONObject notes = new JSONObject();
        try {
            notes.put("base_url", "https://api.learning-portal.example/");
            notes.put("user_id", razorpayPaymentHelper.loginManager.getUserId());
            notes.put("item_type", 1);
            notes.put("item_id", itemId);
            notes.put("amount", razorpayPaymentHelper.amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        razorpayPaymentHelper.description = ExceptionFormatter.concat(course_name, MessageBuilder.startWith("Buying a Course : "));
        razorpayPaymentHelper.amount = num;
        // Failures while building the options or opening the checkout are logged and not rethrown.
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Learning Hub");
            options.put("description", razorpayPaymentHelper.description);
            options.put("currency", "INR");
            options.put("amount", razorpayPaymentHelper.amount);
            options.put("prefill.email", razorpayPaymentHelper.loginManager.getEmail());
            options.put("prefill.contact", razorpayPaymentHelper.loginManager.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);
            checkout.open(activity, options);
            // The options are logged only after open has returned.
            AppLog.debug(options.toString());
        } catch (Exception e2) {
            AppLog.debug("Error in starting Razorpay Checkout %s", e2.getMessage());
        }
    }

    public RazorpayClickListener(FragmentLiveClassYoutubeUnpaid fragmentLiveClassYoutubeUnpaid) {
        this.fragment = fragmentLiveClassYoutubeUnpaid;
    }
}
