package com.bridenor.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Contract the list presenter uses to reach the fragment's views and its page identity.
 */
public interface BrandListView {

    public Activity getHostActivity();

    /**
     * get recycler list recycler view
     *
     * @return
     */
    public BetterRecyclerView getRecyclerView();

    /**
     * -1 when the fragment was created without a page id argument.
     */
    public int getPageId();

    /**
     * get current page name
     *
     * @return
     */
    public String getPageName();

    /**
     * 商品列表事件跟踪标示
     *
     * @return
     */
    public String getPageStat();

    /**
     * 获取品牌特卖商品列表顶部头图
     *
     * @return
     */
    public ImageView getBrandImage();

    /**
     * 获取品牌特卖商品列表顶部头图布局
     *
     * @return
     */
    public RecyclerView getBrandRecyclerView();

    /**
     * get swipe recycler list layout
     *
     * @return
     */
    public SwipeToLoadLayout getSwipeLayout();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();

    public Button getErrorButton();


    /**
     * get page url
     *
     * @return
     */
    public String getPageUrl();

}
