/*
 * Binds the payment dialog layout. inflate builds the view tree for dialog_payments, looks up each
 * required child by id and hands them all to the first constructor, which stores them in the
 * public fields. The lookups run in a fixed order and stop at the first missing view, which
 * becomes a NullPointerException naming that view's resource. A second constructor fills the same
 * fields from a differently shaped set of widgets, so the fields are declared with broad types
 * such as View and ViewGroup that fit both. getEmiOption reaches a view that is not held in a
 * field by looking it up on each call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.speedycurrent.speedycurrentaffairs2019.R;

import app.ui.view.ViewBinder;

/**
 * Every field is final and is assigned once by whichever constructor runs, and the class never
 * reassigns them, so callers only change the state of the views the fields point to.
 */
public final class PaymentDialogBinding {
    public final LinearLayout rootLayout;
    public final TextView applyCouponButton;
    public final LinearLayout bharatxLayout;
    public final ImageView couponIcon;
    public final LinearLayout couponLayout;
    public final TextView couponMessage;
    public final LinearLayout couponMessageLayout;
    public final EditText couponText;
    public final TextView discountText;
    /**
     * ViewGroup rather than LinearLayout because the second constructor puts a RelativeLayout
     * here.
     */
    public final ViewGroup discountLayout;
    public final TextView gstTag;
    public final ImageView logoImage;
    public final TextView kickerText;
    public final ViewGroup kickerLayout;
    /**
     * View because inflate supplies a ProgressBar here while the second constructor supplies an
     * ImageView, so cast according to which constructor built the object.
     */
    public final View loadingBar;
    public final TextView priceText;
    public final ViewGroup priceLayout;
    /**
     * Holds a LinearLayout from inflate but a RecyclerView from the second constructor, hence the
     * ViewGroup type.
     */
    public final ViewGroup razorpayLayout;
    /**
     * A CheckBox when built by inflate, while the second constructor stores an ImageView here.
     */
    public final View referralCheckBox;
    public final View submitCouponLayout;
    public final TextView titleText;
    public final View totalText;
    public final View totalLayout;

    /** The EMI pay row (emi_layout), which FolderCoursesFragment's sheet shows for an "EMI - " price. */
    public View getEmiOption() {
        // Searched afresh on each call rather than cached. findViewById walks the tree under
        // rootLayout and returns null when no view with this id is found there.
        return rootLayout.findViewById(R.id.emi_layout);
    }

