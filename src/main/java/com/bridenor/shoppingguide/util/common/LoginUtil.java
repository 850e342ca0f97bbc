/*
 * Answers login, member-entry and coupon-authorization questions and reports the version code and
 * channel. Login state and user id both derive from the stored phone number, so an empty stored
 * phone means logged out.
 */
package com.bridenor.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bridenor.shoppingguide.ShoppingGuideApp;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;

/**
 * 登录状态
 */
public class LoginUtil {
    /**
     * 渠道号：本构建只有一个渠道
     */
    private static final String CHANNEL = "official";

    public static boolean isLogin(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so both mean logged out.
        return !TextUtils.isEmpty(AppPrefs.getUserPhone());
    }

    /**
     * 用户标识：登录用户的手机号，未登录时为空
     */
    public static String getUserId() {
        return AppPrefs.getUserPhone();
    }

    /**
     * 积分（会员）入口是否开启：服务端总开关，保存在偏好设置
     */
    public static boolean isMemberEntryOpen(Context context) {
        // Only the stored value 1 opens the entry; any other value keeps it closed.
        return AppPrefs.getMainSwitch() == 1;
    }

    public static int getVersionCode() {
        Context context = ShoppingGuideApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package lookup fails.
            return 0;
        }
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * 淘宝授权（授权SDK不在此重建：视为已授权，领券链接在应用内网页打开）
     */
    public static boolean isTbAuthorized(Context context) {
        // Always true, which makes CouponUtil.checkAuth let every caller continue directly.
        return true;
    }
}
