/*
 * Lists free classes by title. Every bind replaces the row's click listener with one holding this
 * adapter, the class and code 10, so a recycled row acts on the class now bound to it.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import com.appx.core.model.FreeClassModel;
import java.util.List;

/** Free classes; a tap plays the class (ItemClickListener 10). */
public final class FreeClassAdapter extends BaseListAdapter<FreeClassModel> {
    public final Context context;

    public FreeClassAdapter(Context context, List<FreeClassModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    protected void bind(RowHolder holder, FreeClassModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 10));
    }
}
