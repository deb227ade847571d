package app.courses.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseListAdapter.RowHolder;
import app.listener.TestSubjectiveView;
import app.ui.binding.ListRowBinding;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.speedycurrent.speedycurrentaffairs2019.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Subjective tests of a test series; a tap opens the test unless the course must be bought first
 * (ItemClickListener 6). Its PDF button opens the question paper through the fragment (15).
 * The series' other tests (titles) come first: a tap opens the test as far as the user got (handleTestClick);
 * the button shows the instructions of a new test (fetchAttemptsCount) or starts an attempted one afresh.
 */
public final class TestSubjectiveAdapter extends RecyclerView.Adapter<RowHolder> {
    public final Context context;
    public final TestSubjectiveView listener;
    public final TestSeriesModel testSeries;
    public final String purchaseFlag;
    public List<TestSubjectiveModel> items = new ArrayList<>();
    public List<TestTitleModel> titles = new ArrayList<>();

    public TestSubjectiveAdapter(Context context, TestSubjectiveView listener, TestSeriesModel testSeries, String purchaseFlag) {
        this.context = context;
        this.listener = listener;
        this.testSeries = testSeries;
        this.purchaseFlag = purchaseFlag;
    }

    /** Starts from an empty list. */
    public void init() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setItems(List<TestSubjectiveModel> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size() + items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        if (position < titles.size()) {
            TestTitleModel title = titles.get(position);
            holder.title.setText(title.getTitle());
            holder.itemView.setOnClickListener(v -> listener.handleTestClick(title, false));
            boolean attempted = listener.isTestAttempted(title);
            Button button = ListRowBinding.bind(holder.itemView).actionButton;
            button.setText(attempted ? "Reattempt" : "Instructions");
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (attempted) {
                    listener.handleTestClick(title, true);
                } else {
                    listener.fetchAttemptsCount(title, false);
                }
            });
            return;
        }
        TestSubjectiveModel item = items.get(position - titles.size());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 6));
        // The question paper opens through the fragment (ItemClickListener 15).
        Button pdfButton = ListRowBinding.bind(holder.itemView).actionButton;
        pdfButton.setText("PDF");
        pdfButton.setVisibility(item.getPdfUrl() == null || item.getPdfUrl().isEmpty() ? View.GONE : View.VISIBLE);
        pdfButton.setOnClickListener(new ItemClickListener(listener, item, 15));
    }
}
