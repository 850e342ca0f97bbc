/*
 * Wraps a single StoreGoodsBean so the store block of the detail page can be handled as its own
 * section.
 */
package com.bridenor.shoppingguide.page.detail.model;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;

/**
 * 详情模块3：店铺
 */
public class GoodsStoreModel {
    private StoreGoodsBean store;

    public StoreGoodsBean getStore() {
        return store;
    }

    public void setStore(StoreGoodsBean store) {
        this.store = store;
    }
}
