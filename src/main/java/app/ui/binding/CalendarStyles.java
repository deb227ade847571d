/*
 * Holds up to eight references in shared Object fields, and the int variant records which
 * constructor filled them. The six view constructors each store their arguments into the same
 * fields in their own order. The Context constructor instead reads the material calendar theme
 * attributes and stores seven CalendarDayStyle results plus a Paint. Callers must cast each field
 * back to the type that the chosen constructor stored, and getRoot casts headerStyle to
 * LinearLayout in every case.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import attrs.Styleables;
import com.appx.core.view.WebViewPlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.speedycurrent.speedycurrentaffairs2019.R;
import resources.AttributeResolver;
import resources.ColorResources;
import toolbar.StateHolder;

public final class CalendarStyles {
    /**
     * Each constructor sets its own value, from 0 to 6, and only getRoot reads it.
     */
    public final int variant;
    /**
     * In the Context constructor this field and the next six get CalendarDayStyle objects. In the
     * other constructors they hold whatever view types that constructor takes, so a field's name
     * does not tell what it holds.
     */
    public final Object dayStyle;
    public final Object yearStyle;
    public final Object selectedDayStyle;
    public final Object todayStyle;
    public final Object rangeStyle;
    public final Object invalidDayStyle;
    public final Object headerStyle;
    /**
     * Holds a Paint filled with the range fill color for the Context constructor. Otherwise it
     * holds a Button, RecyclerView, EditText or StateHolder, depending on the constructor.
     */
    public final Object paint;

    /**
     * Variant 5: the three cards go to dayStyle, selectedDayStyle and headerStyle, the image goes
     * to todayStyle and the button goes to paint.
     */
    public CalendarStyles(CardView cardView, CardView cardView2, TextView textView, TextView textView2, ImageView imageView, CardView cardView3, TextView textView3, Button button) {
        this.variant = 5;
        this.dayStyle = cardView;
        this.selectedDayStyle = cardView2;
        this.rangeStyle = textView;
        this.invalidDayStyle = textView2;
        this.todayStyle = imageView;
        this.headerStyle = cardView3;
        this.yearStyle = textView3;
        this.paint = button;
    }

    /**
     * Every branch returns headerStyle cast to LinearLayout, so the variant does not change the
     * result. In variants 0 to 4, headerStyle is the LinearLayout argument.
     */
    public final LinearLayout getRoot() {
        switch (variant) {
            case 1:
                return (LinearLayout) headerStyle;
            case 2:
                return (LinearLayout) headerStyle;
            default:
                return (LinearLayout) headerStyle;
        }
    }

    /**
     * Variant 4: the scroll view goes to dayStyle, and the two RecyclerViews go to yearStyle and
     * paint.
     */
    public CalendarStyles(NestedScrollView nestedScrollView, TextView textView, RecyclerView recyclerView, ImageView imageView, TextView textView2, LinearLayout linearLayout, TextView textView3,
            RecyclerView recyclerView2) {
        this.variant = 4;
        this.dayStyle = nestedScrollView;
        this.rangeStyle = textView;
        this.yearStyle = recyclerView;
        this.selectedDayStyle = imageView;
        this.invalidDayStyle = textView2;
        this.headerStyle = linearLayout;
        this.todayStyle = textView3;
        this.paint = recyclerView2;
    }

    /**
     * Variant 2: the outer LinearLayout becomes headerStyle, and the EditText and RecyclerView go
     * to paint and yearStyle.
     */
    public CalendarStyles(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, FrameLayout frameLayout2, EditText editText,
            RecyclerView recyclerView) {
        this.variant = 2;
        this.headerStyle = linearLayout;
        this.selectedDayStyle = frameLayout;
        this.dayStyle = imageView;
        this.todayStyle = linearLayout2;
        this.rangeStyle = textView;
        this.invalidDayStyle = frameLayout2;
        this.paint = editText;
        this.yearStyle = recyclerView;
    }

    /**
     * Variant 3 keeps a StateHolder in paint and the WebViewPlayerView in yearStyle.
     */
    public CalendarStyles(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, Button button, TextView textView, StateHolder stateHolder,
            WebViewPlayerView webViewPlayerView) {
        this.variant = 3;
        this.headerStyle = linearLayout;
        this.selectedDayStyle = imageView;
        this.todayStyle = imageView2;
        this.dayStyle = relativeLayout;
        this.invalidDayStyle = button;
        this.rangeStyle = textView;
        this.paint = stateHolder;
        this.yearStyle = webViewPlayerView;
    }

    /**
     * Variant 0: the FloatingActionButton goes to todayStyle and the StateHolder goes to paint.
     */
    public CalendarStyles(RelativeLayout relativeLayout, FrameLayout frameLayout, FloatingActionButton floatingActionButton, TextView textView, LinearLayout linearLayout, TextView textView2,
            RecyclerView recyclerView, StateHolder stateHolder) {
        this.variant = 0;
        this.dayStyle = relativeLayout;
        this.selectedDayStyle = frameLayout;
        this.todayStyle = floatingActionButton;
        this.rangeStyle = textView;
        this.headerStyle = linearLayout;
        this.invalidDayStyle = textView2;
        this.yearStyle = recyclerView;
        this.paint = stateHolder;
    }

    /**
     * Variant 1: the ProgressBar sits in todayStyle and the SwipeRefreshLayout sits in
     * invalidDayStyle.
     */
    public CalendarStyles(LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            TextView textView, StateHolder stateHolder) {
        this.variant = 1;
        this.headerStyle = linearLayout;
        this.dayStyle = relativeLayout;
        this.selectedDayStyle = imageView;
        this.todayStyle = progressBar;
        this.yearStyle = recyclerView;
        this.invalidDayStyle = swipeRefreshLayout;
        this.rangeStyle = textView;
        this.paint = stateHolder;
    }

    /**
     * Passes the value resolved for materialCalendarStyle, looked up together with the
     * MaterialCalendar class name, to obtainStyledAttributes with the MATERIAL_CALENDAR styleable.
     */
    public CalendarStyles(Context context) {
        this.variant = 6;
        TypedArray typedArray = context.obtainStyledAttributes(AttributeResolver.resolve(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), Styleables.MATERIAL_CALENDAR);
        // Each style comes from a resource id at its styleable index (named: this build orders the
        // indices unlike the library's own R). getResourceId returns 0 when the attribute is unset,
        // and that 0 is passed on to CalendarDayStyle.create unchanged.
        this.dayStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        // The field-to-attribute pairing does not follow the field names: yearStyle takes
        // dayInvalidStyle, and further down the three year attributes go into rangeStyle,
        // invalidDayStyle and headerStyle.
        this.yearStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.selectedDayStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // The fill color is read here, before the array is recycled, and is applied to the Paint
        // further down.
        ColorStateList colorStateList = ColorResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendar_rangeFillColor);
        this.rangeStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.invalidDayStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.headerStyle = com.google.android.material.datepicker.CalendarDayStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        // The Paint takes only the default color of the range fill list, so any state-specific
        // colors in that list are not used.
        this.paint = new Paint();
        ((Paint) this.paint).setColor(colorStateList.getDefaultColor());
        // Recycled last, after every attribute and the fill color have been read, because a
        // TypedArray must not be used after recycle().
        typedArray.recycle();
    }
}
