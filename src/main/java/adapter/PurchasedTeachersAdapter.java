package adapter;

import com.appx.core.activity.MainActivity;
import com.appx.core.model.StudyPassDataModel;
import com.google.gson.Gson;

import java.util.List;

import app.util.AppUtils;
import base.BaseListAdapter;

/**
 * Teachers whose study pass the user bought. When selectable, a tap makes that teacher's pass the
 * selected one ("SELECTED_STUDYPASS", which payments then name) and the row shows "Selected".
 */
public final class PurchasedTeachersAdapter extends BaseListAdapter<StudyPassDataModel> {
    public final MainActivity activity;
    public final boolean selectable;

    public PurchasedTeachersAdapter(MainActivity activity, boolean selectable) {
        this.activity = activity;
        this.selectable = selectable;
    }

    public void setTeachers(List<StudyPassDataModel> teachers) {
        setItems(teachers);
    }

    @Override
    protected void bind(RowHolder holder, StudyPassDataModel item, int position) {
        holder.title.setText(item.getName());
        StudyPassDataModel selected = AppUtils.getSelectedStudyPass();
        showText(holder.subtitle, selected != null && item.getId().equals(selected.getId()) ? "Selected" : null);
        holder.itemView.setOnClickListener(!selectable ? null : view -> {
            AppUtils.getAppPreferences(activity).edit().putString("SELECTED_STUDYPASS", new Gson().toJson(item)).apply();
            notifyDataSetChanged();
        });
    }
}
