/*
 * Collected goods entry: the store goods fields plus an invalid flag, which the list code compares
 * with 1.
 */
package com.bridenor.shoppingguide.page.favorite.bean;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;

/**
 * 收藏的商品（收藏列表接口 center/collection-list 的条目）
 */
public class CollectGoodsBean extends StoreGoodsBean {
    /**
     * 1：已失效
     */
    private int invalid;

    public int getInvalid() {
        return invalid;
    }
}
