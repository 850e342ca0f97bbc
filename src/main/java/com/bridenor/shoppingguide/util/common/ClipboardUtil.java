/*
 * Reads and writes plain text on the system clipboard, fetching the ClipboardManager through the
 * application context on each call.
 */
package com.bridenor.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 系统剪贴板
 */
public class ClipboardUtil {

    private static ClipboardManager manager() {
        return (ClipboardManager) ShoppingGuideApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void setText(String text) {
        // The clip label is "text"; getText reads only the content, not the label.
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * @return 剪贴板的文字；没有时为null
     */
    public static String getText() {
        ClipData clip = manager().getPrimaryClip();
        // Each check guards the next: no clip, no items, or a first item without text (for example
        // a URI) all give null. Only the first item is ever read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
