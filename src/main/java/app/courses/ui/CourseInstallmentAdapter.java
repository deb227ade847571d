/*
 * Lists purchased courses by name and thumbnail under a fixed Installments subtitle. The row and
 * the subtitle each get their own click router, built from this adapter and the bound course.
 */
package app.courses.ui;

import android.content.Context;
import androidx.fragment.app.Fragment;
import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.PurchasedCourseModel;
import java.util.List;

/**
 * Purchased courses: the row opens the course or offers the validity extension
 * (SwitchClickListener 19); the subtitle opens the installments screen (PayloadClickListener 22).
 */
public final class CourseInstallmentAdapter extends BaseListAdapter<PurchasedCourseModel> {
    public final Fragment fragment;
    public final Context context;

    public CourseInstallmentAdapter(Fragment fragment, List<PurchasedCourseModel> list) {
        super(list);
        this.fragment = fragment;
        // The context is read once, at construction, so the fragment must already be attached;
        // requireContext throws IllegalStateException otherwise.
        this.context = fragment.requireContext();
    }

    @Override
    protected void bind(RowHolder holder, PurchasedCourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        app.util.AppUtils.loadImage(context, holder.image, item.getCourseThumbnail());
        showText(holder.subtitle, "Installments");
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 19));
        holder.subtitle.setOnClickListener(new PayloadClickListener(this, item, 22));
    }
}
