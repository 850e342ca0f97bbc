/*
 * Converts between dp and px and reads screen size and status bar height, all from the system
 * Resources, so no Context is passed around.
 */
package com.bridenor.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 屏幕尺寸工具：不需要Context，读系统的显示参数
 */
public class DensityUtil {

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds half up for positive values, e.g. 10dp at density
        // 2.75 is 27.5, which becomes 28 px.
        return (int) (dp * getDensity() + 0.5);
    }

    /**
     * px转dp，四舍五入
     */
    public static int px2dip(int px) {
        // Example: 100 px at density 3 is 33.3, which becomes 33 dp.
        return (int) (px / getDensity() + 0.5);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（系统资源 status_bar_height）
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and 0 is returned then.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 商品主图高度：主图为正方形，与屏幕同宽
     */
    public static int getPicHeight() {
        // Same value as getScreenWidth, since a square picture's height equals its width.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
