/*
 * RecyclerView adapter for a feed of FeedDataModel entries, where a null entry in items shows as a
 * loading row. onCreateViewHolder inflates feed_item, looks up its three child views and wraps
 * them in a CourseUpsellDialogBinding. onBindViewHolder fills the title, a relative "time ago"
 * label built from the added-on timestamp, the image, and a card click. Taps reach the
 * FeedListener through ModelClickListener with code 9. items starts empty, and callers fill it
 * directly.
 */
package app.courses.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import java.util.TimeZone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigHelper;
import app.ui.binding.CourseUpsellDialogBinding;
import app.ui.click.ModelClickListener;
import app.util.AppUtils;
import listeners.FeedListener;

import com.appx.core.model.FeedDataModel;
import com.speedycurrent.speedycurrentaffairs2019.R;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives feed-item taps, forwarded by the ModelClickListener attached to each card.
     */
    public final FeedListener listener;

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matches the 0 that getItemViewType returns for non-null items; every other view type
         * gets a LoadingViewHolder.
         */
        public static final int TYPE_FEED = 0;
        /**
         * onBindViewHolder reads header as the title, finalPrice as the added-on label,
         * upSellRecycler as the image and proceedButton as the clickable card.
         */
        public final CourseUpsellDialogBinding binding;

        public FeedViewHolder(@NonNull CourseUpsellDialogBinding binding) {
            super(binding.getCardRoot());
            this.binding = binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull final View view) {
            super(view);
        }
    }

    /**
     * Raw list holding FeedDataModel entries or null loading markers; it is mutated by callers,
     * who must also notify the adapter.
     */
    public final ArrayList items;

    public FeedAdapter(FeedListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item marks a loading row (type 1); any other item is a feed row (type 0).
        return (items.get(position) == null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) != 1) {
            FeedViewHolder feedHolder = (FeedViewHolder) holder;
            FeedDataModel model = (FeedDataModel) items.get(position);
            FeedListener clickListener = listener;
            CourseUpsellDialogBinding binding = feedHolder.binding;
            ((TextView) binding.header).setText(model.getTitle());
            TextView addedOnView = (TextView) feedHolder.binding.finalPrice;


            long days;
            long hours;
            long minutes;
            long seconds;
            long elapsed;
            String timeAgo;
            String addedOn = model.getAddedOn();
            // The timestamp is read as IST wall-clock time, so the elapsed time does not depend on
            // the device zone; a new formatter is built on each bind.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("IST"));
            Date date = null;
            // If parsing fails, including a null addedOn, date stays null and elapsed becomes 0,
            // which ends in an empty label.
            try {
                date = format.parse(addedOn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            elapsed = (date != null) ? System.currentTimeMillis() - date.getTime() : 0L;
            // Splits elapsed milliseconds into whole units, e.g. 90061000 ms gives 1 day, 1 hr, 1
            // min, 1 sec; a future timestamp gives negative values in every unit.
            days = elapsed / (long)86400000;
            elapsed %= (long)86400000;
            hours = elapsed / (long)3600000;
            elapsed %= (long)3600000;
            minutes = elapsed / (long)60000;
            elapsed %= (long)60000;
            seconds = elapsed / (long)1000;
            // Only the largest positive unit is shown, singular when it is exactly 1: 7200000 ms
            // becomes "2 hrs ago" and 90061000 ms becomes "1 day ago".
            if (days > 0) {
                if (days == (long)1) {
                    timeAgo = days + " day ago";
                } else {
                    timeAgo = days + " days ago";
                }
            } else {
                if (hours > 0) {
                    if (hours == (long)1) {
                        timeAgo = hours + " hr ago";
                    } else {
                        timeAgo = hours + " hrs ago";
                    }
                } else {
                    if (minutes > 0) {
                        if (minutes == (long)1) {
                            timeAgo = minutes + " min ago";
                        } else {
                            timeAgo = minutes + " mins ago";
                        }
                    } else {
                        if (seconds > 0) {
                            if (seconds == (long)1) {
                                timeAgo = seconds + " sec ago";
                            } else {
                                timeAgo = seconds + " secs ago";
                            }
                        } else {
                            // Under one second, an unparsable date or a future date all leave the
                            // label empty.
                            timeAgo = "";
                        }
                    }
                }
            }
            addedOnView.setText(timeAgo);
            // After the image loads, the card gets the click handler, and the time label is hidden
            // only when configuration has been updated and HIDE_TIME_FROM_FEED is "1".
            AppUtils.loadImage(binding.getCardRoot().getContext(), (ImageView) binding.upSellRecycler, model.getImageUrl());
            ((CardView) binding.proceedButton).setOnClickListener(new ModelClickListener(clickListener, model, 9));
            ((TextView) feedHolder.binding.finalPrice).setVisibility(
                    (!ConfigHelper.isConfigurationUpdated() || !Intrinsics.areEqual("1", ConfigHelper.getConfigurationModel().getBasic().getHIDE_TIME_FROM_FEED()))?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the feed layout; any other value falls through to the loading layout.
        if (viewType == FeedViewHolder.TYPE_FEED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false);
            // id of the view being looked up, reported if it is missing
            int id = R.id.feedAddedOn;
            // id is updated before each lookup, so the exception below names the first view that
            // is absent.
            TextView addedOnView = (TextView) ViewBindings.findChildViewById(view, R.id.feedAddedOn);
            if (addedOnView != null) {
                id = R.id.feedImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.feedImage);
                if (imageView != null) {
                    id = R.id.feedTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.feedTitle);
                    if (titleView != null) {
                        // The layout root must be a CardView; it is passed twice, as the binding
                        // root and as the card that onBind makes clickable.
                        CardView cardView = (CardView) view;
                        CourseUpsellDialogBinding binding = new CourseUpsellDialogBinding(cardView, addedOnView, imageView, titleView, cardView, 6);
                        return new FeedViewHolder(binding);
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Loading rows keep no binding and are never bound.
        return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
    }
}
