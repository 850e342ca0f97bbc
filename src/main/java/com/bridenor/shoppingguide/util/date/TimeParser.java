/*
 * Parses a fixed-format timestamp string into epoch seconds.
 */
package com.bridenor.shoppingguide.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间字符串解析
 */
public class TimeParser {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为秒；格式不对时抛出 IllegalArgumentException
     */
    public static long parseTime(String time) {
        try {
            // Parsed in the device's default time zone; dividing milliseconds by 1000 drops the
            // sub-second part. SimpleDateFormat is lenient by default, so out-of-range fields roll
            // over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("time: " + time, e);
        }
    }
}
