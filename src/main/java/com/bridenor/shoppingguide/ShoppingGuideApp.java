/*
 * Keeps the application Context in a static field so classes without a Context of their own, such
 * as DbHelper and PreferenceStore, can reach it.
 */
package com.bridenor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用：保存全局Context，供不带Context的工具类（偏好、Toast）使用
 */
public class ShoppingGuideApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until this runs, so getContext callers must run after the application is
        // created.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
