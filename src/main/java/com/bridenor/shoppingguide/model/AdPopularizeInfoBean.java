/*
 * Popup display rules plus a server time, with getters only, so this class never changes them
 * after they are filled.
 */
package com.bridenor.shoppingguide.model;

/**
 * 活动弹窗的规则：close_after 1 按天、4 按间隔（pop_interval 秒）、其余每次启动；content_source 1 取第一个、2 随机
 */
public class AdPopularizeInfoBean {
    private long server_time;
    private int emptyList;
    private int close_btn;
    private int close_after;
    /**
     * Seconds between showings when close_after is 4; for example, 3600 allows the popup at most
     * once per hour.
     */
    private long pop_interval;
    private int content_source;
    private int img_width;
    private int img_height;

    public long getServer_time() {
        return server_time;
    }

    public int getEmptyList() {
        return emptyList;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public int getClose_after() {
        return close_after;
    }

    public long getPop_interval() {
        return pop_interval;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }
}
