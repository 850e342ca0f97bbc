/*
 * Category goods list built on the shared paging presenter. It sends nine/goods-list with the
 * tab's id as cid. Its swipe layout and app bar are read from static fields of
 * IndexNineNewFragment, so those have to be set before initRecyclerView and onBackToTop run.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.bridenor.shoppingguide.page.index.nine.NineNewListView;
import com.dataoke.shoppingguide.app764635.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 9.9包邮一个类目的商品：接口 nine/goods-list（类目 cid）；悬浮按钮和下拉刷新在外层的9.9包邮页
 */
public class NineNewListPresenterImpl extends BaseNineGoodsListPresenter implements NineNewListPresenter {
    private NineNewListView view;

    public NineNewListPresenterImpl(NineNewListView view) {
        this.view = view;
    }

    @Override
    public void setPageNum(int pageNum) {
        // Sets the next page to request; any request type other than 70003 resets it to 1.
        this.pageNum = pageNum;
    }

    @Override
    public void initRecyclerView() {
        LinearLayout floatNumLayout = view.getFloatNumLayout();
        // The counter text views are looked up inside the number layout instead of being supplied
        // by the view.
        initList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getPageStatKey(), view.getScrollLoadStatusBase(),
                view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(),
                IndexNineNewFragment.swipeToLoadLayout, view.getFloatBtnLayout(), floatNumLayout,
                (TextView) floatNumLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatNumLayout.findViewById(R.id.tv_float_btn_num_total), view.getFloatToTopLayout());
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "nine/goods-list");
        params.put("cid", "" + view.getTabBean().getId());
        return params;
    }

    /**
     * 回到顶部时展开顶部导航
     */
    @Override
    protected void onBackToTop() {
        IndexNineNewFragment.appBarLayout.setExpanded(true);
    }
}
