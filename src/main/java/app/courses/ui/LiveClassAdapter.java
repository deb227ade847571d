/*
 * Lists live classes, each row with a visible Join button. A holder binds its ListRowBinding and
 * wires the row click once, in its constructor. bind re-wires the Join button to the current class
 * with code 26 on every pass. The player intent is built once in the constructor and kept on the
 * adapter for the click side to use.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import base.BaseListAdapter;
import app.ui.binding.ListRowBinding;
import app.ui.click.ClickListener;
import app.ui.click.ItemActionClickListener;
import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.model.NavigationLiveClassDataModel;
import com.speedycurrent.speedycurrentaffairs2019.R;
import java.util.List;

/** Live classes; Join (or a tap on the row) plays the class in the player (ItemActionClickListener 26). */
public final class LiveClassAdapter extends BaseListAdapter<NavigationLiveClassDataModel> {
    public final Activity activity;
    public final Intent intent;

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> list) {
        super(list);
        this.activity = activity;
        this.intent = new Intent(activity, LivePlayer1Activity.class);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        // bind casts each holder to ViewHolder, so holders must come from here; a different holder
        // type would fail there with ClassCastException.
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, NavigationLiveClassDataModel item, int position) {
        holder.title.setText(item.getTitle());
        ViewHolder row = (ViewHolder) holder;
        // Made visible on every bind, so a recycled row always shows the button.
        row.binding.actionButton.setVisibility(View.VISIBLE);
        row.binding.actionButton.setOnClickListener(new ItemActionClickListener(this, item, 26));
    }

    /** The Join button plays the class; a tap on the row presses it (ClickListener 7). */
    public static final class ViewHolder extends RowHolder {
        public final ListRowBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = ListRowBinding.bind(view);
            binding.actionButton.setText(R.string.join);
            view.setOnClickListener(new ClickListener(this, 7));
        }
    }
}
