/*
 * Shows exam-name tags from a list held by an AsyncListDiffer. A new list goes in through
 * items.submitList, which diffs it off the main thread and then applies the changes to this
 * adapter. The count and the binding both read getCurrentList.
 */
package app.courses.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseListAdapter.RowHolder;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Exam-name tags of a course row. */
public final class ExamNameAdapter extends RecyclerView.Adapter<RowHolder> {
    public final AsyncListDiffer<String> items = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String a, String b) {
            // Items and contents both compare by string equality, so a renamed tag counts as a
            // removal plus an insertion, not as an update.
            return a.equals(b);
        }

        @Override
        public boolean areContentsTheSame(String a, String b) {
            return a.equals(b);
        }
    });

    @Override
    public int getItemCount() {
        return items.getCurrentList().size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.title.setText(items.getCurrentList().get(position).trim());
    }
}
