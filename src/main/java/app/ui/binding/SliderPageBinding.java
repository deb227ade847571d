/*
 * Holds the widgets of two different page layouts in fourteen shared fields, with one constructor
 * each and no variant field. The first constructor stores nested binding objects alongside its
 * views. The second stores only views and keeps its ScrollView root in leadingElement. Callers
 * must know which constructor built the instance before casting a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import section.SectionBinding;

public final class SliderPageBinding {
    public final LinearLayout firstLayout;
    /**
     * Object because the first constructor stores a SectionBinding here rather than a view, while
     * the second stores the ScrollView root.
     */
    public final Object leadingElement;
    public final LinearLayout secondLayout;
    public final View firstContentView;
    public final TextView firstText;
    public final View secondContentView;
    public final LinearLayout thirdLayout;
    public final View thirdContentView;
    public final TextView secondText;
    public final View fourthContentView;
    /**
     * Also Object: it holds a SingleListBinding from the first constructor and an ImageView from
     * the second.
     */
    public final Object extraElement;
    /**
     * A RecyclerView or a Spinner depending on the constructor; both are ViewGroups.
     */
    public final ViewGroup adapterView;
    public final View fifthContentView;
    public final View footerView;

    public SliderPageBinding(LinearLayout linearLayout, SectionBinding sectionBinding, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, RelativeLayout relativeLayout, LinearLayout linearLayout3, RecyclerView recyclerView2, TextView textView2, SliderView sliderView, SingleListBinding navigationValue, RecyclerView recyclerView3, TextView textView3, TextView textView4) {
        this.firstLayout = linearLayout;
        this.leadingElement = sectionBinding;
        this.secondLayout = linearLayout2;
        this.firstContentView = recyclerView;
        this.firstText = textView;
        this.secondContentView = relativeLayout;
        this.thirdLayout = linearLayout3;
        this.thirdContentView = recyclerView2;
        this.secondText = textView2;
        this.fourthContentView = sliderView;
        this.extraElement = navigationValue;
        this.adapterView = recyclerView3;
        this.fifthContentView = textView3;
        this.footerView = textView4;
    }

    /**
     * The four EditTexts fill firstContentView through fourthContentView in parameter order, and
     * footerView gets the last LinearLayout.
     */
    public SliderPageBinding(ScrollView scrollView, TextView textView, TextView textView2, EditText editText, ImageView imageView, Spinner spinner, EditText editText2, CircleImageView circleImageView, EditText editText3, EditText editText4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.leadingElement = scrollView;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstContentView = editText;
        this.extraElement = imageView;
        this.adapterView = spinner;
        this.secondContentView = editText2;
        this.fifthContentView = circleImageView;
        this.thirdContentView = editText3;
        this.fourthContentView = editText4;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.footerView = linearLayout4;
    }
}
