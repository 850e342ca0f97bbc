package com.bridenor.shoppingguide.storage.prefs;

import android.content.Context;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 分享设置
 */
public class ShareConfigPrefs {

    /**
     * 分享邀请是否开启，1为开启
     */
    public static void setShareOpen(int shareOpen) {
        ShoppingGuideApp.getContext().getSharedPreferences("share_config", Context.MODE_PRIVATE).edit().putInt("share_open", shareOpen).apply();
    }
}
