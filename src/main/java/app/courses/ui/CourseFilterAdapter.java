/*
 * Shows filter names as rows. A tap on the row's container reports that row's filter string to the
 * listener. The holder class binds the row layout once and wires the image to ClickListener with
 * the holder.
 */
package app.courses.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.binding.ListRowBinding;
import app.ui.click.ClickListener;
import java.util.List;

/** Course filter options; a row's tap picks its filter, the row's image forwards its tap to the row (ClickListener 17). */
public final class CourseFilterAdapter extends BaseListAdapter<String> {
    public interface Listener {
        void onFilterSelected(String filter);
    }

    public final Listener listener;

    public CourseFilterAdapter(List<String> filters, Listener listener) {
        super(filters);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, String item, int position) {
        // bind casts the holder to ViewHolder, which holds because createHolder only returns that
        // type. The lambda captures this row's filter, so a recycled row reports its new one.
        holder.title.setText(item);
        ((ViewHolder) holder).binding.container.setOnClickListener(v -> listener.onFilterSelected(item));
    }

    public static final class ViewHolder extends RowHolder {
        public final ListRowBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ListRowBinding.bind(view);
            // The image listener is set once per holder, not on each bind, because ClickListener
            // takes the holder rather than an item.
            image.setOnClickListener(new ClickListener(this, 17));
        }
    }
}
