/*
 * Lists each subject by name and gives its row an ItemActionClickListener of kind 19 built on the
 * adapter itself, which holds the context and the exam id passed to the constructor.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.YoutubeClassStudyModel;
import java.util.List;

/** Subjects of a free YouTube exam; a tap opens the subject's topics (ItemActionClickListener 19). */
public final class YoutubeTopicAdapter extends BaseListAdapter<YoutubeClassStudyModel> {
    public final Context context;
    public final String examId;

    public YoutubeTopicAdapter(Context context, String examId, List<YoutubeClassStudyModel> list) {
        super(list);
        this.context = context;
        this.examId = examId;
    }

    @Override
    protected void bind(RowHolder holder, YoutubeClassStudyModel item, int position) {
        holder.title.setText(item.getSubjectname());
        // A new listener is made on every bind so that it holds the item now shown in the row.
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 19));
    }
}
