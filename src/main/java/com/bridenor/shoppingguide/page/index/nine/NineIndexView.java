/*
 * Declares what a tabbed index screen exposes to its logic: a ViewPager with the FragmentManager
 * meant for it, and a CustomTabLayout inside an AppBarLayout. It also covers a SwipeToLoadLayout
 * with a RecyclerView, a FrameLayout, loading and empty layouts, and a reload button. No
 * implementation of this interface is shown here.
 */
package com.bridenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface NineIndexView {
    
    ViewPager getViewPager();
    
    Activity getCurrentActivity();
    
    /**
     * Named as the fragment manager for the pager, kept separate from getCurrentActivity.
     */
    FragmentManager getFragmentManagerForPager();
    
    SwipeToLoadLayout getSwipeToLoadLayout();
    
    RecyclerView getRecyclerView();
    
    AppBarLayout getAppBarLayout();
    
    FrameLayout getFrameLayout();
    
    CustomTabLayout getTabLayout();
    
    LinearLayout getLoadingLayout();
    
    LinearLayout getEmptyLayout();
    
    Button getBtnErrorReload();
}
