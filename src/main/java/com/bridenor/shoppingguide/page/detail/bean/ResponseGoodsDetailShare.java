/*
 * Response wrapper pairing a status code with one share payload object. It has getters only, so
 * its values come from deserialization.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 分享口令接口返回 details/goods-kouling
 */
public class ResponseGoodsDetailShare {
    private int status;
    private DetailShareBean data;

    public int getStatus() {
        return status;
    }

    public DetailShareBean getData() {
        return data;
    }
}
