package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.StudyModel;
import java.util.List;

/**
 * Study material rows; a tap on a paid item opens the host's purchase dialog (SwitchClickListener 1).
 */
public final class StudyMaterialAdapter extends BaseListAdapter<StudyModel> {
    public final Activity activity;

    public StudyMaterialAdapter(Activity activity, List<StudyModel> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, StudyModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 1));
    }
}
