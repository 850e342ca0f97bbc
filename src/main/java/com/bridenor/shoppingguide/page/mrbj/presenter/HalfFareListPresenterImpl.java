/*
 * Goods for one half-price round, built on the shared paging presenter and requesting
 * half/goods-list with the round number; loadData passes its type straight to requestGoodsList.
 */
package com.bridenor.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.bridenor.shoppingguide.page.halfprice.HalfFareListView;
import com.bridenor.shoppingguide.page.index.nine.presenter.BaseNineGoodsListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 每日半价一轮的商品：接口 half/goods-list（轮次 round）；分页、浮动按钮、加载中和出错同9.9包邮列表。
 * 浮动按钮在外层页面
 */
public class HalfFareListPresenterImpl extends BaseNineGoodsListPresenter implements HalfFareListPresenter {
    private HalfFareListView view;

    public HalfFareListPresenterImpl(HalfFareListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        // Shows the floating button past position 6, e.g. 7 shows it and 6 hides it; the scroll
        // listener uses its own threshold of 5.
        view.getFloatBtnLayout().setVisibility(position > 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initAdapter() {
        // Set before initList, so that a first page with no goods can show the empty layout.
        emptyView = view.getEmptyLayout();
        // No status base is passed, so only the loading and error layouts are switched.
        initList(view.getHostActivity(), view.getRecyclerView(), view.getPageStatKey(), null,
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(),
                view.getSwipeLayout(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatToTopLayout());
    }

    @Override
    public void loadData(int type) {
        requestGoodsList(type);
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "half/goods-list");
        params.put("round", "" + view.getRoundBean().getRound());
        return params;
    }
}
