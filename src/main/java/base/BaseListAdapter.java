package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item type with a plain row (image, title, subtitle; layout
 * item_list_row). Subclasses fill the row in bind and may use their own holder.
 */
public class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items = new ArrayList<>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(List<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /** Replaces the shown items. */
    public void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false);
        return createHolder(view, viewType);
    }

    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((RowHolder) holder, items.get(position), position);
    }

    /** Fills one row; the plain row shows the item's text. */
    protected void bind(RowHolder holder, T item, int position) {
        holder.title.setText(String.valueOf(item));
    }

    /** Shows text in a row view, hiding it when there is none. */
    public static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;

        public RowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            title = view.findViewById(R.id.item_title);
            subtitle = view.findViewById(R.id.item_subtitle);
        }
    }
}
