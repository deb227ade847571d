/*
 * Shows teachers as cards. createHolder wraps each inflated row in a CardView that fills the width
 * and wraps its height, and bind fills the name and photo and sets the click router. No
 * constructor is declared, so the base's no-argument constructor is used.
 */
package app.courses.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;

import com.appx.core.model.FacultyDataModel;

import app.ui.click.SwitchClickListener;
import app.ui.poll.PollBinding;
import app.util.AppUtils;

/** A course's teachers, each a card with photo and name; a tap opens the teacher (SwitchClickListener 9). */
public final class FacultyAdapter extends BaseListAdapter<FacultyDataModel> {

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        CardView card = new CardView(view.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(view);
        return new RowHolder(card);
    }

    @Override
    protected void bind(RowHolder holder, FacultyDataModel item, int position) {
        holder.title.setText(item.getName());
        holder.image.setVisibility(View.VISIBLE);
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getImage());
        // The cast holds because createHolder makes the CardView the holder's itemView.
        // PollBinding wraps that card for the router, which also gets the teacher.
        holder.itemView.setOnClickListener(new SwitchClickListener(new PollBinding((CardView) holder.itemView), item, 9));
    }
}
