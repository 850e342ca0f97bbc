/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.bridenor.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(ShoppingGuideApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
