/*
 * Contract for the gather and snap goods lists: set up the list, then request pages.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

/**
 * 9.9包邮合集/抓拍商品列表
 */
public interface NineGatherGoodsPresenter {

    void initRecyclerView();

    /**
     * 70002 首次加载，70001 下拉刷新
     */
    void requestGoodsList(int type);
}
