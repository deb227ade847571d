/*
 * Lists chat rooms by title. Each bind gives the row a new ItemActionClickListener holding this
 * adapter, the room and code 16, which lets the click reach the listener field. Replacing it on
 * every bind keeps recycled rows pointing at their current room.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.FolderCourseChatRoomModel;
import java.util.List;

/** Chat rooms of a folder course; a tap opens the room (ItemActionClickListener 16). */
public final class FolderCourseChatAdapter extends BaseListAdapter<FolderCourseChatRoomModel> {
    public interface Listener {
        void onRoomSelected(FolderCourseChatRoomModel room);
    }

    public final Listener listener;

    public FolderCourseChatAdapter(List<FolderCourseChatRoomModel> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, FolderCourseChatRoomModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 16));
    }
}
