/*
 * Handles a tap on a coupon Apply button by reading the coupon field of one payment screen and
 * asking that screen's payment view model for a discount. The single host reference is cast to a
 * concrete screen chosen by actionType, so the number passed in must match the real screen type or
 * the cast throws ClassCastException. An empty field shows the coupon_alert toast and sends
 * nothing. Otherwise a DiscountRequestModel is built from the typed code, an empty second value,
 * and the item type and id as decimal strings.
 */
package app.ui.click;

import android.view.View;
import android.widget.Toast;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.MyPurchaseActivity;
import com.appx.core.activity.PDFDynamicCategoryActivity;
import com.appx.core.activity.UpTeacherDetailsActivity;
import app.callback.MessageBuilder;
import com.appx.core.model.DiscountRequestModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Applies the entered coupon code on one of several payment screens;
 * {@code actionType} selects the screen.
 */
public final class CouponApplyClickListener implements View.OnClickListener {

    /**
     * Chooses the screen: 0 to 4 map to the numbered cases below, and any other value, negative
     * ones included, is handled as the teacher details screen.
     */
    public final int actionType;
    public final PaymentActivity host;
    /**
     * Item type and id are fixed at construction and sent as text with each request; for example
     * itemType 3 and itemId 42 become "3" and "42" through String.valueOf.
     */
    public final int itemType;
    public final int itemId;

    /**
     * Only stores the values; nothing is read from the host until a click arrives, so the screen's
     * bindings only need to exist by the time the button is tapped.
     */
    public CouponApplyClickListener(PaymentActivity host, int itemType, int itemId, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        // Every branch runs the same check-then-request steps. The branches differ only in where
        // the coupon field lives and which context is passed to the toast and to discount.
        switch (actionType) {
            case 0: {
                CourseActivity outer = (CourseActivity) host;
                // Empty text goes no further than a toast, so this branch does not call the view
                // model with a blank code.
                if (MessageBuilder.isEmpty(outer.paymentBinding.couponText)) {
                    Toast.makeText(
                            outer.hostActivity,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    // The typed text is sent as it stands, without trimming, so leading or
                    // trailing spaces become part of the code sent.
                    outer.paymentViewModel.discount(
                            outer.hostActivity,
                            new DiscountRequestModel(
                                    outer.paymentBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
            case 1: {
                CourseInstallmentActivity outer = (CourseInstallmentActivity) host;
                // This screen uses a plain length test on the dialog's field. Zero characters
                // shows the toast, while a single space counts as one character and goes on to the
                // request.
                boolean isCouponEmpty = (outer.paymentDialogBinding.couponText.length() == 0);
        
                if (isCouponEmpty) {
                    Toast.makeText(
                            outer,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer,
                            new DiscountRequestModel(
                                    outer.paymentDialogBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
            case 2: {
                ExampurStyleCourseActivity outer = (ExampurStyleCourseActivity) host;
                if (MessageBuilder.isEmpty(outer.paymentBinding.couponText)) {
                    Toast.makeText(
                            outer.hostActivity,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer.hostActivity,
                            new DiscountRequestModel(
                                    outer.paymentBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
            case 3: {
                MyPurchaseActivity outer = (MyPurchaseActivity) host;
                if (MessageBuilder.isEmpty(outer.paymentsBinding.couponText)) {
                    Toast.makeText(
                            outer,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer,
                            new DiscountRequestModel(
                                    outer.paymentsBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
            case 4: {
                PDFDynamicCategoryActivity outer= (PDFDynamicCategoryActivity) host;
                // Here the coupon field is a direct member of the activity rather than part of a
                // binding.
                if (MessageBuilder.isEmpty(outer.couponEditText)) {
                    Toast.makeText(
                            outer,
                            outer
                                    .getResources()
                                    .getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer,
                            new DiscountRequestModel(
                                    outer
                                            .couponEditText
                                            .getText()
                                            .toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
            default: {
                // default catches every actionType not listed above. A wrong number lands here and
                // fails the cast unless the host really is the teacher details activity.
                UpTeacherDetailsActivity outer = (UpTeacherDetailsActivity) host;
 
                if (MessageBuilder.isEmpty(outer.couponEditText)) {
                    Toast.makeText(
                            outer.hostActivity,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer.hostActivity,
                            new DiscountRequestModel(
                                    outer.couponEditText.getText().toString(),
                                    "",
                                    String.valueOf(itemType),
                                    String.valueOf(itemId)
                            )
                    );
                }
                break;
            }
        }
    }

}
