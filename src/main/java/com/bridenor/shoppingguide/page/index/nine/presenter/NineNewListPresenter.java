/*
 * Contract for one category's goods list: an optional start page, list setup, and page requests.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

/**
 * 9.9包邮一个类目的商品列表
 */
public interface NineNewListPresenter {

    void setPageNum(int pageNum);

    void initRecyclerView();

    /**
     * 70004 首次加载，70001 下拉刷新
     */
    void requestGoodsList(int type);
}
