/*
 * Binds several different layouts through one class. A variant number records which constructor
 * ran, and the shared fields hold different view types for each variant. inflate builds the pop-up
 * dialog layout and always produces variant 0 through the general constructor. getRoot and getCard
 * pick a field by variant, so callers must use the accessor that fits the layout they bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.speedycurrent.speedycurrentaffairs2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.view.ViewBinder;

public final class PopUpDialogBinding {
    public final int variant;
    public final ViewGroup layout;
    public final View closeButton;
    public final TextView imageText;
    public final Object content;
    public final ViewGroup image;

    /**
     * General constructor: it stores variant as given and keeps content as an Object, although a
     * View is passed in.
     */
    public PopUpDialogBinding(RelativeLayout relativeLayout, View view, View view2, ViewGroup viewGroup, TextView textView, int variant) {
        this.variant = variant;
        this.layout = relativeLayout;
        this.closeButton = view;
        this.content = view2;
        this.image = viewGroup;
        this.imageText = textView;
    }

    /**
     * Looks up close, image, layout and title in that order. i is set to each ID before its
     * lookup, so the exception names the first view that was not found. The image and title IDs
     * come from another library's R class.
     */
    public static PopUpDialogBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_pop_up, null, false);
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.close);
        if (imageView != null) {
            i = com.razorpay.R.id.image;
            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView2 != null) {
                i = R.id.layout;
                CardView cardView = (CardView) ViewBinder.findChildViewById(view, R.id.layout);
                if (cardView != null) {
                    i = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        // The CardView found at R.id.layout goes into image, and the two
                        // ImageViews go into closeButton and content. The root must be a
                        // RelativeLayout for the cast to succeed.
                        return new PopUpDialogBinding((RelativeLayout) view, imageView, imageView2, cardView, textView, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The root: the RelativeLayout layout for the first constructor and variant 4, the
     * LinearLayout layout for variant 2, and the CardView kept as image for variants 1 and 5.
     */
    public final ViewGroup getRoot() {
        switch (variant) {
            case 0:
                return layout;
            case 1:
            case 5:
                return image;
            case 3:
                return layout;
            default:
                return layout;
        }
    }

    /**
     * Casts image to CardView whatever the variant. That matches inflate's result and variants 1
     * and 5, which store a CardView there.
     */
    public final CardView getCard() {
        switch (variant) {
            case 1:
                return (CardView) image;
            default:
                return (CardView) image;
        }
    }

    /**
     * Variant 5: the outer CardView becomes image, which getRoot and getCard return, and the inner
     * CardView becomes content.
     */
    public PopUpDialogBinding(CardView cardView, LinearLayout linearLayout, ImageView imageView, CardView cardView2, TextView textView) {
        this.variant = 5;
        this.image = cardView;
        this.layout = linearLayout;
        this.closeButton = imageView;
        this.content = cardView2;
        this.imageText = textView;
    }

    /**
     * Variant 2: the nested NoDataBinding is kept in content and the SwipeRefreshLayout in image.
     * getRoot returns the LinearLayout.
     */
    public PopUpDialogBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, NoDataBinding includedLayoutBinding, SwipeRefreshLayout swipeRefreshLayout) {
        this.variant = 2;
        this.layout = linearLayout;
        this.closeButton = recyclerView;
        this.imageText = textView;
        this.content = includedLayoutBinding;
        this.image = swipeRefreshLayout;
    }

    /**
     * Variant 1: the card is the root through image, the CircleImageView fills closeButton and the
     * second TextView fills content.
     */
    public PopUpDialogBinding(CardView cardView, LinearLayout linearLayout, CircleImageView circleImageView, TextView textView, TextView textView2) {
        this.variant = 1;
        this.image = cardView;
        this.layout = linearLayout;
        this.closeButton = circleImageView;
        this.imageText = textView;
        this.content = textView2;
    }

    /**
     * Variant 4 keeps the RecyclerView in image and the LinearLayout in content, and getRoot falls
     * through to layout.
     */
    public PopUpDialogBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.variant = 4;
        this.layout = relativeLayout;
        this.closeButton = imageView;
        this.content = linearLayout;
        this.imageText = textView;
        this.image = recyclerView;
    }
}
