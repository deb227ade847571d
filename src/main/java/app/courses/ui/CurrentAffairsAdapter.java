/*
 * Lists current-affairs entries by title. The click is attached once per holder, which passes
 * itself to ClickListener kind 3 and carries this adapter, while bind only sets the text. The
 * listener is the concrete CurrentAffairsFragment, not an interface.
 */
package app.courses.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.folder.courses.CurrentAffairsFragment;
import app.ui.click.ClickListener;
import com.appx.core.model.CaModel;
import java.util.List;

/** Current-affairs entries; a tap on a row opens its link in a web view (ClickListener 3). */
public final class CurrentAffairsAdapter extends BaseListAdapter<CaModel> {
    public final CurrentAffairsFragment listener;

    public CurrentAffairsAdapter(List<CaModel> list, CurrentAffairsFragment listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        // Overridden so that each row gets this ViewHolder, carrying the adapter for the click
        // router.
        return new ViewHolder(view, this);
    }

    @Override
    protected void bind(RowHolder holder, CaModel item, int position) {
        holder.title.setText(item.getTitle());
    }

    /** The whole row is the button. */
    public static final class ViewHolder extends RowHolder {
        /**
         * Refers to the same view as itemView.
         */
        public final View button;
        public final CurrentAffairsAdapter adapter;

        public ViewHolder(View view, CurrentAffairsAdapter adapter) {
            super(view);
            this.adapter = adapter;
            this.button = view;
            button.setOnClickListener(new ClickListener(this, 3));
        }
    }
}
