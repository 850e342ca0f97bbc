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

/**
 * Contract a goods detail screen fulfils so presentation code can reach its views without knowing
 * the concrete layout. Each getter should return the same bound view every time it is called.
 */
public interface GoodsDetailView {
    Activity getActivity();

    Intent getIntent();

    RecyclerView getRecyclerView();

    LinearLayout getFooterLayout();

    LinearLayout getContainerLayout();

    View getContentView();

    View getDividerView();

    LinearLayout getServiceLayout();

    LinearLayout getHelpLayout();

    TextView getServiceText();

    LinearLayout getCommentLayout();

    TextView getCommentCountText();

    LinearLayout getCartLayout();

    ImageView getCartImage();

    TextView getCartCountText();

    LinearLayout getFavLayout();

    LinearLayout getBuyLayout();

    ImageView getShareImage();

    TextView getPriceText();

    TextView getOriginalPriceText();

    LinearLayout getSalesText();

    LinearLayout getCollectLayout();

    TextView getShopNameText();

    LinearLayout getTabLayout();

    TextView getTabTitleText();

    View getTabIndicatorView();

    LinearLayout getCouponLayout();

    LinearLayout getCouponText();

    LinearLayout getBuyButton();

    RelativeLayout getBottomBarLayout();

    RelativeLayout getTopBarLayout();

    LinearLayout getShareLayout();

    View getHeaderView();

    View getMaskView();

    /**
     * The page's network subscriptions, disposed when the page is destroyed.
     */
    CompositeDisposable getAdapter();

    LinearLayout getEmptyLayout();

    TextView getEmptyText();

    View getEmptyView();

    View getLineView();

    View getProgressView();

    ImageView getBackImage();

    View getBackTopView();

    View getFooterView();

    TextView getSharePointText();

    TextView getShareText();

    TextView getTopSubText();

    LinearLayout getLoadingView();

    RelativeLayout getNetworkErrorView();

    Button getRetryButton();
}
