/*
 * Turns each ad action code into a single log line through LogUtil.
 */
package com.bridenor.shoppingguide.storage.prefs;

import com.bridenor.shoppingguide.util.common.LogUtil;

/**
 * 广告统计（统计服务不在此重建：只记日志）
 */
public class AdStatistics {

    /**
     * @param action 1 关闭广告
     */
    public static void report(int action) {
        LogUtil.log("AdStatistics-report->" + action);
    }
}
