/*
 * Tells whether text has nothing but whitespace.
 */
package com.bridenor.shoppingguide.util.common;

import android.text.TextUtils;

/**
 * 文字判断
 */
public class StringUtil {

    /**
     * 剪贴板文字不需要处理：null 或只有空白
     */
    public static boolean shouldIgnore(String text) {
        // trim() removes every character up to and including space, so tabs and newlines also
        // count as blank.
        return text == null || TextUtils.isEmpty(text.trim());
    }
}
