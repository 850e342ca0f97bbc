/*
 * Helpers for activity timing: getStatus and isOverInterval compare second-based timestamps,
 * formatRemaining breaks seconds into day/hour/minute text, and the date methods format
 * millisecond instants in the default locale and zone.
 */
package com.bridenor.shoppingguide.util.format;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活动时间状态与时间显示（时间单位：秒，getMonth/getDay 为毫秒）
 */
public class CouponTimeStatus {

    /**
     * @return 0 未开始，1 进行中，2 已结束
     */
    public static int getStatus(long startTime, long now, long endTime) {
        if (now < startTime) {
            return 0;
        }
        // Both bounds are inclusive: now equal to startTime or to endTime counts as running.
        return now <= endTime ? 1 : 2;
    }

    /**
     * 距上次（lastTime）是否已过了间隔 interval（均为秒）
     */
    public static boolean isOverInterval(long lastTime, long now, long interval) {
        return now - lastTime >= interval;
    }

    /**
     * 剩余时间："1天2小时"、"2小时5分"、"5分钟"
     */
    public static String formatRemaining(long seconds) {
        // Example: 93900 s is 1 day with 7500 s left, i.e. 2 hours and 5 minutes; since days > 0
        // the result is 1天2小时 and the minutes are dropped.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        // seconds % 3600 equals the remainder after days and hours, because a day is a whole
        // number of hours.
        long minutes = seconds % 3600 / 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        // Anything under a minute gives 0分钟.
        return minutes + "分钟";
    }

    public static String getMonth(long millis) {
        // A new formatter per call avoids sharing one SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("M").format(new Date(millis));
    }

    public static String getDay(long millis) {
        return new SimpleDateFormat("d").format(new Date(millis));
    }

    public static long hoursToSeconds(int hours) {
        // The 3600L literal makes the product long, so large hour counts do not overflow int.
        return hours * 3600L;
    }

    /**
     * 时间显示 "yyyy-MM-dd HH:mm:ss"（毫秒）
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
