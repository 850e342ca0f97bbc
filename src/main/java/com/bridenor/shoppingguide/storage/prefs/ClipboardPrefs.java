/*
 * Keeps a single remembered text under one key in its own preferences file. save overwrites it,
 * getSaved returns it or an empty string, and clear removes the key.
 */
package com.bridenor.shoppingguide.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 应用自己复制过的口令，剪贴板检测时不再提示它
 */
public class ClipboardPrefs {

    private static SharedPreferences prefs() {
        return ShoppingGuideApp.getContext().getSharedPreferences("clipboard_prefs", Context.MODE_PRIVATE);
    }

    public static void save(String text) {
        prefs().edit().putString("saved", text).apply();
    }

    public static String getSaved() {
        // After clear, this returns the empty default again.
        return prefs().getString("saved", "");
    }

    public static void clear() {
        prefs().edit().remove("saved").apply();
    }
}
