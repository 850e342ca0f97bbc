/*
 * Lists what the tab list presenter reads from its page: the host Activity, the list, the tab
 * bean, the stat key, the floating buttons and the status views. NineNewListFragment implements
 * it, taking the floating buttons from IndexNineNewFragment rather than from its own layout.
 */
package com.bridenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridenor.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NineNewListView {
    
    Activity getHostActivity();
    
    BetterRecyclerView getRecyclerGoodsList();
    
    NineNewTabBean getTabBean();
    
    String getPageStatKey();
    
    /**
     * The three floating-button getters may return views owned by another fragment and shared by
     * all tab pages.
     */
    RelativeLayout getFloatBtnLayout();
    
    LinearLayout getFloatNumLayout();
    
    LinearLayout getFloatToTopLayout();
    
    NestedScrollView getScrollLoadStatusBase();
    
    LinearLayout getLinearErrorReload();
    
    Button getBtnErrorReload();
    
    LinearLayout getLinearLoading();
}
