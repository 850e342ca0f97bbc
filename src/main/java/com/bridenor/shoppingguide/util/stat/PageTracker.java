/*
 * Records page views, tab views and coupon-buy clicks as log lines.
 */
package com.bridenor.shoppingguide.util.stat;

import android.content.Context;

import com.bridenor.shoppingguide.util.common.LogUtil;

/**
 * 页面统计（统计服务不在此重建：只记日志）
 */
public class PageTracker {

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("PageTracker-page->" + pageName);
    }

    /**
     * 分页（Tab）统计：第几页、页面名称和id
     */
    public static void trackPage(Context context, String index, String parent, String name, String id) {
        // Fields are joined with single spaces, so a null value shows as the text null.
        LogUtil.log("PageTracker-tab->" + index + " " + parent + " " + name + " " + id);
    }

    /**
     * 领券购买点击
     */
    public static void trackCouponBuy(Context context, String goodsId, String couponValue) {
        // Each click is logged with the goods id followed by the coupon value.
        LogUtil.log("PageTracker-coupon_buy->" + goodsId + " " + couponValue);
    }
}
