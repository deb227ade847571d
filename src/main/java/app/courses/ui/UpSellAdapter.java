/*
 * Lists a course's add-ons as tick boxes, each labelled with the rupee sign and its discount
 * price. The rows live in an AsyncListDiffer, so getItemCount and binding both read
 * differ.getCurrentList(). The selection map comes from the caller and is changed in place: a tick
 * puts the add-on id with its price, an untick removes the id, and only then is the listener told,
 * with the course. Binding reads the same map to restore each box, so a recycled row shows the
 * state of the add-on it now holds.
 */
package app.courses.ui;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseUpSellModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Objects;

/**
 * The add-ons of a course, each a tick box with its price. selectedItems (add-on id to price) keeps
 * the ticks across rebinds; every toggle is reported to the listener with the course.
 */
public final class UpSellAdapter extends RecyclerView.Adapter<UpSellAdapter.Holder> {
    public interface Listener {
        void onUpSellItemToggled(CourseUpSellModel item, boolean checked, CourseModel course);
    }

    public final Listener listener;
    public final CourseModel course;
    public final ArrayMap<String, String> selectedItems;
    public final AsyncListDiffer<CourseUpSellModel> differ = new AsyncListDiffer<>(this,
            new DiffUtil.ItemCallback<CourseUpSellModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
                    return Objects.equals(oldItem.getId(), newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
                    // Only the discount price counts as content, so an add-on whose other fields
                    // change while its price stays the same is not rebound.
                    return Objects.equals(oldItem.getDiscountPrice(), newItem.getDiscountPrice());
                }
            });

    public UpSellAdapter(Listener listener, CourseModel course, ArrayMap<String, String> selectedItems) {
        this.listener = listener;
        this.course = course;
        this.selectedItems = selectedItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of the item layout must be a CheckBox, or this cast throws.
        return new Holder((CheckBox) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_up_sell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CourseUpSellModel item = differ.getCurrentList().get(position);
        // The old listener must come off before setChecked. Otherwise restoring the tick on a
        // recycled row would fire the previous item's listener and add or remove that item in
        // selectedItems.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText("\u20B9 " + item.getDiscountPrice());
        holder.check.setChecked(selectedItems.containsKey(item.getId()));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                selectedItems.put(item.getId(), item.getDiscountPrice());
            } else {
                selectedItems.remove(item.getId());
            }
            listener.onUpSellItemToggled(item, checked, course);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public Holder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }
}
