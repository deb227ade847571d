package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import com.amplifyframework.devmenu.b_2;
import com.appx.core.model.CourseCategoryItem;
import java.util.List;

/** Course categories; a tap opens the category's courses (b_2 19). */
public final class CategorizedCourseAdapter extends BaseListAdapter<CourseCategoryItem> {
    public final Activity activity;

    public CategorizedCourseAdapter(Activity activity, List<CourseCategoryItem> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, CourseCategoryItem item, int position) {
        holder.title.setText(item.getExamCategory());
        holder.itemView.setOnClickListener(new b_2(this, item, 19));
    }
}
