/*
 * Holds one process-wide offset in seconds between the server and device clocks. Until
 * setServerTime runs the offset is 0, so getServerTime returns plain device time.
 */
package com.bridenor.shoppingguide.util;

/**
 * 服务器时间（秒）：接口返回的服务器时间减本机时间的差，加到本机时间上
 */
public class ServerTimeUtil {
    private static long offsetSeconds;

    public static void setServerTime(long serverTime) {
        // Example: server 1000 with device 990 gives offset 10; when the device later reads 995,
        // getServerTime returns 1005.
        offsetSeconds = serverTime - System.currentTimeMillis() / 1000;
    }

    public static long getServerTime() {
        return System.currentTimeMillis() / 1000 + offsetSeconds;
    }
}
