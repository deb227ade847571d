/*
 * Shows test series in a slider by title. Each row's click handler gets the adapter, and through
 * it the listener, along with that row's series.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.folder.courses.TestSeriesListener;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.TestSeriesModel;
import java.util.List;

/** Test series slider; a tap tells the listener (SwitchClickListener 18). */
public final class TestSeriesSliderAdapter extends BaseListAdapter<TestSeriesModel> {
    /**
     * The click handler reaches the listener through the adapter passed to it.
     */
    public final TestSeriesListener listener;

    public TestSeriesSliderAdapter(List<TestSeriesModel> list, TestSeriesListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, TestSeriesModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 18));
    }
}
