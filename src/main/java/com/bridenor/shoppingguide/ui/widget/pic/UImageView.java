/*
 * Draws the image through a rounded-rectangle clip with a separate radius per corner. The setters
 * write x/y radius pairs into radii and request a redraw; onDraw rebuilds the clip path from the
 * current size each time and clips the normal image drawing to it.
 */
package com.bridenor.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可单独设置各个角圆角的ImageView
 */
public class UImageView extends ImageView {
    // 左上、右上、右下、左下，各一对x/y半径
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftTopRadius(int px) {
        // x and y get the same value, giving a circular corner; the bottom corners stay square
        // because no setter writes indices 4 to 7.
        radii[0] = radii[1] = px;
        invalidate();
    }

    public void setRightTopRadius(int px) {
        radii[2] = radii[3] = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so a size change is picked up without tracking onSizeChanged.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // save/restore limits the clip to the image drawing, leaving the canvas state as it was on
        // entry.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
