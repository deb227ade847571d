/*
 * Lists job notices by title. Every row gets the same action code 24 whatever type was passed in.
 * The click listener holds this adapter and the notice, so it can reach the activity, and it is
 * replaced on each bind for recycled rows.
 */
package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.JobNotification;
import java.util.List;

/**
 * Job notices of one kind (type 1 vacancies, 2 results, 3 admit cards); a tap shares the notice
 * (ItemActionClickListener 24).
 */
public final class JobNotificationAdapter extends BaseListAdapter<JobNotification> {
    public final Activity activity;
    public final int type;

    public JobNotificationAdapter(Activity activity, List<JobNotification> list, int type) {
        super(list);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void bind(RowHolder holder, JobNotification item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 24));
    }
}
