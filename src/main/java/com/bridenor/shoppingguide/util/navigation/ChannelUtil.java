/*
 * Maps a goods origin string to a channel type.
 */
package com.bridenor.shoppingguide.util.navigation;

/**
 * 商品来源渠道
 */
public class ChannelUtil {

    /**
     * @return 0 本站商品（dtk），1 其他渠道
     */
    public static int getChannelType(String origin) {
        // Calling equals on the literal means a null origin also yields 1.
        return "dtk".equals(origin) ? 0 : 1;
    }
}
