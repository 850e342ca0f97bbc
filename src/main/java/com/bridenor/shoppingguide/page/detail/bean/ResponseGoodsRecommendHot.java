/*
 * Response wrapper for the recommend and hot-sales call: a status code plus a RecommendHotBean
 * holding both product lists.
 */
package com.bridenor.shoppingguide.page.detail.bean;

/**
 * 推荐与热销接口返回 details/recommend-list
 */
public class ResponseGoodsRecommendHot {
    private int status;
    private RecommendHotBean data;

    public int getStatus() {
        return status;
    }

    public RecommendHotBean getData() {
        return data;
    }
}
