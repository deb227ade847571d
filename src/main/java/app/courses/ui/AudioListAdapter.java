/*
 * Shows each audio lesson's title as a row and attaches a PayloadClickListener of kind 4 that
 * carries this adapter and the item; activity and recordCallback are public, so they are reachable
 * through the adapter passed along.
 */
package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AudioModel;
import java.util.List;

/** Audio lessons; a tap hands the audio to the callback and opens the player (PayloadClickListener 4). */
public final class AudioListAdapter extends BaseListAdapter<AudioModel> {
    public interface RecordCallback {
        void onRecordSelected(AllRecordModel record);
    }

    public final Activity activity;
    public final RecordCallback recordCallback;

    public AudioListAdapter(Activity activity, List<AudioModel> list, RecordCallback recordCallback) {
        super(list);
        this.activity = activity;
        this.recordCallback = recordCallback;
    }

    @Override
    protected void bind(RowHolder holder, AudioModel item, int position) {
        holder.title.setText(item.getTitle());
        // A fresh listener is built on every bind, so a recycled row always carries the item now
        // at its position.
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, 4));
    }
}
