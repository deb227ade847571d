/*
 * Backs a pager of shorts. Each page inflates item_short, shows the short's title, and hands its
 * YouTube player view to a VideoPlayerInitListener together with the holder and the short's url.
 * Pages are read by position from the public items list.
 */
package app.courses.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.VideoPlayerInitListener;
import app.folder.courses.VideoViewHolder;

import com.appx.core.model.ShortsDataModel;
import com.google.android.youtube.player.YouTubePlayerView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/** Pages of the shorts pager (item_short): the title and a YouTube player that cues the short's video (url). */
public final class ShortsAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    /**
     * The list is filled from outside, and changes to it reach the pager only after a notify call
     * on the adapter.
     */
    public final List<ShortsDataModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page itself.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        ShortsDataModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.getTitle());
        ((YouTubePlayerView) holder.videoContainer).initialize("", new VideoPlayerInitListener(holder, item.getUrl()));
    }
}
