/*
 * Widgets the home tab exposes to its presenter: search hint, tab layout with its pager, category
 * grid, message dot, strategy entry, signed and not-signed banners, a closable floating image and
 * an error reload panel.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页Tab的视图
 */
public interface IndexHomeView {

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBtn();

    /**
     * The pager is a HackyViewPager, and the tabs come from CustomTabLayout rather than the stock
     * widgets.
     */
    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    TextView getSearchRecommendView();

    MyGridView getCategoryGrid();

    LinearLayout getStrategyBase();

    Activity getHostActivity();

    Fragment getFragment();

    RelativeLayout getRelativeSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    LinearLayout getErrorReloadView();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatImage();
}
