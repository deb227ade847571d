package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

/**
 * Stands in for Material's package-private CalendarItemStyle: the style of one kind of day cell,
 * created from a style resource (create(context, styleResId), which rejects 0) with the cell's insets.
 */
public final class CalendarDayStyle {
    private static final int[] INSET_ATTRS = {
            android.R.attr.insetLeft, android.R.attr.insetTop, android.R.attr.insetRight, android.R.attr.insetBottom};

    public final int styleResId;
    public final Rect insets;

    private CalendarDayStyle(int styleResId, Rect insets) {
        this.styleResId = styleResId;
        this.insets = insets;
    }

    public static CalendarDayStyle create(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray attributes = context.obtainStyledAttributes(styleResId, INSET_ATTRS);
        try {
            Rect insets = new Rect(attributes.getDimensionPixelOffset(0, 0), attributes.getDimensionPixelOffset(1, 0),
                    attributes.getDimensionPixelOffset(2, 0), attributes.getDimensionPixelOffset(3, 0));
            return new CalendarDayStyle(styleResId, insets);
        } finally {
            attributes.recycle();
        }
    }
}
