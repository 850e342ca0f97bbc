/*
 * Writes messages under one shared tag at four levels, where log and debug both use the debug
 * level.
 */
package com.bridenor.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        // Concatenating with "" turns a null message into the text null, so Log never receives
        // null.
        Log.d(TAG, "" + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, "" + msg);
    }
}
