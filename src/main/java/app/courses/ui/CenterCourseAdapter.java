package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.OfflineCenterCourseModel;
import java.util.List;

/**
 * Courses of an offline centre: a tap opens a purchased or free course, the book of a free
 * course with a book, or the purchase of a paid one (SwitchClickListener 23).
 */
public final class CenterCourseAdapter extends BaseListAdapter<OfflineCenterCourseModel> {
    public interface Listener {
        void onCourseOpened(OfflineCenterCourseModel course);
    }

    /** The screen that opens and sells offline-centre courses. */
    public interface Host {
        void openOfflineCenterCourse(int courseId, String courseName, OfflineCenterCourseModel course, Host host, int flag);

        void buyOfflineCourse(String courseId, String testSeriesId);

        void openBook(OfflineCenterCourseModel course);
    }

    public final Host activity;
    public final Listener listener;
    public final List<String> purchasedIds;

    public CenterCourseAdapter(Host activity, List<OfflineCenterCourseModel> list, List<String> purchasedIds, Listener listener) {
        super(list);
        this.activity = activity;
        this.purchasedIds = purchasedIds;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, OfflineCenterCourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 23));
    }
}
