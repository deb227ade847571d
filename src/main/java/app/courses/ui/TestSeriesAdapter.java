/*
 * One adapter serves two kinds of list, chosen by constructor. A list of AllRecordModel tests sets
 * listener and purchased; a list of TestSeriesModel series sets seriesListener and fixes purchased
 * to true. bind picks each row's handler by item type, and createHolder gives every row a
 * ViewHolder with its own binding.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import base.BaseListAdapter;
import app.folder.courses.TestSeriesListener;
import app.ui.binding.ListRowBinding;
import app.ui.click.ClickListener;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.TestSeriesModel;
import java.util.List;

/**
 * Two lists in one: test series (a tap tells the series listener, ItemClickListener 5) and the
 * tests of a course (a tap opens the test, SwitchClickListener 11; locked while the course is not
 * purchased).
 */
public final class TestSeriesAdapter extends BaseListAdapter<Object> {
    public interface Listener {
        void openTest(String quizTitleId, boolean fromList);
    }

    public final Context context;
    public final Listener listener;
    public final TestSeriesListener seriesListener;
    public final boolean purchased;

    /** Tests of a course. */
    public TestSeriesAdapter(Context context, List<AllRecordModel> tests, Listener listener, boolean purchased) {
        super(tests);
        this.context = context;
        this.listener = listener;
        // Each mode leaves the other mode's listener null, so only the callbacks of the matching
        // mode may be used.
        this.seriesListener = null;
        this.purchased = purchased;
    }

    /** Test series. */
    public TestSeriesAdapter(Context context, List<TestSeriesModel> series, TestSeriesListener seriesListener) {
        super(series);
        this.context = context;
        this.listener = null;
        this.seriesListener = seriesListener;
        // Series rows are never locked, since isLocked then always returns false.
        this.purchased = true;
    }

    /**
     * The model is ignored, so every test locks or unlocks together with the course purchase.
     */
    public boolean isLocked(AllRecordModel model) {
        return !purchased;
    }

    /**
     * This is valid only for an adapter built with the series constructor; in test mode
     * seriesListener is null.
     */
    public void onTestSeriesClick(TestSeriesModel model) {
        seriesListener.onTestSeriesClicked(model);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, Object item, int position) {
        // Anything that is not a TestSeriesModel is cast to AllRecordModel, so the list must hold
        // only these two types.
        if (item instanceof TestSeriesModel) {
            holder.title.setText(((TestSeriesModel) item).getTitle());
            holder.itemView.setOnClickListener(new ItemClickListener(this, item, 5));
        } else {
            holder.title.setText(((AllRecordModel) item).getTitle());
            holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 11));
        }
    }

    /** The row's image forwards its tap to the row (ClickListener 6). */
    public static final class ViewHolder extends RowHolder {
        public final ListRowBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ListRowBinding.bind(view);
            image.setOnClickListener(new ClickListener(this, 6));
        }
    }
}
