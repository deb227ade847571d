package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.TestimonialsDataModel;
import java.util.List;

/** Testimonials in the card slider: name, text and photo. */
public final class TestimonialsAdapter extends BaseListAdapter<TestimonialsDataModel> {
    public void setTestimonials(List<TestimonialsDataModel> list) {
        setItems(list);
    }

    /** A card slider page fills the slider (ViewPager2 takes only full-size pages). */
    @Override
    protected androidx.recyclerview.widget.RecyclerView.ViewHolder createHolder(android.view.View view, int viewType) {
        view.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -1));
        return super.createHolder(view, viewType);
    }

    @Override
    protected void bind(RowHolder holder, TestimonialsDataModel item, int position) {
        holder.title.setText(item.getName());
        showText(holder.subtitle, item.getMessage());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getImage());
    }
}
