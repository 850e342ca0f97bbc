/*
 * Exposes the goods detail screen to the code that drives it: its host Activity, the Intent it was
 * opened with, a CompositeDisposable, and getters for its many widgets. These include the list,
 * footer, tabs, collect, share and buy controls, price texts, loading, error and retry views.
 * Callers work on the page only through these getters, so the implementing class is free to hold
 * the views however it likes.
 */
package com.bridenor.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

public interface GoodsDetailView {
    Activity getActivity();

    /**
     * Gives callers the Intent the page was started with, so they can read its extras without
     * depending on the Activity subclass.
     */
    Intent getIntent();

    /**
     * The scrolling content area of the detail page, returned as a plain RecyclerView so callers
     * can attach adapters and listeners to it.
     */
    RecyclerView getRecyclerView();

    LinearLayout getFooterLayout();

    LinearLayout getContainerLayout();

    View getShareIntroView();

    View getDividerView();

    LinearLayout getDetailTabLayout();

    LinearLayout getHelpLayout();

    TextView getServiceText();

    LinearLayout getTitleBackgroundLayout();

    TextView getDetailTabText();

    LinearLayout getCollectLayout();

    ImageView getCollectImage();

    TextView getCollectText();

    LinearLayout getFavLayout();

    LinearLayout getNewShareLayout();

    ImageView getMoreImage();

    TextView getPriceText();

    TextView getOriginalPriceText();

    LinearLayout getNotStartLayout();

    LinearLayout getLoadingLayout();

    TextView getNotStartText();

    LinearLayout getTabLayout();

    TextView getTabTitleText();

    View getTabIndicatorView();

    LinearLayout getBuyLayout();

    LinearLayout getShareLayout();

    LinearLayout getOnSaleLayout();

    RelativeLayout getBottomBarLayout();

    RelativeLayout getMoreLayout();

    LinearLayout getErrorLayout();

    View getTitleCutLineView();

    View getMoreIconBackground();

    /**
     * The page's network subscriptions, disposed when the page is destroyed.
     */
    CompositeDisposable getDisposables();

    LinearLayout getRecommendTabLayout();

    TextView getRecommendTabText();

    View getDetailTabDivider();

    View getDetailTabIndicator();

    View getRecommendTabIndicator();

    ImageView getBackImage();

    View getBackTopView();

    View getBackIconBackground();

    TextView getSharePointText();

    TextView getShareText();

    TextView getPriceRemindText();

    LinearLayout getLoadingView();

    RelativeLayout getNetworkErrorView();

    Button getRetryButton();
}
