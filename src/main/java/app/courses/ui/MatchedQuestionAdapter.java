/*
 * Lists matched questions by their question text. Each bind attaches an ItemActionClickListener
 * with this adapter, the question and code 23, and the choice reaches the listener field through
 * it. It is replaced on every bind, so recycled rows act on their own question.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.MatchedQuestion;
import java.util.List;

/** Questions matched to a doubt; a tap hands the question to the listener (ItemActionClickListener 23). */
public final class MatchedQuestionAdapter extends BaseListAdapter<MatchedQuestion> {
    public interface Listener {
        void onQuestionSelected(MatchedQuestion question);
    }

    public final Listener listener;

    public MatchedQuestionAdapter(List<MatchedQuestion> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, MatchedQuestion item, int position) {
        holder.title.setText(item.getQuestion());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 23));
    }
}
