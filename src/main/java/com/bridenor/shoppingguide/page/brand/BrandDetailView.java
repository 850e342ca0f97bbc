/*
 * Lists the views and host that BrandDetailActivity exposes to the presenter it creates with
 * itself: the activity, title row, error layout and button, loading layout, swipe container and
 * recycler list.
 */
package com.bridenor.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandDetailView {

    public BaseActivity getBaseActivity();

    public LinearLayout getTitleLayout();

    public LinearLayout getErrorLayout();

    public Button getErrorButton();

    public LinearLayout getLoadingLayout();

    public SwipeToLoadLayout getSwipeLayout();

    public BetterRecyclerView getRecyclerView();

}
