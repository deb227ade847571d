/*
 * Adapts a course's test series into rows that show title and logo under a fixed Share subtitle.
 * The row and the subtitle each get a click router built from this adapter and the series.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.listener.CourseNavigator;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseTestSeriesDataModel;
import java.util.List;

/**
 * Test series of a course: the row opens the series (PayloadClickListener 8), the subtitle shares it
 * (SwitchClickListener 6).
 */
public final class CourseTestSeriesListener extends BaseListAdapter<CourseTestSeriesDataModel> {
    public interface Listener {
        void openTestSeries(CourseTestSeriesDataModel testSeries);
    }

    public final Listener listener;
    public final CourseNavigator navigator;

    public CourseTestSeriesListener(List<CourseTestSeriesDataModel> list, Listener listener, CourseNavigator navigator) {
        super(list);
        this.listener = listener;
        this.navigator = navigator;
    }

    @Override
    protected void bind(RowHolder holder, CourseTestSeriesDataModel item, int position) {
        holder.title.setText(item.getTitle());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getLogo());
        showText(holder.subtitle, "Share");
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, 8));
        // The subtitle's own listener takes its taps, so those taps do not reach the row's router.
        holder.subtitle.setOnClickListener(new SwitchClickListener(this, item, 6));
    }
}
