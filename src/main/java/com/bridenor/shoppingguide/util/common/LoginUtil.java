package com.bridenor.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.bridenor.shoppingguide.storage.prefs.AppPrefs;

/**
 * 登录状态
 */
public class LoginUtil {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(AppPrefs.getUserPhone());
    }

    /**
     * 淘宝授权（授权SDK不在此重建：视为已授权，领券链接在应用内网页打开）
     */
    public static boolean isTbAuthorized(Context context) {
        return true;
    }
}
