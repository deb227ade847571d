package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.MultiActionClickListener2;
import com.appx.core.model.FeaturedDiscountDataModel;
import java.util.List;

/** Featured coupons of a course; a tap hands the coupon to the listener (MultiActionClickListener2 14). */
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
        holder.itemView.setOnClickListener(new MultiActionClickListener2(this, item, 14));
    }
}
