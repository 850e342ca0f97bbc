/*
 * Read-only wrapper for the detail response: a numeric status, the detail payload and the server's
 * time as a long. With no setters, all three keep their defaults until a parser fills them.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 商品详情接口返回 details/details
 */
public class ResponseGoodsDetailNew {
    private int status;
    private GoodsDetailNewBean data;
    private long server_time;

    public int getStatus() {
        return status;
    }

    public GoodsDetailNewBean getData() {
        return data;
    }

    public long getServer_time() {
        return server_time;
    }
}
