package app.folder.courses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Row with a YouTube player; videoContainer takes the tap once the player is ready. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final View videoContainer;

    public VideoViewHolder(View itemView) {
        super(itemView);
        videoContainer = itemView.findViewById(R.id.video_container);
    }
}
