/*
 * Lists study material categories by name and reports a chosen one to the Listener. Each row's
 * click handler gets the adapter and that row's category, and onCategoryClick forwards a category
 * to the listener unchanged.
 */
package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.StudyMaterialUniqueCategoryData;
import java.util.List;

/** Study material categories; a tap tells the listener (ItemClickListener 3). */
public final class StudyMaterialCategoryAdapter extends BaseListAdapter<StudyMaterialUniqueCategoryData> {
    public interface Listener {
        void onCategorySelected(StudyMaterialUniqueCategoryData category);
    }

    public final Listener listener;

    public StudyMaterialCategoryAdapter(List<StudyMaterialUniqueCategoryData> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    /**
     * There is no null check, so a null listener fails here at the first call.
     */
    public void onCategoryClick(StudyMaterialUniqueCategoryData category) {
        listener.onCategorySelected(category);
    }

    @Override
    protected void bind(RowHolder holder, StudyMaterialUniqueCategoryData item, int position) {
        holder.title.setText(item.getCategory());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 3));
    }
}
