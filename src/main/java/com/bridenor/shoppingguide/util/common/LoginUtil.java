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
}
