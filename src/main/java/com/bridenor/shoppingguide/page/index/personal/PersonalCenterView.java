/*
 * Lists what a presenter can ask the personal-center screen for. Each getter returns one widget
 * (texts, containers, grids, the user logo and the configured activity image), plus the hosting
 * Activity. IndexPersonalCenterFragment implements it by returning its bound fields, which are
 * null outside the bound view lifetime.
 */
package com.bridenor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface PersonalCenterView {
    TextView getLoginRegister();
    RelativeLayout getSignBase();
    TextView getSignRemind();
    LinearLayout getSignIn();
    LinearLayout getNotSignRemind();
    TextView getNotSignRemindText();
    LinearLayout getPointInfo();
    LinearLayout getPointInfoRules();
    LinearLayout getPointInfoWithdraw();
    LinearLayout getPointInfoStore();
    LinearLayout getGoodsStatus();
    LinearLayout getMyOrder();
    LinearLayout getCollect();
    LinearLayout getFootprint();
    TextView getPointInfoNum();
    TextView getEstimateThisMonth();
    TextView getEstimateLastMonth();
    ImageView getUserLogo();
    LinearLayout getToolsBase();
    /**
     * Each grid getter pairs with a container getter for the same section (getToolsBase with
     * getToolsGrid, and likewise for activity and tk tools).
     */
    MyGridView getToolsGrid();
    LinearLayout getActivityBase();
    MyGridView getActivityGrid();
    LinearLayout getTkToolsBase();
    MyGridView getTkToolsGrid();
    LinearLayout getConfigActBase();
    SuperDraweeView getConfigActImage();
    /**
     * Returns the Activity hosting the screen, for work that needs more than the widgets.
     */
    Activity getHostActivity();
}
