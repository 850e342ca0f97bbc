/*
 * Logs analytics events and builds their property sets and event paths.
 */
package com.bridenor.shoppingguide.util.stat.track.event;

import android.content.Context;

import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

/**
 * 事件统计（统计服务不在此重建：只记日志）
 */
public class EventTracker {

    public static void onEvent(Context context, String eventType, String eventName, String pageId, String pageType, Properties properties) {
        // The properties are added through string concatenation, so a null set shows as null.
        LogUtil.log("EventTracker-" + eventType + "->" + pageId + "/" + eventName + " " + pageType + " " + properties);
    }

    /**
     * 事件属性加上跳转类型和跳转值
     */
    public static Properties addJumpProperties(Properties properties, JumpBean jumpBean) {
        // Both values are stored as strings, and a null jump value becomes the text null. The same
        // object is changed and returned, so calls can be chained.
        properties.put("jump_type", jumpBean.getJump_type() + "");
        properties.put("jump_value", "" + jumpBean.getJump_value());
        return properties;
    }

    /**
     * 事件路径 "父级/子级"；isRoot 时只取子级，空的一级省略
     */
    public static String buildStatPath(boolean isRoot, String parent, String child) {
        // Examples: (false, home, list) gives home/list; (true, home, list) gives list; (false,
        // empty, list) gives list; (false, home, null) gives home.
        if (isRoot || parent == null || parent.isEmpty()) {
            return child;
        }
        return child == null || child.isEmpty() ? parent : parent + "/" + child;
    }
}
