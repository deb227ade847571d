package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.TestimonialsDataModel;
import java.util.List;

/** Testimonials in the card slider: name, text and photo. */
public final class TestimonialsAdapter extends BaseListAdapter<TestimonialsDataModel> {
    public void setTestimonials(List<TestimonialsDataModel> list) {
        setItems(list);
    }

    @Override
    protected void bind(RowHolder holder, TestimonialsDataModel item, int position) {
        holder.title.setText(item.getName());
        showText(holder.subtitle, item.getMessage());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getImage());
    }
}
