/*
 * Coupon flow helpers: the auth check returns LoginUtil.isTbAuthorized, startAuth and the click
 * report only write logs, and openCoupon opens the coupon link in WebViewNativeActivity.
 */
package com.bridenor.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;

/**
 * 领券：购物平台的授权与领券SDK不在此重建，授权视为已完成，领券链接在应用内网页打开
 */
public class CouponUtil {

    public interface Callback {
        void onAuthorized();
    }

    /**
     * @return true 已授权，调用方直接继续；否则授权完成后回调 callback
     */
    public static boolean checkAuth(Activity activity, Callback callback) {
        // The result comes straight from LoginUtil.isTbAuthorized.
        return LoginUtil.isTbAuthorized(activity);
    }

    public static void startAuth(Activity activity) {
        LogUtil.log("CouponUtil-startAuth->授权服务不在此重建");
    }

    /**
     * 领券点击上报（只记日志）
     */
    public static void reportCouponClick(int channel, String goodsId, Activity activity) {
        LogUtil.log("CouponUtil-coupon_click->" + channel + " " + goodsId);
    }

    public static void openCoupon(Activity activity, String url, int timeout) {
        Intent intent = new Intent(activity, WebViewNativeActivity.class);
        // The link travels in the extra intent_webview_address, so the receiving screen has to
        // read it under that same key.
        intent.putExtra("intent_webview_address", url);
        activity.startActivity(intent);
    }
}
