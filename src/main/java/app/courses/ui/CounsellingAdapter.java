package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.appx.core.activity.CounsellingActivity;
import com.appx.core.model.CounsellingDataModel;
import java.util.List;

/**
 * Counselling sessions: the row opens the purchase sheet (SwitchClickListener 2).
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
    }
}
