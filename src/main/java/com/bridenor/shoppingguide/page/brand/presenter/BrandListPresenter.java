package com.bridenor.shoppingguide.page.brand.presenter;

public interface BrandListPresenter {

    /**
     * 初始化列表（布局、适配器、出错重试）
     */
    void loadData();

    /**
     * @param type 70004 首次加载，70001 下拉刷新
     */
    void loadData(int type);

    /**
     * Call when the page goes away; the implementation cancels pending requests and the adapter's
     * timers.
     */
    void destroy();
}
