/*
 * Appends a square size suffix to alicdn.com image URLs and returns null and other URLs unchanged.
 */
package com.dtk.lib_base.utinity;

/**
 * 商品图地址：淘宝图片服务器的图按尺寸取缩略图
 */
public class ImageUrlUtil {
    /**
     * 列表里商品图的边长（像素）
     */
    public static final int DEFAULT_SIZE = 310;

    public static String buildUrl(String url, int size) {
        if (url != null && url.contains("alicdn.com")) {
            // With size 310, x.jpg becomes x.jpg_310x310.jpg.
            return url + "_" + size + "x" + size + ".jpg";
        }
        return url;
    }
}
