/*
 * Holds the widgets of three different profile-style layouts in twelve shared fields, with one
 * constructor per layout. There is no variant field, so nothing in an instance records which
 * constructor built it, and code that casts a field must know the source layout. Each field takes
 * the common supertype of what the constructors pass, such as View or ViewGroup.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileLayoutBinding {
    public final LinearLayout mainLayout;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Holds a CircleImageView from the first constructor and a Button from the other two.
     */
    public final View actionView;
    public final ImageView imageView;
    public final TextView thirdText;
    public final LinearLayout secondLayout;
    /**
     * This is the outermost container only for the ScrollView and ConstraintLayout constructors.
     * The LinearLayout constructor stores an ImageView here and keeps its root in mainLayout.
     */
    public final View topView;
    public final ViewGroup container;
    public final View contentView;
    public final View secondaryContentView;
    public final View bottomView;

    /**
     * The root ScrollView goes to topView, not mainLayout, and mainLayout receives the inner
     * LinearLayout.
     */
    public ProfileLayoutBinding(ScrollView scrollView, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, ImageView imageView,
                                TextView textView2, TextView textView3, LinearLayout linearLayout2, CircleImageView circleImageView, FrameLayout frameLayout2, EditText editText) {
        this.topView = scrollView;
        this.container = frameLayout;
        this.secondaryContentView = recyclerView;
        this.mainLayout = linearLayout;
        this.firstText = textView;
        this.imageView = imageView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.secondLayout = linearLayout2;
        this.actionView = circleImageView;
        this.bottomView = frameLayout2;
        this.contentView = editText;
    }

    public ProfileLayoutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, Button button, ImageView imageView, TextView textView3, LinearLayout linearLayout2, ImageView imageView2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView4, Button button2) {
        this.mainLayout = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.actionView = button;
        this.imageView = imageView;
        this.thirdText = textView3;
        this.secondLayout = linearLayout2;
        this.topView = imageView2;
        this.container = linearLayout3;
        this.contentView = recyclerView;
        this.secondaryContentView = textView4;
        this.bottomView = button2;
    }

    /**
     * Follows the first constructor's pattern: the ConstraintLayout root is kept in topView, and
     * the two EditTexts are split between contentView and secondaryContentView.
     */
    public ProfileLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, EditText editText, ImageView imageView, EditText editText2, TextView textView2, LinearLayout linearLayout3, TextView textView3, Button button, Button button2) {
        this.topView = constraintLayout;
        this.mainLayout = linearLayout;
        this.firstText = textView;
        this.secondLayout = linearLayout2;
        this.contentView = editText;
        this.imageView = imageView;
        this.secondaryContentView = editText2;
        this.secondText = textView2;
        this.container = linearLayout3;
        this.thirdText = textView3;
        this.actionView = button;
        this.bottomView = button2;
    }
}
