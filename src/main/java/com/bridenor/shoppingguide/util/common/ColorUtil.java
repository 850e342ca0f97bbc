/*
 * Parses a color string, falling back to a color resource when parsing fails.
 */
package com.bridenor.shoppingguide.util.common;

import android.content.Context;
import android.graphics.Color;

/**
 * 颜色字符串解析
 */
public class ColorUtil {

    /**
     * 解析 #RRGGBB 等颜色字符串，为空或不合法时取默认颜色资源
     */
    public static int parseColor(Context context, int defaultColorRes, String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return context.getResources().getColor(defaultColorRes);
        }
    }
}
