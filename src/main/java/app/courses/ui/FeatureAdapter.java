/*
 * Shows one kind of course feature list in which every row has the same view type, taken from
 * featureType, so createHolder builds one holder class for the whole list. bind sets each row's
 * title and hands the holder, the item and a kind code picked from featureType to
 * SwitchClickListener. Each holder keeps a reference to this adapter, so the click side can reach
 * the listener, the context, isLocked and openPdf.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.AllRecordModel;
import java.util.List;

/**
 * One feature list of a course: quizzes, PDFs or tests (featureType). A tap opens the item unless
 * the course is not purchased (SwitchClickListener 24, 25, 26).
 */
public final class FeatureAdapter extends BaseListAdapter<AllRecordModel> {
    /**
     * The three feature types also serve as view types, because getItemViewType returns
     * featureType for every position.
     */
    public static final int QUIZ = 0;
    public static final int PDF = 1;
    public static final int TEST = 2;

    public interface Listener {
        void openQuiz(String quizTitleId);

        void openTest(String quizTitleId, boolean fromList);
    }

    public final Context context;
    public final Listener listener;
    public final int featureType;
    public final boolean purchased;

    public FeatureAdapter(Context context, List<AllRecordModel> list, int featureType, boolean purchased, Listener listener) {
        super(list);
        this.context = context;
        this.featureType = featureType;
        this.purchased = purchased;
        this.listener = listener;
    }

    /**
     * The model is not consulted, so lock state depends only on purchased: either every row is
     * locked or none is.
     */
    public boolean isLocked(AllRecordModel model) {
        return !purchased;
    }

    /**
     * Opens the PDF viewer from the adapter's context, with the item's file link under "url" and
     * its title under "title".
     */
    public static void openPdf(FeatureAdapter adapter, AllRecordModel model) {
        Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
        intent.putExtra("url", model.getFileLink());
        intent.putExtra("title", model.getTitle());
        adapter.context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        return featureType;
    }

    /**
     * Any viewType other than QUIZ or PDF, for example 2 or 5, gets a TestViewHolder.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        if (viewType == QUIZ) {
            return new QuizViewHolder(view);
        }
        return viewType == PDF ? new FeaturePdfViewHolder(view) : new TestViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, AllRecordModel item, int position) {
        holder.title.setText(item.getTitle());
        // Example: featureType PDF (1) gives kind 25. Any value other than 0 or 1 gives 26, which
        // matches the TestViewHolder fallback in createHolder.
        int kind = featureType == QUIZ ? 24 : featureType == PDF ? 25 : 26;
        holder.itemView.setOnClickListener(new SwitchClickListener(holder, item, kind));
    }

    public final class QuizViewHolder extends RowHolder {
        public final FeatureAdapter outer = FeatureAdapter.this;

        public QuizViewHolder(View view) {
            super(view);
        }
    }

    public final class FeaturePdfViewHolder extends RowHolder {
        public final FeatureAdapter outer = FeatureAdapter.this;

        public FeaturePdfViewHolder(View view) {
            super(view);
        }
    }

    public final class TestViewHolder extends RowHolder {
        public final FeatureAdapter outer = FeatureAdapter.this;

        public TestViewHolder(View view) {
            super(view);
        }
    }
}
