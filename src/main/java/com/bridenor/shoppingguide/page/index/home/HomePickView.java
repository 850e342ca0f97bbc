/*
 * Contract between the home pick page and HomePickPresenter. It exposes the staggered list and its
 * refresh layout, the floating count and back-to-top button, three background layers tinted from
 * the banner, the title layers faded on scroll, and reference views. The Javadoc notes that
 * several of these widgets belong to the enclosing home tab rather than to the pick page.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 首页精选页（HomePickNewFragment）交给 HomePickPresenter 的视图；
 * 浮动按钮、顶部背景等在首页Tab（IndexHomeNewFragment）上
 */
public interface HomePickView {

    Activity getActivity();

    Activity getHostActivity();

    SwipeToLoadLayout getRefreshLayout();

    /**
     * The layout manager is staggered, matching RecHomePickAdapter, which marks module and footer
     * rows as full span through StaggeredGridLayoutManager.LayoutParams.
     */
    StaggeredGridLayoutManager getLayoutManager();

    RecyclerView getRecyclerView();

    /**
     * 分类弹窗打开时不显示浮动按钮
     */
    boolean isFloatBtnHidden();

    /**
     * 浮动按钮及其中的计数（当前/总数）、回到顶部
     */
    RelativeLayout getFloatBtnView();

    LinearLayout getFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatBtnToTop();

    /**
     * 顶部背景：随banner变色的三层
     */
    View getTopBackground();

    View getMiddleBackground();

    View getBottomBackground();

    /**
     * 列表背景
     */
    View getHeaderView();

    /**
     * 随滚动渐显的标题栏背景两层
     */
    View getTitleView();

    View getBottomView();

    /**
     * 列表顶部、底部的参照线：底部不在顶部之下时不能下拉刷新
     */
    View getPickHeaderView();

    View getFloatAnchorView();

    LinearLayout getDragFloatView();
}
