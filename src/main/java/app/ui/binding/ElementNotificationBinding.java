/*
 * Holds the views of one notification card, all passed in through the constructor with no lookup
 * or null check. The root CardView stays private and is handed out only through getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

/** element_notification: card root, body, date, message, notification image and title. */
public final class ElementNotificationBinding implements ViewBinding {
    private final CardView root;
    public final LinearLayout body;
    public final TextView date;
    public final CardView card;
    public final TextView message;
    public final CircularImageView notificationImage;
    public final TextView title;

    /**
     * Fields are assigned in the order given; root and card are separate parameters and are stored
     * separately.
     */
    public ElementNotificationBinding(CardView root, LinearLayout body, TextView date, CardView card,
            TextView message, CircularImageView notificationImage, TextView title) {
        this.root = root;
        this.body = body;
        this.date = date;
        this.card = card;
        this.message = message;
        this.notificationImage = notificationImage;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
