package app.courses.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a video list; a video that is not live yet answers a tap with a toast (ClickListener 10). */
public final class VideoListViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public VideoListViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }
}
