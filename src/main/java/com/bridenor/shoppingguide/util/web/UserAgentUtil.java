package com.bridenor.shoppingguide.util.web;

import com.bridenor.shoppingguide.util.common.LoginUtil;

/**
 * 网页的 UserAgent：在系统的之后加上应用标识，网页据此识别在应用内打开
 */
public class UserAgentUtil {

    /**
     * Appends a space, the app tag and the current version code to the system user agent; for
     * example, version 12 ends the string with /12.
     */
    public static String buildUserAgent(String userAgent) {
        return userAgent + " ShoppingGuide/" + LoginUtil.getVersionCode();
    }
}
