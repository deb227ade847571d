/*
 * Carries view references for several layouts in one class, and kind says which layout built the
 * instance. Only inflate does lookups: it inflates the course upsell dialog, requires the final
 * price, header, proceed button and recycler views, and builds a kind 4 instance over a
 * RelativeLayout root. The other constructors only store the views they are given. The three
 * getters cast rootView, or for some kinds another field, to the root type that kind needs. A cast
 * that does not match the stored view throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.speedycurrent.speedycurrentaffairs2019.R;

import app.ui.view.ViewBinder;

public final class CourseUpsellDialogBinding {
    // Which layout this binding holds; the getters pick their root by it
    public final int kind;

    public final ViewGroup rootView;

    public final View finalPrice;

    /**
     * This field is typed Object, so it accepts the FrameLayout, Toolbar or ImageView that the
     * different constructors pass. Readers must cast it.
     */
    public final Object header;

    /**
     * This field is also Object. Depending on the constructor, it holds a Button, CardView,
     * LinearLayout or SwipeRefreshLayout.
     */
    public final Object proceedButton;

    public final View upSellRecycler;

    /**
     * inflate uses this constructor, because its RecyclerView last view parameter makes it the
     * most specific match for those arguments. The caller supplies kind.
     */
    public CourseUpsellDialogBinding(ViewGroup rootView, View finalPrice, View header,
            View proceedButton, RecyclerView upSellRecycler, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.finalPrice = finalPrice;
        this.header = header;
        this.proceedButton = proceedButton;
        this.upSellRecycler = upSellRecycler;
    }

    public static CourseUpsellDialogBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container, and the caller attaches it.
        View root = inflater.inflate(R.layout.course_upsell_dialog_layout, null, false);
        int id;
        // id is updated before each lookup, so a break leaves it holding the ID of the first view
        // that was not found.
        missingId: {
            id = R.id.final_price;
            TextView finalPrice = (TextView) ViewBinder.find(root, R.id.final_price);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.header;
            FrameLayout header = (FrameLayout) ViewBinder.find(root, R.id.header);
            if (header == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceedButton = (Button) ViewBinder.find(root, R.id.proceed);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.up_sell_recycler;
            RecyclerView upSellRecycler = (RecyclerView) ViewBinder.find(root, R.id.up_sell_recycler);
            if (upSellRecycler == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with a different root type throws
            // ClassCastException here. Kind 4 makes getRelativeRoot return this root.
            return new CourseUpsellDialogBinding((RelativeLayout) root, (View) finalPrice, (View) header,
                    (View) proceedButton, upSellRecycler, 4);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every case, and the default, returns rootView cast to LinearLayout. The result therefore
     * depends only on the stored root's real type, not on kind.
     */
    public final LinearLayout getLinearRoot() {
        switch (kind) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 5:
                return (LinearLayout) rootView;
            case 7:
                return (LinearLayout) rootView;
            case 12:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Kind 8 is the one exception. Its constructor stores a RelativeLayout in finalPrice and a
     * LinearLayout in rootView, so for that kind this getter returns finalPrice.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (kind) {
            case 3:
                return (RelativeLayout) rootView;
            case 4:
                return (RelativeLayout) rootView;
            case 8:
                return (RelativeLayout) finalPrice;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Only kind 6 returns rootView. Every other kind returns upSellRecycler, which kind 13's
     * constructor fills with a CardView.
     */
    public final CardView getCardRoot() {
        switch (kind) {
            case 6:
                return (CardView) rootView;
            default:
                return (CardView) upSellRecycler;
        }
    }

    /**
     * This constructor takes upSellRecycler second, ahead of finalPrice, which is the reverse of
     * the first constructor's order.
     */
    public CourseUpsellDialogBinding(ViewGroup rootView, View upSellRecycler, View finalPrice,
            Object header, Object proceedButton, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.upSellRecycler = upSellRecycler;
        this.finalPrice = finalPrice;
        this.header = header;
        this.proceedButton = proceedButton;
    }

    public CourseUpsellDialogBinding(ViewGroup rootView, TextView finalPrice, View upSellRecycler,
            View header, View proceedButton, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.finalPrice = finalPrice;
        this.upSellRecycler = upSellRecycler;
        this.header = header;
        this.proceedButton = proceedButton;
    }

    /**
     * Kind 12 has a LinearLayout root and a LinearLayout in upSellRecycler. getLinearRoot lists
     * kind 12 as its own case.
     */
    public CourseUpsellDialogBinding(LinearLayout rootView, LinearLayout upSellRecycler, ImageView header,
            CardView proceedButton, TextView finalPrice) {
        kind = 12;
        this.rootView = rootView;
        this.upSellRecycler = upSellRecycler;
        this.header = header;
        this.proceedButton = proceedButton;
        this.finalPrice = finalPrice;
    }

    /**
     * Kind 13: the leading CardView goes into upSellRecycler, which is what getCardRoot returns
     * for this kind.
     */
    public CourseUpsellDialogBinding(CardView upSellRecycler, LinearLayout rootView, ImageView header,
            CardView proceedButton, TextView finalPrice) {
        kind = 13;
        this.upSellRecycler = upSellRecycler;
        this.rootView = rootView;
        this.header = header;
        this.proceedButton = proceedButton;
        this.finalPrice = finalPrice;
    }

    public CourseUpsellDialogBinding(LinearLayout rootView, Toolbar header, LinearLayout proceedButton,
            RecyclerView upSellRecycler, TextView finalPrice) {
        kind = 2;
        this.rootView = rootView;
        this.header = header;
        this.proceedButton = proceedButton;
        this.upSellRecycler = upSellRecycler;
        this.finalPrice = finalPrice;
    }

    /**
     * Kind 8: the first argument, a RelativeLayout, goes into finalPrice, and the third, a
     * LinearLayout, becomes rootView. See getRelativeRoot.
     */
    public CourseUpsellDialogBinding(RelativeLayout finalPrice, NestedScrollView header, LinearLayout rootView,
            SwipeRefreshLayout proceedButton, RecyclerView upSellRecycler) {
        kind = 8;
        this.finalPrice = finalPrice;
        this.header = header;
        this.rootView = rootView;
        this.proceedButton = proceedButton;
        this.upSellRecycler = upSellRecycler;
    }
}
