/*
 * Buys a single item: its id, type, name and price are packed into arguments by newInstance and
 * read back in onCreate. The buy button's click goes to ClickListener with code 25. The
 * PaymentViewModel is scoped to the activity, so it is shared with the host. onDiscountFetched
 * updates the coupon views after a coupon check, and startPayment closes the coupon sheet and
 * starts the host PaymentActivity's payment.
 */
package app.folder.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.click.ClickListener;
import app.ui.click.PaymentActivity;

import com.appx.core.model.DiscountModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Buying one item (arguments "itemId", "itemType", "itemName", "price" in rupees) from a
 * PaymentActivity. Buy opens the payment sheet (ClickListener 25) with the coupon controls
 * (ApplyCouponListener, SubmitCouponListener) and Razorpay (AudioClickListener 11). The view model
 * is the host's, so an applied coupon goes with the checkout.
 */
public final class PaymentOptionsFragment extends Fragment implements PaymentViewModel.DiscountListener {
    public PaymentViewModel viewModel;
    /**
     * The dialog and coupon views below are not assigned in this class, so they must be set before
     * onDiscountFetched or startPayment runs, or those calls throw NullPointerException.
     */
    public BottomSheetDialog couponDialog;
    public TextView applyCouponView;
    public LinearLayout couponLayout;
    public EditText couponInput;
    public LinearLayout submitCouponView;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessageView;
    public int itemId;
    public int itemType;
    public String itemName;
    /**
     * The price in rupees, kept as text; startPayment parses it with Double.parseDouble, so it
     * must hold a decimal number.
     */
    public String price;

    public static PaymentOptionsFragment newInstance(int itemId, int itemType, String itemName, String price) {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        Bundle args = new Bundle();
        args.putInt("itemId", itemId);
        args.putInt("itemType", itemType);
        args.putString("itemName", itemName);
        args.putString("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, as newInstance sets them.
        Bundle args = requireArguments();
        itemId = args.getInt("itemId");
        itemType = args.getInt("itemType");
        itemName = args.getString("itemName");
        price = args.getString("price");
        // Scoping to requireActivity gives this fragment the same instance as the host and its
        // other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_options, container, false);
        ((TextView) root.findViewById(R.id.item_name)).setText(itemName);
        root.findViewById(R.id.buy_button).setOnClickListener(new ClickListener(this, 25));
        return root;
    }

    /** Shows whether the entered coupon was accepted; a null discount means it was not. */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        couponLayout.setVisibility(View.GONE);
        couponMessageLayout.setVisibility(View.VISIBLE);
        // A null discount means the coupon was rejected: the red clear icon and the invalid text
        // show, and the apply link stays visible for another try; otherwise the check icon, the
        // coupon message and a hidden apply link show.
        boolean applied = discountModel != null;
        couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                applied ? R.drawable.ic_check_green : R.drawable.ic_clear_red, null));
        couponMessageView.setText(applied
                ? getString(R.string.coupon_applied_successfully) + " - " + discountModel.getCouponMessage()
                : getString(R.string.invalid_coupon));
        applyCouponView.setVisibility(applied ? View.GONE : View.VISIBLE);
    }

    /** Closes the sheet and opens Razorpay checkout for the item (amount in paise). */
    public void startPayment() {
        couponDialog.dismiss();
        PaymentActivity activity = (PaymentActivity) requireActivity();
        // The host must be a PaymentActivity or the cast throws; the amount is in paise, so a
        // price of "499.50" is passed as 49950.0.
        activity.startCoursePayment(activity, itemId, itemType, itemName, Double.parseDouble(price) * 100, 0, 0);
    }
}
