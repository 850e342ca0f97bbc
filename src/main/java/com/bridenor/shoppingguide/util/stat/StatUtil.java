/*
 * Logs each goods view as one line with its route and goods id.
 */
package com.bridenor.shoppingguide.util.stat;

import android.content.Context;

import com.bridenor.shoppingguide.util.common.LogUtil;

/**
 * 商品统计（统计服务不在此重建：只记日志）
 */
public class StatUtil {

    public static void trackGoodsView(Context context, String route, String goodsId) {
        LogUtil.log("StatUtil-goods_view->" + route + " " + goodsId);
    }
}
