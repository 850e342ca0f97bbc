/*
 * Prepares share text from the server for display. Null comes back as an empty string, so callers
 * need no null check.
 */
package com.bridenor.shoppingguide.page.detail.util;

/**
 * 分享文案
 */
public class ShareTextUtil {

    /**
     * 接口文案中的换行写作"\n"两个字符，换成真正的换行
     */
    public static String convertText(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
