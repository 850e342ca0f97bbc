/*
 * Exposes a list page's views, page identity, stat key and host activity through getters.
 * DiscountListFragment implements it and hands itself to its presenter's constructor.
 */
package com.bridenor.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface DiscountListView {

    BetterRecyclerView getRecyclerGoodsList();

    String getPageStrParam1();

    int getPageId();

    String getPageName();

    String getStatKey();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In DiscountListFragment these three floating-button getters return DiscountActivity's static
     * views, not the fragment's own.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatToTopLayout();

    LinearLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    Button getNetErrorButton();

    //填入Fragment所处的Activity
    Activity getHostActivity();

}
