/*
 * Contract between a rush-buy goods list page and its presenter: IndexDdqNewListFragment
 * implements it and passes itself to IndexDdqListPresenterImpl, exposing the list, refresh, empty,
 * loading, error and floating-button views through these getters.
 */
package com.bridenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    public BetterRecyclerView getRecyclerGoodsList();

    public RushBuyRoundBean getRoundBean();

    /**
     * IndexDdqNewListFragment returns null from this getter and from getExtraContent, so callers
     * must handle null.
     */
    public String getExtraTitle();

    public String getExtraContent();


    public SwipeToLoadLayout getSwipeLayout();
    public LinearLayoutManager getLayoutManager();//商品列表 布局管理器 纵向的
    public RelativeLayout getEmptyView();//空界面默认 View

    /**
     * In IndexDdqNewListFragment the three floating-button getters, the coordinator and the app
     * bar come from IndexDdqNewFragment's static fields, so they are null whenever that parent has
     * no live view.
     */
    public RelativeLayout getRelativeFloatBtn();//浮动按钮
    public LinearLayout getLinearFloatBtnNum();//浮动按钮
    public LinearLayout getLinearFloatBtnToTop();//浮动按钮
    public CoordinatorLayout getCoordinatorLayout();
    public AppBarLayout getAppBarLayout();

    public LinearLayout getLinearErrorReload();
    public LinearLayout getLinearLoading();
    public  Button getBtnErrorReload();

   Activity getHostActivity();

}
