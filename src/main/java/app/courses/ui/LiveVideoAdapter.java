/*
 * Lists a course's live class videos with title and thumbnail. bind wires the row to
 * ItemActionClickListener with this adapter and code 11, and the subtitle to ItemClickListener
 * with the holder and code 2. The holder carries a reference back to this adapter, so that path
 * can reach isLocked, openVideo and the context.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import base.BaseListAdapter;
import app.courses.ui.ItemClickListener;
import app.ui.click.ItemActionClickListener;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.LiveVideoModel;
import java.util.List;

/**
 * Live class videos of a course. The row plays the video unless it is locked
 * (ItemActionClickListener 11); the subtitle opens the class PDF (ItemClickListener 2).
 * Videos are locked while the course is not purchased.
 */
public final class LiveVideoAdapter extends BaseListAdapter<LiveVideoModel> {
    public final Context context;
    public final boolean purchased;

    public LiveVideoAdapter(Context context, List<LiveVideoModel> list, boolean purchased) {
        super(list);
        this.context = context;
        this.purchased = purchased;
    }

    /**
     * The model is ignored, so lock state is the same for every video: all are locked when
     * purchased is false.
     */
    public boolean isLocked(LiveVideoModel model) {
        return !purchased;
    }

    /**
     * Passes the item's file link as the "videoId" extra and starts the YouTube player from the
     * adapter's context.
     */
    public void openVideo(LiveVideoModel model) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra("videoId", model.getFileLink());
        intent.putExtra("title", model.getTitle());
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item, int position) {
        holder.title.setText(item.getTitle());
        app.util.AppUtils.loadImage(context, holder.image, item.getThumbnail());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 11));
        // A null or empty PDF link sends null to showText instead of "PDF"; for example, a link of
        // "" gives null.
        boolean hasPdf = item.getPdfLink() != null && !item.getPdfLink().isEmpty();
        showText(holder.subtitle, hasPdf ? "PDF" : null);
        // The subtitle's listener is attached whether or not a PDF link exists.
        holder.subtitle.setOnClickListener(new ItemClickListener(holder, item, 2));
    }

    public final class ViewHolder extends RowHolder {
        public final LiveVideoAdapter adapter = LiveVideoAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
