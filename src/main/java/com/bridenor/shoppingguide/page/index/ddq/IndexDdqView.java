/*
 * Contract the tab presenter reads from its host: IndexDdqNewFragment implements it and passes
 * itself to IndexDdqPresenterImpl, exposing the tab indicator, pager, loading and error views, and
 * the child fragment manager.
 */
package com.bridenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页 Fragment 视图层
 */

public interface IndexDdqView {

    public LinearLayout getLinearErrorReload();

    public Button getBtnErrorReload();

    public Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its child fragment manager here.
     */
    public FragmentManager getChildManager();

    public RelativeLayout getRelativeTabBac();

    public RecyclerIndicatorView getRecIndicator();

    public HackyViewPager getViewpager();

    public LinearLayout getLinearLoading();



}
