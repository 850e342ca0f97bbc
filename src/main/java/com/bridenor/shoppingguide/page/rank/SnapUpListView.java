/*
 * Contract for a list host. Through it, code holding this type reaches the recycler, layout
 * manager, pull-to-load container, loading, empty and error views, floating counter, back-to-top
 * controls and page identity.
 */
package com.bridenor.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Every member is abstract, so an implementer must supply each view along with the page id, name,
 * URL and host activity.
 */
public interface SnapUpListView {

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    TextView getFloatBtnNumCurrent();

    LinearLayout getLoadingView();

    RelativeLayout getEmptyView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getNetErrorView();

    Button getRetryButton();

    int getPageId();

    String getPageName();

    String getPageUrl();

    Activity getHostActivity();

}
