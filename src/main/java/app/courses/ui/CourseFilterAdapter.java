package app.courses.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.binding.ListRowBinding;
import app.ui.click.ClickListener;
import java.util.List;

/** Course filter options; the row's image forwards its tap to the row (ClickListener 17). */
public final class CourseFilterAdapter extends BaseListAdapter<String> {

    public CourseFilterAdapter(List<String> filters) {
        super(filters);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RowHolder {
        public final ListRowBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ListRowBinding.bind(view);
            image.setOnClickListener(new ClickListener(this, 17));
        }
    }
}
