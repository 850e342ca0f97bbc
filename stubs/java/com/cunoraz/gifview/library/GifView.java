package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replaces com.cunoraz:gifview (no registry serves it): a view that plays a GIF resource in a
 * loop, frame by frame through android.graphics.Movie, at the GIF's own size.
 */
public class GifView extends View {
    private Movie movie;
    private long startTime;

    public GifView(Context context, AttributeSet attrs) {
        // Unlike the library, which reads its gif attribute from XML here, this stub shows nothing
        // until setGifResource is called.
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        startTime = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
        movie.draw(canvas, 0, 0);
        // more than one frame: keep playing
        if (duration > 0) {
            invalidate();
        }
    }
}
