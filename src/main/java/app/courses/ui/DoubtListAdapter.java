/*
 * Lists doubts by their text and attaches three routers to each row: one on the row, one on the
 * title and one on the subtitle. Each is built from this adapter and the doubt.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtListDataModel;
import java.util.List;

/**
 * Doubts list: the row opens the doubt (SwitchClickListener 7), the title opens it by id (PayloadClickListener 9)
 * and the subtitle plays its audio record (ItemActionClickListener 13).
 */
public final class DoubtListAdapter extends BaseListAdapter<DoubtListDataModel> {
    public interface Listener {
        void onDoubtClicked(DoubtListDataModel doubt);

        void openDoubt(String doubtId);

        void onDoubtSelected(AllRecordModel record);
    }

    public final Listener listener;

    public DoubtListAdapter(List<DoubtListDataModel> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, DoubtListDataModel item, int position) {
        holder.title.setText(item.getDoubt());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 7));
        holder.title.setOnClickListener(new PayloadClickListener(this, item, 9));
        // Audio counts as present only when it is non-null and non-empty; an empty string is
        // treated like null, and both pass null to showText.
        boolean hasAudio = item.getAudio() != null && !item.getAudio().isEmpty();
        showText(holder.subtitle, hasAudio ? "Audio" : null);
        // The item comes before the adapter here, the reverse of the other two routers. The
        // subtitle listener is set even when no Audio label is shown.
        holder.subtitle.setOnClickListener(new ItemActionClickListener(item, this, 13));
    }
}
