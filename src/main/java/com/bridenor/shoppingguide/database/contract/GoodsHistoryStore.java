package com.bridenor.shoppingguide.database.contract;

import com.bridenor.shoppingguide.page.detail.bean.GoodsDetailNewBean;

/**
 * 商品浏览记录
 */
public interface GoodsHistoryStore {

    void insert(GoodsDetailNewBean goods);
}
