/*
 * Adapter that lists NotificationItem entries in element_notification cards, showing title,
 * message and an optional formatted date. Each card tap passes this adapter and the row position
 * to PositionClickListener with code 3. The caller's list is copied at construction, so later
 * changes to it do not appear here.
 */
package app.courses.ui;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ElementNotificationBinding;
import app.ui.click.PositionClickListener;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.speedycurrent.speedycurrentaffairs2019.R;

import models.NotificationItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ElementNotificationBinding binding;

        public NotificationViewHolder(final ElementNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Public and non-final; getItemCount treats a null list as empty.
     */
    public ArrayList items;
    public Activity activity;

    public NotificationAdapter(final Activity activity, final List<NotificationItem> notificationModelList) {
        this.activity = activity;
        items = new ArrayList<>(notificationModelList);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        final NotificationItem notificationModel = (NotificationItem) items.get(position);

        ((TextView) notificationViewHolder.binding.title).setText(notificationModel.title);
        ((TextView) notificationViewHolder.binding.message).setText(notificationModel.message);
        // date holds epoch milliseconds as text and is formatted in the device's default zone with
        // a 12-hour clock and AM/PM; non-numeric text makes Long.parseLong throw. A null or empty
        // date skips setting the date view.
        if (notificationModel.date != null && !notificationModel.date.isEmpty())
            notificationViewHolder.binding.date.setText(new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(Long.parseLong(notificationModel.date))));
        ((CardView) notificationViewHolder.binding.card).setOnClickListener(new PositionClickListener(this, position, 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // Inflated with the activity's inflater and not attached; RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.element_notification, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.body;
        // id tracks the current lookup, so the exception below names the first view that is
        // absent.
        LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(view, R.id.body);
        if (body != null) {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
            if (date != null) {
                // The root must be a CardView; it is used both as the binding root and as the card
                // that receives clicks.
                CardView card = (CardView) view;
                // The message and title ids are taken from the razorpay library's R class.
                id = com.razorpay.R.id.message;
                TextView message = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.message);
                if (message != null) {
                    id = R.id.notification_image;
                    CircularImageView image = (CircularImageView) ViewBindings.findChildViewById(view, R.id.notification_image);
                    if (image != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            ElementNotificationBinding binding = new ElementNotificationBinding(card, body, date, card, message, image, title);
                            return new NotificationViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
