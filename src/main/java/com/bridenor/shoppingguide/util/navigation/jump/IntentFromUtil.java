/*
 * Builds the source tag that is passed when a page is opened.
 */
package com.bridenor.shoppingguide.util.navigation.jump;

import android.text.TextUtils;

import java.util.List;

/**
 * 打开页面时带上的来源标记
 */
public class IntentFromUtil {

    /**
     * 来源各级以"_"连接，如 home_goods_list_3
     */
    public static String buildFromStr(List<String> nodes) {
        // Nodes are joined in list order, so an empty list gives an empty string.
        return TextUtils.join("_", nodes);
    }
}
