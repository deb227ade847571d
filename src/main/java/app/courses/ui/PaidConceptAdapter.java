/*
 * Lists the concepts of one topic of a paid course by name. The click handler gets the adapter
 * itself along with the concept, so the course, subject and topic ids and the purchase flag kept
 * in the public fields travel with every tap.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.AllConceptModel;
import java.util.List;

/** Concepts of a topic in a paid course; a tap opens the concept's records (PayloadClickListener, default kind). */
public final class PaidConceptAdapter extends BaseListAdapter<AllConceptModel> {
    public final Context context;
    public final String courseId;
    public final String subjectId;
    public final String topicId;
    /**
     * The purchase state is kept as the string it was given and passed on unchanged.
     */
    public final String isPurchased;

    public PaidConceptAdapter(Context context, List<AllConceptModel> list, String courseId, String subjectId, String topicId, String isPurchased) {
        super(list);
        this.context = context;
        this.courseId = courseId;
        this.subjectId = subjectId;
        this.topicId = topicId;
        this.isPurchased = isPurchased;
    }

    @Override
    protected void bind(RowHolder holder, AllConceptModel item, int position) {
        holder.title.setText(item.getConceptname());
        holder.itemView.setOnClickListener(new PayloadClickListener(this, item, -1));
    }
}
