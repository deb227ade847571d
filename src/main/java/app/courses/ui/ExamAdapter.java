/*
 * Lists exams by name. Items are typed as Object, and bind casts each one to ExamSpecialModel. The
 * click is attached once per holder in its constructor, which passes the holder, carrying this
 * adapter, to ClickListener kind 5.
 */
package app.courses.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.click.ClickListener;
import com.appx.core.model.ExamSpecialModel;
import java.util.List;

/** Exams; a tap hands the exam to the listener (ClickListener 5). */
public final class ExamAdapter extends BaseListAdapter<Object> {
    /** Told which exam was picked (ExamAdapter and CourseItemAdapter). */
    public interface Listener {
        void onExamSelected(ExamSpecialModel exam);
    }

    /**
     * Not final, so the listener can be replaced after construction.
     */
    public Listener listener;

    public ExamAdapter(List<ExamSpecialModel> exams, Listener listener) {
        super(exams);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, Object item, int position) {
        // Every item must be an ExamSpecialModel; any other object makes this cast throw
        // ClassCastException.
        holder.title.setText(((ExamSpecialModel) item).getExam_name());
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public static final class ViewHolder extends RowHolder {
        public final ExamAdapter adapter;

        public ViewHolder(View view, ExamAdapter adapter) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(new ClickListener(this, 5));
        }
    }
}
