package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ContentClickHandler;
import app.util.AppUtils;
import base.BaseListAdapter;
import databinding.RecordItemBinding;
import listeners.RecordWatchListener;

import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.QualityModel;

import java.util.List;

/**
 * Recorded videos of a course. A tap plays the record the way its links allow
 * (ContentClickHandler); records are locked while the course is not purchased.
 */
public final class RecordedVideoAdapter extends BaseListAdapter<AllRecordModel> {
    public interface Listener {
        boolean isScreenshotEnabled();

        void onRecordSelected(AllRecordModel record);

        void playMediaId(String mediaId, RecordedVideoAdapter adapter);
    }

    public final Activity activity;
    public final Context context;
    public final Listener listener;
    public final RecordWatchListener watchListener;
    public final boolean purchased;
    public AllRecordModel selectedRecord;

    public RecordedVideoAdapter(Activity activity, List<AllRecordModel> list, boolean purchased, Listener listener,
                                RecordWatchListener watchListener) {
        super(list);
        this.activity = activity;
        this.context = activity;
        this.purchased = purchased;
        this.listener = listener;
        this.watchListener = watchListener;
    }

    /** The record's own image, else the thumbnail of its YouTube link. */
    public String getImageUrl(AllRecordModel record) {
        if (!AppUtils.isEmpty(record.getImageUrl())) {
            return record.getImageUrl();
        }
        return AppUtils.isYoutubeUrl(record.getFileLink()) ? AppUtils.getYoutubeHqThumbnail(record.getFileLink()) : "";
    }

    /** Plays the record's quality list in the streaming player, which reads the selected record. */
    public void playQualities(List<QualityModel> qualities, AllRecordModel record) {
        listener.onRecordSelected(record);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    public boolean canPlayVimeo(AllRecordModel record) {
        return !AppUtils.isEmpty(record.getFileLink()) && record.getFileLink().contains("vimeo.com");
    }

    /** Vimeo links play in the web view. */
    public void playVimeo(AllRecordModel record) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", record.getFileLink());
        intent.putExtra("is_notification", false);
        intent.putExtra("rotate", true);
        activity.startActivity(intent);
    }

    /** YouTube records play in the YouTube player. */
    public void showPopupPlayer(AllRecordModel record) {
        Intent intent = new Intent(activity, YoutubePlayerActivity.class);
        intent.putExtra("videoId", record.getFileLink());
        intent.putExtra("title", record.getTitle());
        intent.putExtra("is_notification", false);
        activity.startActivity(intent);
    }

    /** Plays a direct link (with a second link as fallback) in the streaming player. */
    public void playDirect(AllRecordModel record, String link, String link2, boolean seekable) {
        listener.onRecordSelected(record);
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("url2", link2);
        intent.putExtra("title", record.getTitle());
        intent.putExtra("isVideoSeekable", seekable);
        activity.startActivity(intent);
    }

    @Override
    protected void bind(RowHolder holder, AllRecordModel item, int position) {
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.image, getImageUrl(item));
        RecordItemBinding binding = new RecordItemBinding((LinearLayout) holder.itemView);
        holder.itemView.setOnClickListener(new ContentClickHandler(!purchased, this, binding, item));
    }
}
