/*
 * Binds the views of a PDF product card. inflate inflates that item layout against a parent, looks
 * up its buttons, image, price texts and title, and returns them with the card as root. A missing
 * view stops the lookups and throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.speedycurrent.speedycurrentaffairs2019.R;

import app.ui.view.ViewBinder;

public final class PdfProductBinding {
    /**
     * This is the inflated root itself, cast to CardView during inflate.
     */
    public final CardView rootView;

    public final Button buyButton;

    public final Button demoButton;

    public final ImageView image;

    public final TextView mrp;

    public final TextView price;

    public final LinearLayout priceLayout;

    public final TextView title;

    public final Button viewButton;

    public PdfProductBinding(CardView rootView, Button buyButton, Button demoButton,
            ImageView image, TextView mrp, TextView price, LinearLayout priceLayout,
            TextView title, Button viewButton) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.demoButton = demoButton;
        this.image = image;
        this.mrp = mrp;
        this.price = price;
        this.priceLayout = priceLayout;
        this.title = title;
        this.viewButton = viewButton;
    }

    public static PdfProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it, and leaves attaching to the caller.
        View root = inflater.inflate(R.layout.element_pdf_product, parent, false);
        int id;
        // Before each lookup, id is set to that view's ID. The lookups run in a fixed order and
        // stop at the first miss, so after a break id names that view.
        missingId: {
            id = R.id.buy;
            Button buyButton = (Button) ViewBinder.find(root, R.id.buy);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.demo;
            Button demoButton = (Button) ViewBinder.find(root, R.id.demo);
            if (demoButton == null) {
                break missingId;
            }

            // The image and title use ID constants from another package's R class, not the app's
            // own.
            id = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewBinder.find(root, com.razorpay.R.id.image);
            if (image == null) {
                break missingId;
            }

            // The cast happens only after the buy, demo and image lookups succeed, so a root that
            // is not a CardView throws ClassCastException only once those views exist.
            CardView rootView = (CardView) root;
            id = R.id.mrp;
            TextView mrp = (TextView) ViewBinder.find(root, R.id.mrp);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) ViewBinder.find(root, R.id.price);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) ViewBinder.find(root, R.id.price_layout);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = (LinearLayout) ViewBinder.find(root, R.id.share_layout);
            if (shareLayout == null) {
                break missingId;
            }

            id = com.razorpay.R.id.title;
            TextView title = (TextView) ViewBinder.find(root, com.razorpay.R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.view;
            Button viewButton = (Button) ViewBinder.find(root, R.id.view);
            if (viewButton == null) {
                break missingId;
            }

            // This line is reached only when every lookup returned a view, so none of the stored
            // fields is null.
            return new PdfProductBinding(rootView, buyButton, demoButton, image, mrp, price,
                    priceLayout, title, viewButton);
        }
        // getResourceName gives the full package:type/name of the missing ID for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
