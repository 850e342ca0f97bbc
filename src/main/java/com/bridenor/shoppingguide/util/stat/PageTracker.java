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
     * 分页（Tab）页面：序号、名称、id
     */
    public static void trackPage(Context context, String index, String type, String pageName, String pageId) {
        LogUtil.log("PageTracker-page->" + index + " " + type + " " + pageName + " " + pageId);
    }
}
