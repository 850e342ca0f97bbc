/*
 * Sets a view's background alpha from the scroll offset y, rising linearly over 100dp and capped
 * at 255. For example at density 3 the distance is 300 px, so y = 150 gives 255 × 0.5 = 127.5,
 * truncated to 127.
 */
package com.bridenor.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * 随滚动渐显标题栏背景：滚动 0 到 100dp 之间背景由透明变为不透明
 */
public class ScrollFadeHelper {
    private static final int FADE_DISTANCE_DP = 100;

    public static void updateOnScroll(Context context, int y, int oldy, View view) {
        float distance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        int alpha = (int) (255 * Math.min(1f, y / distance));
        // mutate() keeps the alpha change from spreading to other views that share the drawable's
        // state.
        view.getBackground().mutate().setAlpha(alpha);
    }
}
