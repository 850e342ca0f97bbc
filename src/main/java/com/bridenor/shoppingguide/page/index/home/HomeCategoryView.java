/*
 * Lists what a home category page hands to its presenter: the grid list with its swipe-to-load
 * layout and grid manager, the sort bar, the floating count and back-to-top buttons, the drag
 * float view, and the loading and error panels.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页分类页的视图
 */
public interface HomeCategoryView {

    Button getRetryButton();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * getCategoryId and getStatId are the only String values here; the other methods return
     * widgets or the host activity.
     */
    String getCategoryId();

    String getStatId();

    View getSnapTop();

    View getSnapBottom();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderView();
}
