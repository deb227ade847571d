/*
 * Backs a RecyclerView with an AsyncListDiffer: the list lives only in differ, so the item count
 * and each bound row both read differ.getCurrentList(), and new lists must be submitted through
 * differ for updates to be computed. Rows reuse BaseListAdapter's RowHolder with the item_list_row
 * layout, showing the blog's title and image.
 */
package app.courses.ui;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseListAdapter.RowHolder;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.NewBlogsDataModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Blogs; a tap tells the listener (PayloadClickListener 23). The list is diffed by content URL. */
public final class BlogAdapter extends RecyclerView.Adapter<RowHolder> {
    public interface BlogAdapterListener {
        void openBlog(NewBlogsDataModel blog);
    }

    public final BlogAdapterListener listener;
    public final AsyncListDiffer<NewBlogsDataModel> differ;

    public BlogAdapter(BlogAdapterListener listener) {
        this.listener = listener;
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<NewBlogsDataModel>() {
            @Override
            public boolean areItemsTheSame(NewBlogsDataModel a, NewBlogsDataModel b) {
                // Two entries are the same blog when their content URLs match; Objects.equals also
                // treats two null URLs as a match.
                return java.util.Objects.equals(a.getContentUrl(), b.getContentUrl());
            }

            @Override
            public boolean areContentsTheSame(NewBlogsDataModel a, NewBlogsDataModel b) {
                // If NewBlogsDataModel does not override equals, this is identity, so every newly
                // built object counts as changed and its row is rebound.
                return a.equals(b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Reads the differ's list, so the row matches the list the differ last dispatched, not one
        // still being diffed.
        NewBlogsDataModel blog = differ.getCurrentList().get(position);
        holder.title.setText(blog.getTitle());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, blog.getImage());
        holder.itemView.setOnClickListener(new PayloadClickListener(this, blog, 23));
    }
}
