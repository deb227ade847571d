package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import app.util.UserSession;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtCommentDataModel;
import java.util.List;

/**
 * Comments of a doubt: a tap hands the comment as a record to the listener (SwitchClickListener 8);
 * a long press on one of the user's own comments asks the listener to delete it.
 */
public final class DoubtsCommentAdapter extends BaseListAdapter<DoubtCommentDataModel> {
    public interface CommentActionListener {
        void onRecordSelected(AllRecordModel record);

        void deleteComment(String commentId);
    }

    public final CommentActionListener listener;

    public DoubtsCommentAdapter(List<DoubtCommentDataModel> list, CommentActionListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, DoubtCommentDataModel item, int position) {
        holder.title.setText(item.getComment());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getImage());
        holder.itemView.setOnClickListener(new SwitchClickListener(item, this, 8));
        // A long press deletes the comment, for the user's own comments only.
        boolean own = new UserSession(holder.itemView.getContext()).getUserId().equals(item.getUserId());
        holder.itemView.setOnLongClickListener(own ? view -> {
            listener.deleteComment(item.getId());
            return true;
        } : null);
    }
}
