/*
 * Contract for the goods browse history: record one viewed detail bean, and read the viewed goods
 * back as a list.
 */
package com.bridenor.shoppingguide.database.contract;

import com.bridenor.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.List;

/**
 * 商品浏览记录
 */
public interface GoodsHistoryStore {

    void insert(GoodsDetailNewBean goods);

    /**
     * 浏览过的商品，最近的在前
     */
    List<StoreGoodsBean> query();
}
