// Stand-in for the islamkhsh card slider (com.github.islamkhsh:cardslider), not served here:
// a horizontal pager of cards where the neighbouring cards peek in at the sides.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 pager;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(1);
        int peek = Math.round(24 * context.getResources().getDisplayMetrics().density);
        RecyclerView cards = (RecyclerView) pager.getChildAt(0);
        cards.setPadding(peek, 0, peek, 0);
        cards.setClipToPadding(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The adapter makes one card per page. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}
