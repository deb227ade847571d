/*
 * Binds counselling sessions into shared list rows: the title, a rupee-prefixed price, a row click
 * of SwitchClickListener kind 2, and an image click of ItemActionClickListener kind 9 that
 * receives the row and its image wrapped in a SingleListBinding together with the session.
 */
package app.courses.ui;

import android.view.View;
import base.BaseListAdapter;
import app.ui.binding.SingleListBinding;
import app.ui.click.ItemActionClickListener;
import app.util.AppUtils;
import app.ui.click.SwitchClickListener;
import com.appx.core.activity.CounsellingActivity;
import com.appx.core.model.CounsellingDataModel;
import java.util.List;

/**
 * Counselling sessions: the row opens the purchase sheet (SwitchClickListener 2), the image opens the
 * session's link (ItemActionClickListener 9).
 */
public final class CounsellingAdapter extends BaseListAdapter<CounsellingDataModel> {
    public final CounsellingActivity activity;

    public CounsellingAdapter(CounsellingActivity activity, List<CounsellingDataModel> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, CounsellingDataModel item, int position) {
        holder.title.setText(item.getCTitle());
        showText(holder.subtitle, "\u20B9 " + item.getCPrice());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 2));
        holder.image.setVisibility(View.VISIBLE);
        AppUtils.loadImage(activity, holder.image, null);
        holder.image.setOnClickListener(new ItemActionClickListener(new SingleListBinding(holder.itemView, holder.image), item, 9));
    }
}
