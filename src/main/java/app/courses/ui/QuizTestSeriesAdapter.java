/*
 * Lists quiz test series by title for the user to choose from. The adapter carries two callbacks:
 * Listener, which clears or makes a selection, and PurchaseListener, which takes the paid flag as
 * a string. Each row's click handler gets the adapter with that row's series, so it can reach both
 * callbacks.
 */
package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.QuizTestSeriesDataModel;
import java.util.List;

/** Quiz test series to pick from; a tap selects one and passes on its paid state (ItemClickListener 1). */
public final class QuizTestSeriesAdapter extends BaseListAdapter<QuizTestSeriesDataModel> {
    public interface Listener {
        void resetSelection();

        void selectQuizTestSeries(QuizTestSeriesDataModel quizTestSeries);
    }

    public interface PurchaseListener {
        void setPaid(String isPaid);
    }

    public final Listener listener;
    public final PurchaseListener purchaseListener;

    public QuizTestSeriesAdapter(List<QuizTestSeriesDataModel> list, Listener listener, PurchaseListener purchaseListener) {
        super(list);
        this.listener = listener;
        this.purchaseListener = purchaseListener;
    }

    @Override
    protected void bind(RowHolder holder, QuizTestSeriesDataModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
    }
}
