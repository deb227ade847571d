/*
 * Adapts a list of slider models for the card slider: each position inflates item_slider into a
 * SliderViewHolder and passes the model to the holder's bind. The list is held as given, not
 * copied, so later changes to it show only after the caller notifies the adapter.
 */
package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.SliderModel;
import com.amplifyframework.devmenu.PayloadClickListener;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.speedycurrent.speedycurrentaffairs2019.R;
import androidx.cardview.widget.CardView;
import slider.SliderViewHolder;
import java.util.List;

/** Home banners in the card slider; a tap opens the banner's target (PayloadClickListener 5). */
public final class CardSliderAdapter extends RecyclerView.Adapter<SliderViewHolder> {
    /**
     * The wildcard lets callers pass a list of any SliderModel subtype; the adapter only reads
     * from it.
     */
    public final List<? extends SliderModel> items;

    public CardSliderAdapter(List<? extends SliderModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
