/*
 * Holds typed references to the views of a card layout. bind looks up the description, thumbnail,
 * title and view button under a CardView root, and throws if any of them is absent. The kind field
 * records which constructor made the instance: 1 for the parameter order that bind uses and 0 for
 * the other order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.speedycurrent.speedycurrentaffairs2019.R;

import app.ui.view.ViewBinder;

public final class CardItemBinding {
    // Which layout this binding holds
    public final int kind;

    /**
     * This is the root passed to the constructor. In instances made by bind, the same object is
     * also stored in card.
     */
    public final CardView rootView;

    public final CardView card;

    public final TextView description;

    public final ImageView thumbnail;

    public final TextView title;

    public final Button viewButton;

    public CardItemBinding(CardView rootView, TextView description, CardView card,
            ImageView thumbnail, TextView title, Button viewButton) {
        kind = 1;
        this.rootView = rootView;
        this.description = description;
        this.card = card;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * Precondition: view must be a CardView. Otherwise the cast below throws ClassCastException,
     * once the description lookup has succeeded.
     */
    public static CardItemBinding bind(View view) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
        // first missing view. A null from ViewBinder.find counts as missing.
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBinder.find(view, R.id.description);
            if (description == null) {
                break missingId;
            }

            CardView rootView = (CardView) view;
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBinder.find(view, R.id.thumbnail);
            if (thumbnail == null) {
                break missingId;
            }

            // The title uses the ID constant from a different package's R class, not the app's
            // own.
            id = com.razorpay.R.id.title;
            TextView title = (TextView) ViewBinder.find(view, com.razorpay.R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewButton;
            Button viewButton = (Button) ViewBinder.find(view, R.id.viewButton);
            if (viewButton == null) {
                break missingId;
            }

            // These argument types select the first constructor, so kind is 1 and rootView also
            // serves as card.
            return new CardItemBinding(rootView, description, rootView, thumbnail, title, viewButton);
        }
        // getResourceName turns the numeric ID into its full package:type/name form, which goes
        // into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CardItemBinding(CardView rootView, CardView card, TextView description,
            ImageView thumbnail, TextView title, Button viewButton) {
        kind = 0;
        this.rootView = rootView;
        this.card = card;
        this.description = description;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
    }
}
