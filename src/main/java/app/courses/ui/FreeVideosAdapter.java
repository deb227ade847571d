package app.courses.ui;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.FreeClassModel;
import java.util.List;

/** Free videos; a tap plays the video in the web view, through the fragment, or in the player (SwitchClickListener 13). */
public final class FreeVideosAdapter extends BaseListAdapter<FreeClassModel> {
    public final Activity activity;
    public final Fragment listener;

    public FreeVideosAdapter(Activity activity, Fragment listener, List<FreeClassModel> list) {
        super(list);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, FreeClassModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 13));
    }
}
