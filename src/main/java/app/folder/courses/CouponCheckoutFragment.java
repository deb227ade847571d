/*
 * Base fragment for screens that take payments, apply coupons, share links and move between course
 * screens. onAttach keeps the context. onViewCreated builds six view models scoped to the
 * fragment, loads two preference stores, creates a UserSession, takes the activity as a
 * PaymentActivity and registers the permission launcher. Many other methods read these fields, so
 * they need onViewCreated to have run and the fragment to be attached. showCouponResult prices a
 * coupon into a payment dialog binding, lets updateKicker rescale a kicker amount, then limits
 * referral credits against the new total.
 */
package app.folder.courses;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import com.google.gson.Gson;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.listener.CourseNavigator;
import app.listener.PaymentEventListener;
import app.listener.CoursePaymentListener;
import app.logging.AppLog;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.CouponCheckedChangeListener;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;
import app.util.UserSession;

import com.appx.core.activity.BharatXWebViewActivity;
import com.appx.core.activity.CheckActivity;
import com.appx.core.model.BharatXDataModel;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.viewmodel.BharatXViewModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.DashboardViewModel;
import com.appx.core.viewmodel.DynamicLinksViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Objects;

public class CouponCheckoutFragment extends Fragment
        implements CoursePaymentListener,
                PaymentEventListener,
                CourseNavigator {

    public PaymentViewModel paymentViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public DashboardViewModel dashboardViewModel;
    public BharatXViewModel bharatXViewModel;
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    /**
     * Assigned in onViewCreated from AppUtils.getAppPreferences. showCouponResult reads the
     * referral balance and the configuration JSON from it, and openBharatXWebView writes to it.
     */
    public SharedPreferences sharedPrefs;
    public SharedPreferences configPrefs;

    /**
     * Set in onAttach and cleared in onDetach, so any method that uses it after detach gets null.
     */
    public Context context;
    public UserSession session;

    /**
     * The activity, cast in onViewCreated; an activity of another type throws ClassCastException
     * there. signOutUser and onTransactionSuccess skip their calls while it is null.
     */
    public PaymentActivity host;
    /**
     * Kept while the media permission request is pending, then used by the permission launcher
     * once the user grants it.
     */
    public DynamicLinkModel pendingDynamicLinkModel;

    public ProgressDialog progressDialog;
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Runs only when the kicker row is visible. It takes the kicker's share of the pre-coupon
     * price and applies that share to the post-coupon total. Example: price 500 and kicker text "+
     * ₹50" give a share of 10 percent, so totalPrice 400 gives a kicker of ceil(40) = 40 and
     * calculatedPrice 400 - 50 = 350. Without a flat price, a discount of 100 is shown as 100 - 50
     * + 40 = 90. With a flat price, the total is shown as 350 + 40 = 390.
     */
    private void updateKicker(PaymentDialogBinding binding, DiscountModel couponItem, double totalPrice, double price) {

        if (binding.kickerLayout.getVisibility() == View.VISIBLE) {

            String kickerText = binding.kickerText.getText().toString();
            kickerText = kickerText.replace("+ ₹", "").trim();

            // Parses only if the kicker text is "+ ₹" followed by a plain number; any other text
            // makes Double.parseDouble throw NumberFormatException. A price of 0 makes
            // kickerPercentage infinite.
            double calculatedKicker = Double.parseDouble(kickerText);
            double kickerPercentage = (100.0 / price) * calculatedKicker;
            double kickerOnDiscount = Math.ceil((kickerPercentage / 100) * totalPrice);
            double calculatedPrice = totalPrice - calculatedKicker;

            AppLog.debug("Calculated Kicker - %s | Kicker Percentage - %s | Kicker on discount - %s", calculatedKicker, kickerPercentage, kickerOnDiscount);
            AppLog.debug("Price after discount - %s", calculatedPrice);

            binding.kickerLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.kickerText.setText("+ " + AppUtils.formatRupees(kickerOnDiscount));

            String priceText = binding.discountText.getText().toString();
            // Reads back the discount text that showCouponResult wrote as "- " plus
            // AppUtils.formatRupees. The parse succeeds only if that helper writes the rupee sign
            // followed by a plain number.
            priceText = priceText.replace("- ₹", "").trim();
            double discount = Double.parseDouble(priceText);

            if (AppUtils.isEmpty2(couponItem.getFlatPrice()) || couponItem.getFlatPrice().equals("0")) {
                binding.discountText.setText("- " + AppUtils.formatRupees(discount - calculatedKicker + kickerOnDiscount));
            } else {
                ((TextView) binding.totalText).setText(AppUtils.formatRupees(calculatedPrice + kickerOnDiscount));
            }
        }
    }

    /**
     * Needs onViewCreated to have run, since dashboardViewModel is null before that.
     */
    public void saveLead(String identity, int itemId, int itemType) {
        dashboardViewModel.insertLeads(identity, itemId, itemType);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing. requireActivity throws IllegalStateException if
        // the fragment is not attached. Each call replaces the field with a new dialog, so
        // dismissProgress only reaches the latest one.
        if (!requireActivity().isFinishing()) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void dismissProgress() {
        // This is called from onPause, onStop and onDestroy, so it must tolerate repeated calls
        // and a detached fragment.
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareDynamicLink(DynamicLinkModel dynamicLinkModel) {
        // Without storage permission, the model is kept and a request is launched. The launcher
        // registered in onViewCreated generates the link only if the user grants the permission.
        if (AppUtils.hasStoragePermission(requireActivity())) {
            dynamicLinksViewModel.generateDynamicLink(context, dynamicLinkModel);
        } else {
            pendingDynamicLinkModel = dynamicLinkModel;
            AppUtils.requestMediaPermission(permissionLauncher);
        }
    }

    @Override
    public void openCheckActivity(String orderId, String transaction_id, int status) {
        // Create an Intent to navigate to CheckActivity
        Intent mIntent = new Intent(getActivity(), CheckActivity.class);
        mIntent.putExtra("title", orderId);
        mIntent.putExtra("message", transaction_id);
        mIntent.putExtra("type", status);

        // NEW_TASK together with CLEAR_TASK starts CheckActivity in a fresh task and removes the
        // existing activities, so Back does not return here.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Start the activity
        getActivity().startActivity(mIntent);
    }

    @Override
    public void openBharatXWebView(BharatXDataModel bharatXDataModel) {
        // The transaction model is saved as JSON under BHARATX_TRANSACTION_MODEL before the web
        // view starts, so the record stays in preferences after this fragment leaves the screen.
        sharedPrefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(bharatXDataModel)).apply();
        Intent intent = new Intent(getActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", bharatXDataModel.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void shareCourse(String text) {
        // Uses host, so it must follow onViewCreated.
        AppUtils.shareImage(host, AppUtils.buildShareMessage(text));
    }

    /** Leaves this screen the way the back key does: the previous fragment, or the activity closes. */
    public void navigateBack() {
        if (isAdded()) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void signOutUser() {
        // host is null until onViewCreated, so an earlier call does nothing.
        if (host != null) host.signOutUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onTransactionSuccess() {
        // Needs context and resources, so the fragment must be attached. The purchase notification
        // goes through host only when one is set.
        Toast.makeText(context, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        if (host != null) {
            host.showPurchaseNotification(AppUtils.loadPurchaseNotification(context));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each ViewModelProvider(this) lookup is scoped to this fragment, so a subclass that asks
        // for the same class with this gets the same instance.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        sharedPrefs = AppUtils.getAppPreferences(context);
        configPrefs = AppUtils.getTilesPreferences(context);
        session = new UserSession(context);

        this.host = (PaymentActivity) getActivity();
        // Registered here, before the fragment starts, which registerForActivityResult requires.
        // The callback does nothing on denial or when no model is pending.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (Boolean.TRUE.equals(result) && pendingDynamicLinkModel != null) {
                dynamicLinksViewModel.generateDynamicLink(context, pendingDynamicLinkModel);
            }
        });

    }

    @Override
    public void onCourseLoadError(String url) {

    }

    @Override
    public void onPurchaseUpdated(int currentTime, String accountId, int duration, int download, int downloadPercent) {

    }

    @Override
    public void onSessionError(String response) {

    }

    @Override
    public void onFreeCourseSelected(String courseId) {
        // Passes the fragment itself as the listener for the free purchase request.
        courseViewModel.buyCourseForFree(this, courseId);
    }

    /**
     * A null coupon means the coupon was rejected. Otherwise a flat or percentage discount is
     * applied to the price shown in the dialog, the result goes through updateKicker, and referral
     * credits are limited against the new total. Prices are read back from the dialog's text
     * views, so those must hold a rupee sign and a plain number.
     */
    public void showCouponResult(PaymentDialogBinding binding, DiscountModel couponItem) {

        binding.loadingBar.setVisibility(View.GONE);

        if (couponItem == null) {
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getResources().newTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.red_900));
            binding.couponMessage.setText(getResources().getString(R.string.invalid_coupon));
            binding.discountLayout.setVisibility(View.GONE);
            // On rejection the total row stays visible only if the kicker row is visible.
            binding.totalLayout.setVisibility(binding.kickerLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            ((CheckBox) binding.referralCheckBox).setChecked(false);
            binding.applyCouponButton.setVisibility(View.GONE);
            // The stored credits default to "0"; a non-numeric stored string throws
            // NumberFormatException.
            double referralBalance = Double.parseDouble(sharedPrefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));

            Gson gson = new Gson();
            String configJson = sharedPrefs.getString("CONFIGURATION_MODEL", null);
            // Gson returns null for a null JSON string, and the referral check below then treats
            // referral as disabled.
            ConfigurationModel configurationModel = gson.fromJson(configJson, ConfigurationModel.class);

            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getResources().newTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.success));
            binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), couponItem.getCouponMessage()));

            String originalPrice;
            // Stays 0.0 when the coupon has neither a flat price nor a percentage, and the
            // referral logic below then works from 0.
            double calculatedPrice = 0.0;

            // An empty flat price or "0" counts as absent, and the percentage branch is tried
            // next.
            if (!AppUtils.isEmpty2(couponItem.getFlatPrice()) && !couponItem.getFlatPrice().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);

                // With the kicker row visible, the base is the current total instead of the listed
                // price.
                if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
                    originalPrice = ((TextView) binding.totalText).getText().toString().replace("₹", "").trim();
                } else {
                    originalPrice = binding.priceText.getText().toString().replace("₹", "").trim();
                }

                double discount = Double.parseDouble(couponItem.getFlatPrice());

                // A max discount that is empty, "0" or "-1" means no cap. Example: flat "300" with
                // max "200" applies 200 and changes the message to "Flat 200/- Off".
                if (!AppUtils.isEmpty2(couponItem.getMaxDiscount()) && !"0".equals(couponItem.getMaxDiscount()) && !"-1".equals(couponItem.getMaxDiscount()) && discount > Double.parseDouble(couponItem.getMaxDiscount())) {
                    discount = Double.parseDouble(couponItem.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + couponItem.getMaxDiscount() + "/- Off"));
                }

                binding.discountText.setText("- " + AppUtils.formatRupees(discount));

                // Rounded up: a base of 499 with a discount of 99.8 gives ceil(399.2) = 400.
                calculatedPrice = Math.ceil(Double.parseDouble(originalPrice) - discount);
                ((TextView) binding.totalText).setText(AppUtils.formatRupees(calculatedPrice));

                // price is the pre-coupon base and totalPrice is the rounded total, which is how
                // updateKicker gets its share.
                updateKicker(binding, couponItem, calculatedPrice, Double.parseDouble(originalPrice));
                AppLog.debug("Total Price - %s", calculatedPrice);
            } else if (!AppUtils.isEmpty2(couponItem.getPercentOff()) && !couponItem.getPercentOff().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);

                if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
                    originalPrice = ((TextView) binding.totalText).getText().toString().replace("₹", "").trim();
                } else {
                    originalPrice = binding.priceText.getText().toString().replace("₹", "").trim();
                }

                // The percentage is taken of the base: "20" on 499 gives 99.8. With max "50" the
                // discount becomes 50 and the total ceil(449) = 449.
                double discount = (Double.parseDouble(couponItem.getPercentOff()) / 100.0) * Double.parseDouble(originalPrice);

                if (!AppUtils.isEmpty2(couponItem.getMaxDiscount()) && !"0".equals(couponItem.getMaxDiscount()) && !"-1".equals(couponItem.getMaxDiscount()) && discount > Double.parseDouble(couponItem.getMaxDiscount())) {
                    discount = Double.parseDouble(couponItem.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + couponItem.getMaxDiscount() + "/- Off"));
                }

                binding.discountText.setText("- " + AppUtils.formatRupees(discount));

                calculatedPrice = Math.ceil(Double.parseDouble(originalPrice) - discount);
                ((TextView) binding.totalText).setText(AppUtils.formatRupees(calculatedPrice));

                updateKicker(binding, couponItem, calculatedPrice, Double.parseDouble(originalPrice));
                AppLog.debug("Total Price - %s", calculatedPrice);
            }

            if (Objects.equals(referralBalance, 0) || configurationModel == null || AppUtils.isEmpty2(configurationModel.getEnableReferEarn())) {
                referralBalance = 0;
                sharedPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                ((CheckBox) binding.referralCheckBox).setVisibility(View.GONE);
            } else {
                // Only "1" enables credits. Any other non-empty value removes
                // CURRENT_REFERRAL_CREDITS and hides the checkbox.
                if (configurationModel.getEnableReferEarn().equals("1")) {
                    // With a total of 399 and a balance of 395 the net is 4, so the balance is cut
                    // to 389. A total of 8 gives -2, and a total of 0 gives -10; both hide the
                    // checkbox.
                    double netPrice = calculatedPrice - referralBalance;

                    // credits may not bring the payable amount below 10
                    if (netPrice < 10) referralBalance = calculatedPrice - 10;

                    if (referralBalance <= 0) {
                        sharedPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                        ((CheckBox) binding.referralCheckBox).setVisibility(View.GONE);
                    } else {
                        ((CheckBox) binding.referralCheckBox).setVisibility(View.VISIBLE);
                        ((CheckBox) binding.referralCheckBox).setText("Use Credits : ₹ " + referralBalance);
                    }
                } else {
                    referralBalance = 0;
                    sharedPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    ((CheckBox) binding.referralCheckBox).setVisibility(View.GONE);
                }
            }

            // The limited balance, the binding and the coupon total go to a new checkbox listener,
            // which replaces any listener set earlier.
            double finalReferralBalance = referralBalance;
            ((CheckBox) binding.referralCheckBox).setOnCheckedChangeListener(new CouponCheckedChangeListener(this, finalReferralBalance, binding, calculatedPrice, 1));
        }
    }
}