    public static PaymentDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned tree is detached and the
        // caller must place it in a dialog or window. Without a parent, the layout_ attributes on
        // the XML root are not applied.
        View root = inflater.inflate(R.layout.dialog_payments, null, false);
        // id always names the view currently being looked up and is reassigned before each lookup,
        // so when a lookup returns null and the chain falls through, the exception at the end
        // reports exactly that view. Example: if coupon_layout is absent, id was last set to
        // R.id.coupon_layout and the message names it.
        int id = R.id.apply_coupon;
        // Each result is cast to the concrete widget type the constructor expects, so a view with
        // the right id but a different class throws ClassCastException here instead of the
        // NullPointerException below.
        TextView applyCoupon = (TextView) ViewBinder.findChildViewById(root, R.id.apply_coupon);
        if (applyCoupon != null) {
            id = R.id.bharatx_layout;
            LinearLayout bharatx = (LinearLayout) ViewBinder.findChildViewById(root, R.id.bharatx_layout);
            if (bharatx != null) {
                id = R.id.coupon_icon;
                ImageView couponIcon = (ImageView) ViewBinder.findChildViewById(root, R.id.coupon_icon);
                if (couponIcon != null) {
                    id = R.id.coupon_layout;
                    LinearLayout couponLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.coupon_layout);
                    if (couponLayout != null) {
                        id = R.id.coupon_message;
                        TextView couponMessage = (TextView) ViewBinder.findChildViewById(root, R.id.coupon_message);
                        if (couponMessage != null) {
                            id = R.id.coupon_message_layout;
                            LinearLayout couponMessageLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.coupon_message_layout);
                            if (couponMessageLayout != null) {
                                id = R.id.coupon_text;
                                EditText couponText = (EditText) ViewBinder.findChildViewById(root, R.id.coupon_text);
                                if (couponText != null) {
                                    id = R.id.discount;
                                    TextView discount = (TextView) ViewBinder.findChildViewById(root, R.id.discount);
                                    if (discount != null) {
                                        id = R.id.discount_layout;
                                        LinearLayout discountLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.discount_layout);
                                        if (discountLayout != null) {
                                            id = R.id.gst_tag;
                                            TextView gstTag = (TextView) ViewBinder.findChildViewById(root, R.id.gst_tag);
                                            if (gstTag != null) {
                                                // The logo and title ids are read from
                                                // com.razorpay.R rather than the app's R. The same
                                                // constant serves for the lookup and, if the lookup
                                                // fails, for the message.
                                                id = com.razorpay.R.id.image;
                                                ImageView logo = (ImageView) ViewBinder.findChildViewById(root, com.razorpay.R.id.image);
                                                if (logo != null) {
                                                    id = R.id.kicker;
                                                    TextView kicker = (TextView) ViewBinder.findChildViewById(root, R.id.kicker);
                                                    if (kicker != null) {
                                                        id = R.id.kicker_layout;
                                                        LinearLayout kickerLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.kicker_layout);
                                                        if (kickerLayout != null) {
                                                            id = R.id.loading;
                                                            ProgressBar loading = (ProgressBar) ViewBinder.findChildViewById(root, R.id.loading);
                                                            if (loading != null) {
                                                                id = R.id.price;
                                                                TextView price = (TextView) ViewBinder.findChildViewById(root, R.id.price);
                                                                if (price != null) {
                                                                    id = R.id.price_layout;
                                                                    LinearLayout priceLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.price_layout);
                                                                    if (priceLayout != null) {
                                                                        id = R.id.razorpay_layout;
                                                                        LinearLayout razorpayLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.razorpay_layout);
                                                                        if (razorpayLayout != null) {
                                                                            id = R.id.referral;
                                                                            CheckBox referral = (CheckBox) ViewBinder.findChildViewById(root, R.id.referral);
                                                                            if (referral != null) {
                                                                                id = R.id.submit_coupon;
                                                                                LinearLayout submitCoupon = (LinearLayout) ViewBinder.findChildViewById(root, R.id.submit_coupon);
                                                                                if (submitCoupon != null) {
                                                                                    id = com.razorpay.R.id.title;
                                                                                    TextView title = (TextView) ViewBinder.findChildViewById(root, com.razorpay.R.id.title);
                                                                                    if (title != null) {
                                                                                        id = R.id.total;
                                                                                        TextView total = (TextView) ViewBinder.findChildViewById(root, R.id.total);
                                                                                        if (total != null) {
                                                                                            id = R.id.total_layout;
                                                                                            LinearLayout totalLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.total_layout);
                                                                                            if (totalLayout != null) {
                                                                                                // Reached only when all twenty-two lookups return a
                                                                                                // view. root itself is cast to LinearLayout, so the
                                                                                                // layout's top element must be one.
                                                                                                return new PaymentDialogBinding((LinearLayout) root, applyCoupon, bharatx, couponIcon,
                                                                                                        couponLayout, couponMessage, couponMessageLayout, couponText, discount, discountLayout,
                                                                                                        gstTag, logo, kicker, kickerLayout, loading, price, priceLayout, razorpayLayout, referral, submitCoupon, title, total, totalLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through every enclosing if and ends here. getResourceName turns
        // the stored id into its package:type/name form for the message, and it throws
        // Resources.NotFoundException itself if the id is unknown.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Stores its arguments unchanged. inflate passes only children it has already checked for
     * null, while direct callers get no such check.
     */
    public PaymentDialogBinding(LinearLayout rootLayout,
            TextView applyCouponButton,
            LinearLayout bharatxLayout,
            ImageView couponIcon,
            LinearLayout couponLayout,
            TextView couponMessage,
            LinearLayout couponMessageLayout,
            EditText couponText,
            TextView discountText,
            LinearLayout discountLayout,
            TextView gstTag,
            ImageView logoImage,
            TextView kickerText,
            LinearLayout kickerLayout,
            ProgressBar loadingBar,
            TextView priceText,
            LinearLayout priceLayout,
            LinearLayout razorpayLayout,
            CheckBox referralCheckBox,
            LinearLayout submitCouponLayout,
            TextView titleText,
            TextView totalText,
            LinearLayout totalLayout) {
        this.rootLayout = rootLayout;
        this.applyCouponButton = applyCouponButton;
        this.bharatxLayout = bharatxLayout;
        this.couponIcon = couponIcon;
        this.couponLayout = couponLayout;
        this.couponMessage = couponMessage;
        this.couponMessageLayout = couponMessageLayout;
        this.couponText = couponText;
        this.discountText = discountText;
        this.discountLayout = discountLayout;
        this.gstTag = gstTag;
        this.logoImage = logoImage;
        this.kickerText = kickerText;
        this.kickerLayout = kickerLayout;
        this.loadingBar = loadingBar;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.razorpayLayout = razorpayLayout;
        this.referralCheckBox = referralCheckBox;
        this.submitCouponLayout = submitCouponLayout;
        this.titleText = titleText;
        this.totalText = totalText;
        this.totalLayout = totalLayout;
    }

    /**
     * Fills the same fields from a different widget set, mostly out of name order. Views such as
     * submitCouponLayout, totalLayout, loadingBar and referralCheckBox receive ImageViews, and
     * razorpayLayout receives a RecyclerView. Code reading these fields must know which
     * constructor built the object before casting.
     */
    public PaymentDialogBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, TextView textView,
            LinearLayout linearLayout, ImageView imageView2, EditText editText, FrameLayout frameLayout, RecyclerView recyclerView,
            ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3,
            TextView textView3, Button button, LinearLayout linearLayout4, View view, TextView textView4, TextView textView5,
            ImageView imageView5, ImageView imageView6, TextView textView6) {
        this.discountLayout = relativeLayout;
        this.kickerLayout = relativeLayout2;
        this.couponIcon = imageView;
        this.applyCouponButton = textView;
        // The two RelativeLayouts go to discountLayout and kickerLayout, so rootLayout, and with
        // it the search in getEmiOption, starts from this LinearLayout.
        this.rootLayout = linearLayout;
        this.logoImage = imageView2;
        this.couponText = editText;
        this.priceLayout = frameLayout;
        this.razorpayLayout = recyclerView;
        this.submitCouponLayout = imageView3;
        this.totalLayout = imageView4;
        this.bharatxLayout = linearLayout2;
        this.couponMessage = textView2;
        this.couponLayout = linearLayout3;
        this.discountText = textView3;
        // A Button fits the TextView field because Button extends TextView.
        this.titleText = button;
        this.couponMessageLayout = linearLayout4;
        this.totalText = view;
        this.gstTag = textView4;
        this.kickerText = textView5;
        this.loadingBar = imageView5;
        this.referralCheckBox = imageView6;
        this.priceText = textView6;
    }
}
