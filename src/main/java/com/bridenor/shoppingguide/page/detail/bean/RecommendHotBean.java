/*
 * Holds the two product lists of the recommend-and-hot response through getters only. With no
 * setters, both lists stay null unless a parser fills them reflectively.
 */
package com.bridenor.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * 推荐商品与热销商品
 */
public class RecommendHotBean {
    private List<StoreGoodsBean> recommend;
    private List<StoreGoodsBean> sales;

    public List<StoreGoodsBean> getRecommend() {
        return recommend;
    }

    public List<StoreGoodsBean> getSales() {
        return sales;
    }
}
