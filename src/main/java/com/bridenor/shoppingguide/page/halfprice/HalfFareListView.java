/*
 * Defines what a presenter reads from one round's list page: the host activity, the list and its
 * layout manager, the round bean with its display text and stat key, the swipe layout, and the
 * empty, loading, error-reload and floating-button views.
 */
package com.bridenor.shoppingguide.page.halfprice;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getPageStatKey();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
