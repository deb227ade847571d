package app.courses.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.binding.DoubtCommentViewHolder;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import app.util.UserSession;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtCommentDataModel;
import java.util.List;

/**
 * Comments of a doubt: a tap hands the comment as a record to the listener (SwitchClickListener 8);
 * a long press on one of the user's own comments asks the listener to delete it; the comment's
 * picture opens full size (PayloadClickListener 10, on the row's card).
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
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        CardView card = new CardView(view.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        card.addView(view);
        return new DoubtCommentViewHolder(card);
    }

    @Override
    protected void bind(RowHolder holder, DoubtCommentDataModel item, int position) {
        holder.title.setText(item.getComment());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getImage());
        boolean hasImage = item.getImage() != null && !item.getImage().isEmpty();
        holder.image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        holder.image.setOnClickListener(hasImage ? new PayloadClickListener(holder, item, 10) : null);
        holder.itemView.setOnClickListener(new SwitchClickListener(item, this, 8));
        // A long press deletes the comment, for the user's own comments only.
        boolean own = new UserSession(holder.itemView.getContext()).getUserId().equals(item.getUserId());
        holder.itemView.setOnLongClickListener(own ? view -> {
            listener.deleteComment(item.getId());
            return true;
        } : null);
    }
}
