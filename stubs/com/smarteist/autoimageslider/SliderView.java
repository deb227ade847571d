// Stand-in for the smarteist auto image slider (com.smarteist:autoimageslider), not served here:
// a pager of slides with a row of indicator dots that moves on by itself every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.slider.IndicatorAnimation;
import app.slider.anim.SliderTransform;

public class SliderView extends FrameLayout {
    /** Auto-cycle directions: forward, backward, or forward then back at the ends. */
    private static final int DIRECTION_RIGHT = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager2 pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    private IndicatorAnimation indicatorAnimation;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0xFF888888;
    private int direction = DIRECTION_RIGHT;
    private boolean forward = true;
    private long scrollMillis = 2000L;
    private int scrollPosition;
    private float scrollOffset;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, scrollMillis);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        pager = new ViewPager2(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                scrollPosition = position;
                scrollOffset = offset;
                invalidate();
            }
        });
    }

    public void setSliderAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        scrollPosition = 0;
        scrollOffset = 0f;
        invalidate();
    }

    /**
     * Only WORM gets its own drawing in this stub; every other value draws the selected dot
     * sliding from position to position, whereas the library animates each kind differently.
     */
    public void setIndicatorAnimation(IndicatorAnimation animation) {
        indicatorAnimation = animation;
        invalidate();
    }

    /** The simple transformation is the pager's plain sideways slide, with no page transformer. */
    public void setSliderTransformAnimation(SliderTransform animation) {
        // The argument is ignored, so every transformation looks like the plain slide; the library
        // applies the chosen transformation to the pages.
        pager.setPageTransformer(null);
    }

    public void setAutoCycleDirection(int autoCycleDirection) {
        direction = autoCycleDirection;
        forward = autoCycleDirection != DIRECTION_LEFT;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollMillis = seconds * 1000L;
    }

    /** Starts the auto cycle: every scroll time the next slide is shown. */
    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollMillis);
    }

    private void showNext() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        if (direction == DIRECTION_BACK_AND_FORTH) {
            if (forward && current == count - 1) {
                forward = false;
            } else if (!forward && current == 0) {
                forward = true;
            }
            pager.setCurrentItem(forward ? current + 1 : current - 1, true);
        } else if (direction == DIRECTION_LEFT) {
            pager.setCurrentItem(current == 0 ? count - 1 : current - 1, true);
        } else {
            pager.setCurrentItem(current == count - 1 ? 0 : current + 1, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** Dots along the bottom; with the worm animation the selected dot stretches toward the next one. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) {
            return;
        }
        float radius = 3f * density;
        float gap = 10f * density;
        float startX = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() - 12f * density;
        dotPaint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * gap, y, radius, dotPaint);
        }
        dotPaint.setColor(selectedColor);
        float from = startX + scrollPosition * gap;
        if (indicatorAnimation == IndicatorAnimation.WORM && scrollPosition < count - 1) {
            float right = from + gap * Math.min(1f, scrollOffset * 2f);
            float left = from + gap * Math.max(0f, scrollOffset * 2f - 1f);
            canvas.drawRoundRect(new RectF(left - radius, y - radius, right + radius, y + radius), radius, radius, dotPaint);
        } else {
            canvas.drawCircle(from + gap * scrollOffset, y, radius, dotPaint);
        }
    }
}
