package app.courses.ui;

import android.view.View;
import com.appx.core.model.ZoomRecordModel;

/** Watch button of a recorded session (kind 9): hands the record to the adapter's listener. */
public final class ZoomRecordClickListener implements View.OnClickListener {
    public final ZoomRecordAdapter adapter;
    public final ZoomRecordModel record;
    public final int kind;

    public ZoomRecordClickListener(ZoomRecordAdapter adapter, ZoomRecordModel record, int kind) {
        this.adapter = adapter;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.mListener.onZoomRecordClick(record);
    }
}
