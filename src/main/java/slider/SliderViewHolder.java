/*
 * Binds one slider banner card. The constructor looks up the image and title views once, and bind
 * fills them from a SliderModel each time the row is reused.
 */
package slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.SliderModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import app.util.AppUtils;

/** One home banner (layout item_slider, a CardView root): image and title; a tap opens the banner's target (PayloadClickListener 5). */
public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final CardView rootView;
    public final ImageView image;
    public final TextView title;

    public SliderViewHolder(View view) {
        super(view);
        // The item view itself must be the CardView; any other root throws ClassCastException
        // here.
        rootView = (CardView) view;
        image = view.findViewById(R.id.slider_image);
        title = view.findViewById(R.id.slider_title);
    }

    public void bind(SliderModel model) {
        title.setText(model.getTitle());
        AppUtils.loadImage(rootView.getContext(), image, model.getImage());
        // A new listener is set on every bind, so a recycled holder replaces the listener of its
        // previous model.
        rootView.setOnClickListener(new PayloadClickListener(model, this, 5));
    }
}
