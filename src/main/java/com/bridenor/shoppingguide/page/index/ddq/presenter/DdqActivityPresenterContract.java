package com.bridenor.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 轮次（指示器 + 每轮一页）的数据请求者
 */
public interface DdqActivityPresenterContract {

    /**
     * 请求轮次，建立指示器和分页，选中当前轮次
     */
    void initTabs();
}
