/*
 * Binds slider banners from a list held by reference, reading its size on each getItemCount call.
 * Holders are inflated from item_slider with the adapter's own context. Each bind fills the holder
 * from its model and then sets the title's visibility from showTitle.
 */
package app.courses.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.speedycurrent.speedycurrentaffairs2019.R;
import com.appx.core.model.SliderModel;
import slider.SliderViewHolder;
import java.util.List;

/** Home banners in the image slider; a tap opens the banner's target (PayloadClickListener 5). */
public final class ImageSliderAdapter extends RecyclerView.Adapter<SliderViewHolder> {
    public final Context context;
    public final List<SliderModel> items;
    public final boolean showTitle;

    public ImageSliderAdapter(Context context, List<SliderModel> items, boolean showTitle) {
        this.context = context;
        // The list is stored as passed, so a null list fails on the first getItemCount, and later
        // changes to it appear once the caller notifies the adapter.
        this.items = items;
        this.showTitle = showTitle;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Visibility is set on every bind rather than once per holder, so a recycled holder never
        // keeps a stale title state.
        holder.title.setVisibility(showTitle ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
