/*
 * Carries the integral text for the store header; PointStoreActivity passes "0" when no point info
 * is saved.
 */
package com.bridenor.shoppingguide.page.point.bean;

/**
 * 积分商城顶部信息
 */
public class PointStoreTopBean {
    private String pointNo;

    public PointStoreTopBean(String pointNo) {
        this.pointNo = pointNo;
    }

    public String getPointNo() {
        return pointNo;
    }
}
