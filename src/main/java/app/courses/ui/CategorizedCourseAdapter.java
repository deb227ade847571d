/*
 * Lists course categories by their exam category name and binds each row to a PayloadClickListener
 * of kind 19 that carries this adapter and the category; activity is public, so it is reachable
 * through the adapter passed along.
 */
package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseCategoryItem;
import java.util.List;

/** Course categories; a tap opens the category's courses (PayloadClickListener 19). */
public final class CategorizedCourseAdapter extends BaseListAdapter<CourseCategoryItem> {
    public final Activity activity;

    public CategorizedCourseAdapter(Activity activity, List<CourseCategoryItem> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, CourseCategoryItem item, int position) {
        holder.title.setText(item.getExamCategory());
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, 19));
    }
}
