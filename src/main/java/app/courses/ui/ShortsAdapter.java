package app.courses.ui;

import android.content.Intent;
import base.BaseListAdapter;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.ShortsDataModel;

/** Pages of the shorts pager; a tap plays the short. */
public final class ShortsAdapter extends BaseListAdapter<ShortsDataModel> {
    @Override
    protected void bind(RowHolder holder, ShortsDataModel item, int position) {
        holder.title.setText(item.getTitle());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getThumbnail());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), YoutubePlayerActivity.class);
            intent.putExtra("videoId", item.getUrl());
            intent.putExtra("title", item.getTitle());
            v.getContext().startActivity(intent);
        });
    }
}
