/*
 * Shows search results grouped into sections. Each row is a section title above a two-column grid
 * of that section's items, filled by a nested SearchItemAdapter. The section list is kept by
 * reference, so whoever passes it in must notify the adapter after changing it.
 */
package app.courses.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MessageBuilder;

import com.appx.core.model.SectionModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;

public final class SearchSectionAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<SectionModel> itemArrayList;

    public SearchSectionAdapter(Context context, ArrayList<SectionModel> itemArrayList) {
        this.context = context;
        this.itemArrayList = itemArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MessageBuilder.inflate(parent, R.layout.element_search_course_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        SectionModel data = itemArrayList.get(position);
        viewHolder.title.setText(data.getSectionLabel());
        // The inner grid has nested scrolling turned off, so it moves with the outer list instead
        // of scrolling by itself.
        viewHolder.searchItemList.setHasFixedSize(true);
        viewHolder.searchItemList.setNestedScrollingEnabled(false);
        viewHolder.searchItemList.setLayoutManager(new GridLayoutManager(context, 2));
        // A new grid manager and item adapter are created on every bind, so a recycled row shows
        // only the current section's items.
        SearchItemAdapter itemAdapter = new SearchItemAdapter(context, data.getItemArrayList());
        viewHolder.searchItemList.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    /**
     * Looks up the title and the inner grid once per created row.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView searchItemList;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(com.razorpay.R.id.title);
            searchItemList = itemView.findViewById(R.id.search_item_list);
        }
    }
}
