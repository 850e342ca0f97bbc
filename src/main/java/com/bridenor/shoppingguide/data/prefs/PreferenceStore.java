/*
 * Saves a string under home_state in the private preference_store file, replacing any earlier
 * value; apply writes asynchronously and needs the application Context set.
 */
package com.bridenor.shoppingguide.data.prefs;

import android.content.Context;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 首页状态（首页视图销毁时存 "-1"）
 */
public class PreferenceStore {

    public static void save(String value) {
        ShoppingGuideApp.getContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE)
                .edit().putString("home_state", value).apply();
    }
}
