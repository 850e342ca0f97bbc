/*
 * Wraps the recommended product list for the recommend section. It uses StoreGoodsBean, the same
 * element type that RecommendHotBean.getRecommend() returns, so that list can be set directly.
 */
package com.bridenor.shoppingguide.page.detail.model;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import java.util.List;

/**
 * 详情模块4：推荐商品
 */
public class RecommendModel {
    private List<StoreGoodsBean> recommendList;

    public List<StoreGoodsBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<StoreGoodsBean> recommendList) {
        this.recommendList = recommendList;
    }
}
