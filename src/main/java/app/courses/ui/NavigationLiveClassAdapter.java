/*
 * Lists the navigation menu's live classes by title. bind gives each row's click handler the
 * adapter and that row's model, and onLiveClassClick turns such a model into an intent for the
 * live player.
 */
package app.courses.ui;

import android.app.Activity;
import android.content.Intent;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.model.NavigationLiveClassDataModel;
import java.util.List;

/** Live classes of the navigation menu; a tap plays the class (ItemActionClickListener 21). */
public final class NavigationLiveClassAdapter extends BaseListAdapter<NavigationLiveClassDataModel> {
    public final Activity activity;

    public NavigationLiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> list) {
        super(list);
        this.activity = activity;
    }

    /**
     * The player gets the class through the "videoId" and "title" extras. The held activity starts
     * it, so no new-task flag is needed.
     */
    public void onLiveClassClick(NavigationLiveClassDataModel model) {
        Intent intent = new Intent(activity, LivePlayer1Activity.class);
        intent.putExtra("videoId", model.getVideoId());
        intent.putExtra("title", model.getTitle());
        activity.startActivity(intent);
    }

    @Override
    protected void bind(RowHolder holder, NavigationLiveClassDataModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 21));
    }
}
