/*
 * Shows a course's exams by name. The click is set once per holder in its constructor, which hands
 * the holder to ClickListener kind 13; the holder also carries this adapter. bind only sets the
 * title text.
 */
package app.courses.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.click.ClickListener;
import com.appx.core.model.ExamSpecialModel;
import java.util.List;

/** Items of a course (exams); a tap hands the item to the listener (ClickListener 13). */
public final class CourseItemAdapter extends BaseListAdapter<ExamSpecialModel> {
    /**
     * Typed as ExamAdapter.Listener, the same interface ExamAdapter uses. The field is not final,
     * so it can be replaced after construction.
     */
    public ExamAdapter.Listener listener;

    public CourseItemAdapter(List<ExamSpecialModel> items, ExamAdapter.Listener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, ExamSpecialModel item, int position) {
        holder.title.setText(item.getExam_name());
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public static final class ViewHolder extends RowHolder {
        public final CourseItemAdapter adapter;

        public ViewHolder(View view, CourseItemAdapter adapter) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(new ClickListener(this, 13));
        }
    }
}
