/*
 * Lists the stream's quality options by their quality label. Each bind attaches a
 * PayloadClickListener carrying this adapter, the quality model and code 17, and the selection
 * reaches the listener field through it. The listener is replaced on every bind, so recycled rows
 * act on their own entry.
 */
package app.courses.ui;

import base.BaseListAdapter;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.HlsQualityModel;
import java.util.List;

/** Video qualities of a stream; a tap hands the quality to the listener (PayloadClickListener 17). */
public final class HlsQualityAdapterListener extends BaseListAdapter<HlsQualityModel> {
    public interface Listener {
        void onQualitySelected(HlsQualityModel quality);
    }

    public final Listener listener;

    public HlsQualityAdapterListener(List<HlsQualityModel> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, HlsQualityModel item, int position) {
        holder.title.setText(item.getQuality());
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, 17));
    }
}
