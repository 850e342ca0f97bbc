package com.bridenor.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * 收藏列表接口返回 center/collection-list
 */
public class ResponseCollectGoods {
    private int status;
    private List<CollectGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<CollectGoodsBean> getData() {
        return data;
    }
}
