/*
 * Lists featured coupons, with the coupon code as the row title and the coupon message as the
 * subtitle through showText. Each bind attaches a fresh click listener built from this adapter,
 * the coupon and code 14, so a recycled row acts on the coupon now bound to it.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.FeaturedDiscountDataModel;
import java.util.List;

/** Featured coupons of a course; a tap hands the coupon to the listener (ItemActionClickListener 14). */
public final class FeaturedDiscountAdapter extends BaseListAdapter<FeaturedDiscountDataModel> {
    public interface Listener {
        void onFeaturedDiscountClick(FeaturedDiscountDataModel discount);
    }

    public final Listener listener;

    public FeaturedDiscountAdapter(Listener listener, List<FeaturedDiscountDataModel> list) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, FeaturedDiscountDataModel item, int position) {
        holder.title.setText(item.getCouponCode());
        showText(holder.subtitle, item.getCouponMessage());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 14));
    }
}
