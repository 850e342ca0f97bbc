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
     * 领券购买点击
     */
    public static void trackCouponBuy(Context context, String goodsId, String couponValue) {
        LogUtil.log("PageTracker-coupon_buy->" + goodsId + " " + couponValue);
    }

    /**
     * 分页中一页的统计：index 为第几页（从1起），name/id 为该页标题和标识
     */
    public static void trackPage(Context context, String index, String type, String name, String id) {
        LogUtil.log("PageTracker-page->" + index + " " + type + " " + name + " " + id);
    }
}
