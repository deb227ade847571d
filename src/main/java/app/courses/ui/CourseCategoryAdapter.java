package app.courses.ui;

import android.view.View;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseCategoryItem;
import java.util.List;

/**
 * Course categories. A tap opens the category: as a tab of the host's pager (SwitchClickListener
 * 4), as a course list (ItemActionClickListener 8), or, for a drive-category host, as a drive
 * category screen (PayloadClickListener 7).
 */
public final class CourseCategoryAdapter extends BaseListAdapter<CourseCategoryItem> {
    /** The fragment that shows the categories; the click routers cast it to that fragment. */
    public interface Listener {
    }

    public final Listener listener;
    public final boolean inPager;

    public CourseCategoryAdapter(List<CourseCategoryItem> list, Listener listener, boolean inPager) {
        super(list);
        this.listener = listener;
        this.inPager = inPager;
    }

    @Override
    protected void bind(RowHolder holder, CourseCategoryItem item, int position) {
        holder.title.setText(item.getExamCategory());
        View.OnClickListener click;
        if (listener instanceof app.listener.CourseCategoryListener) {
            click = new PayloadClickListener(this, item, 7);
        } else if (inPager) {
            click = new SwitchClickListener(this, item, 4);
        } else {
            click = new ItemActionClickListener(this, item, 8);
        }
        holder.itemView.setOnClickListener(click);
    }
}
