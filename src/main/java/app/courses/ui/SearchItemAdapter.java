package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.CourseModel;
import java.util.List;

/** Courses of one search section; a tap opens the course detail (ItemActionClickListener 10). */
public final class SearchItemAdapter extends CourseDetailSearchAdapter {
    public SearchItemAdapter(Context context, List<CourseModel> list) {
        super(context, list);
    }
}
