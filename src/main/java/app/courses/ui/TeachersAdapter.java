/*
 * Lists teachers by name and photo. Each row's click handler gets the adapter and that row's
 * teacher.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import com.appx.core.model.InstructorDataItem;
import java.util.List;

/** Teachers; a tap opens the teacher's details (ItemClickListener 4). */
public final class TeachersAdapter extends BaseListAdapter<InstructorDataItem> {
    public final Context context;

    public TeachersAdapter(Context context, List<InstructorDataItem> list) {
        super(list);
        this.context = context;
    }

    @Override
    protected void bind(RowHolder holder, InstructorDataItem item, int position) {
        holder.title.setText(item.getName());
        // The held context is passed to AppUtils.loadImage to fill the row's image from the photo
        // value.
        app.util.AppUtils.loadImage(context, holder.image, item.getPhoto());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 4));
    }
}
