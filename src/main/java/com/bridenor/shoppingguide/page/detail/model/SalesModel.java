/*
 * Wraps the hot-sales product list for the final section. RecommendHotBean.getSales() returns the
 * same element type and can be passed to the setter as is.
 */
package com.bridenor.shoppingguide.page.detail.model;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import java.util.List;

/**
 * 详情最后模块：热销商品
 */
public class SalesModel {
    private List<StoreGoodsBean> salesList;

    public List<StoreGoodsBean> getSalesList() {
        return salesList;
    }

    public void setSalesList(List<StoreGoodsBean> salesList) {
        this.salesList = salesList;
    }
}
