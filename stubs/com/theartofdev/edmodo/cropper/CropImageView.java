// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served here:
// shows the picked image with a crop window the user drags (inside: move; near a corner: resize).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** When the guidelines (rule of thirds) are drawn in the crop window. */
    public enum Guidelines {
        /**
         * Only ON exists here, so guidelines always show; the library's enum also has OFF and
         * ON_TOUCH.
         */
        ON
    }

    /**
     * Fixed in raw pixels here, while the library takes the minimum crop window size from its
     * options.
     */
    private static final float MIN_SIZE = 48f;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private final RectF window = new RectF();
    private final float touchRadius;
    private Bitmap bitmap;
    private CropImageOptions options = new CropImageOptions();
    private int dragCorner = -1;
    private boolean moving;
    private float lastX;
    private float lastY;

    /**
     * Only this code constructor exists, so unlike the library's view this one cannot be inflated
     * from a layout.
     */
    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        touchRadius = 24f * context.getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3f);
        guide.setStyle(Paint.Style.STROKE);
        guide.setColor(0xAAFFFFFF);
        guide.setStrokeWidth(1f);
        shade.setColor(0x88000000);
    }

    void setImage(Bitmap source, CropImageOptions cropOptions) {
        bitmap = source;
        options = cropOptions;
        setImageBitmap(source);
        window.setEmpty();
        requestLayout();
    }

    /** The image area on screen. */
    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    /** Starts with the whole image, or its largest centred square when the options fix the ratio. */
    private void resetWindow() {
        RectF bounds = imageBounds();
        window.set(bounds);
        if (options.fixAspectRatio) {
            float side = Math.min(bounds.width(), bounds.height());
            window.set(bounds.centerX() - side / 2, bounds.centerY() - side / 2,
                    bounds.centerX() + side / 2, bounds.centerY() + side / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        if (window.isEmpty()) {
            resetWindow();
        }
        canvas.drawRect(0, 0, getWidth(), window.top, shade);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
        canvas.drawRect(window, border);
        if (options.guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, guide);
                canvas.drawLine(window.left, y, window.right, y, guide);
            }
        }
    }

    /**
     * Only the corners and the inside of the window respond here; the library also lets each edge
     * be dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || window.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                moving = dragCorner < 0 && window.contains(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                RectF bounds = imageBounds();
                if (moving) {
                    float dx = Math.max(bounds.left - window.left, Math.min(x - lastX, bounds.right - window.right));
                    float dy = Math.max(bounds.top - window.top, Math.min(y - lastY, bounds.bottom - window.bottom));
                    window.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resize(Math.max(bounds.left, Math.min(x, bounds.right)), Math.max(bounds.top, Math.min(y, bounds.bottom)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                moving = false;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays put. */
    private void resize(float x, float y) {
        float fixedX = dragCorner == 0 || dragCorner == 3 ? window.right : window.left;
        float fixedY = dragCorner == 0 || dragCorner == 1 ? window.bottom : window.top;
        float width = Math.max(MIN_SIZE, Math.abs(x - fixedX));
        float height = Math.max(MIN_SIZE, Math.abs(y - fixedY));
        // A fixed ratio is always square here, while the library uses the options' aspectRatioX
        // and aspectRatioY.
        if (options.fixAspectRatio) {
            width = Math.min(width, height);
            height = width;
        }
        float left = x < fixedX ? fixedX - width : fixedX;
        float top = y < fixedY ? fixedY - height : fixedY;
        window.set(left, top, left + width, top + height);
    }

    /** The part of the image inside the crop window, at the image's own resolution. */
    Bitmap getCroppedImage() {
        Matrix toBitmap = new Matrix();
        RectF area;
        if (getWidth() > 0 && getImageMatrix().invert(toBitmap)) {
            if (window.isEmpty()) {
                resetWindow();
            }
            area = new RectF(window);
            area.offset(-getPaddingLeft(), -getPaddingTop());
            toBitmap.mapRect(area);
        } else {
            // Not laid out yet: the starting window, in the image's own pixels.
            float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            area = options.fixAspectRatio
                    ? new RectF((bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
                            (bitmap.getWidth() + side) / 2, (bitmap.getHeight() + side) / 2)
                    : new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(bitmap.getWidth(), Math.round(area.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
