/*
 * Favourites page presenter contract: one-time setup, then loading by request code.
 */
package com.bridenor.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏
 */
public interface CollectPresenter {

    void init();

    /**
     * @param code 70002：首次加载（显示加载中）；70001：刷新
     */
    void loadData(int code);
}
