/*
 * Gson-filled brand entry. end_time is compared with server time to drive the list countdown, and
 * id is passed to the detail page.
 */
package com.bridenor.shoppingguide.page.brand.bean;

/**
 * 品牌：logo、名称、优惠说明、特卖结束时间（秒）
 */
public class BrandBean {
    private String id;
    private String name;
    private String logo;
    private String desc;
    private long end_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public long getEnd_time() {
        return end_time;
    }
}
