/*
 * Lists current-affairs articles, with the title and the adapter's articleType as the subtitle.
 * Row taps go to the listener, which is public and not set by the constructor, so the caller
 * assigns it. The Share button is wired once per holder, in its constructor, with ClickListener
 * and code 4, and the holder keeps the adapter reference for that path.
 */
package app.courses.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.binding.ListRowBinding;
import app.ui.click.ClickListener;
import com.appx.core.model.CaModel;
import com.speedycurrent.speedycurrentaffairs2019.R;
import java.util.List;

/**
 * Current-affairs articles of one period (articleType, e.g. "Daily" or "Monthly"); a tap opens the
 * article through the listener, Share shares its link (ClickListener 4).
 */
public final class MonthlyCaAdapter extends BaseListAdapter<CaModel> {
    public interface Listener {
        void openCaItem(CaModel caModel);
    }

    public final Context context;
    public final String articleType;
    public final Activity activity;
    /**
     * Null until assigned. It is read at tap time, so it may be set after rows are bound, and taps
     * made before that do nothing.
     */
    public Listener listener;

    public MonthlyCaAdapter(Context context, List<CaModel> list, String articleType, Activity activity) {
        super(list);
        this.context = context;
        this.articleType = articleType;
        this.activity = activity;
    }

    /** Redraws the list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    protected void bind(RowHolder holder, CaModel item, int position) {
        holder.title.setText(item.getTitle());
        showText(holder.subtitle, articleType);
        // The lambda captures this bind's item, so a recycled row opens the article now bound to
        // it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.openCaItem(item);
            }
        });
    }

    public static final class ViewHolder extends RowHolder {
        public final MonthlyCaAdapter adapter;

        public ViewHolder(View view, MonthlyCaAdapter adapter) {
            super(view);
            this.adapter = adapter;
            // The binding is local and only the Share button is set up here, once per holder
            // rather than on each bind.
            ListRowBinding binding = ListRowBinding.bind(view);
            binding.actionButton.setText(R.string.share);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(new ClickListener(this, 4));
        }
    }
}
