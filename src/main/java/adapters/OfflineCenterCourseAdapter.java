package adapters;

import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.OfflineCenterCourseModel;

import base.BaseListAdapter;

import java.util.List;

/**
 * Courses of an offline centre: a tap selects the course and opens it, its book, or its
 * purchase (PayloadClickListener 27).
 */
public final class OfflineCenterCourseAdapter extends BaseListAdapter<OfflineCenterCourseModel> {
    /** Keeps the course the user picked. */
    public interface CourseHelper {
        void setSelectedOfflineCourse(OfflineCenterCourseModel course);
    }

    /** The screen that opens and sells offline-centre courses. */
    public interface Host {
        void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, Host host, int flag);

        void showPurchase(String courseId, String testSeriesId);

        void showBookPurchase(OfflineCenterCourseModel course);
    }

    public final Host activity;
    public final CourseHelper courseHelper;
    public final List<String> purchasedIds;

    public OfflineCenterCourseAdapter(Host activity, List<OfflineCenterCourseModel> list, List<String> purchasedIds,
                                      CourseHelper courseHelper) {
        super(list);
        this.activity = activity;
        this.purchasedIds = purchasedIds;
        this.courseHelper = courseHelper;
    }

    @Override
    protected void bind(RowHolder holder, OfflineCenterCourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, 27));
    }
}
