/*
 * Binds the rush-buy round fragment to the home-tab list presenter and adds no behaviour of its
 * own.
 */
package com.bridenor.shoppingguide.page.ddq.presenter;

import com.bridenor.shoppingguide.page.ddq.DdqListFragment;
import com.bridenor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;

/**
 * 咚咚抢页面中一轮的商品列表：同首页Tab的列表
 */
public class DdqListPresenter extends IndexDdqListPresenterImpl {

    public DdqListPresenter(DdqListFragment fragment) {
        super(fragment);
    }
}
