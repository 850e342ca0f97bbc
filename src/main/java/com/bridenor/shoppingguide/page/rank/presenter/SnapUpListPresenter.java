/*
 * Loads one snap-up tab's goods through the shared 9.9 list base. prepare hands the view's widgets
 * to initList, buildParams supplies the endpoint and page id for each request, and loadData
 * forwards the request type. setPosition toggles the floating button from the list position.
 */
package com.bridenor.shoppingguide.page.rank.presenter;

import android.view.View;

import com.bridenor.shoppingguide.page.index.nine.presenter.BaseNineGoodsListPresenter;
import com.bridenor.shoppingguide.page.rank.SnapUpListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 抢购榜一页的商品：接口 rank/snap-up-list（page_id）；分页、浮动按钮、加载中和出错同9.9包邮列表。
 * 浮动按钮在外层页面
 */
public class SnapUpListPresenter extends BaseNineGoodsListPresenter implements ListPresenter {
    private SnapUpListView view;

    public SnapUpListPresenter(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        // Index above 6 shows the button; for example, position 6 hides it and 7 shows it.
        view.getFloatBtnLayout().setVisibility(position > 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void prepare() {
        emptyView = view.getEmptyView();
        initList(view.getHostActivity(), view.getRecyclerView(), view.getPageUrl(), null,
                view.getLoadingView(), view.getNetErrorView(), view.getRetryButton(),
                view.getSwipeToLoadLayout(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatToTopLayout());
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "rank/snap-up-list");
        // The page id is read from the view on every call, and string concatenation turns it into
        // text.
        params.put("page_id", "" + view.getPageId());
        return params;
    }

    @Override
    public void loadData(int type) {
        requestGoodsList(type);
    }
}
