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

import d.a.b.a_2;

/**
 * Contract a goods detail screen fulfils so presentation code can reach its views without knowing
 * the concrete layout. Each getter should return the same bound view every time it is called.
 */
public interface GoodsDetailView {
    Activity getActivity();

    Intent getPageIntent();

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

    /**
     * The purpose of this view cannot be told from its name or type; callers should treat it as a
     * plain View.
     */
    View getIconView();

    LinearLayout getBuyLayout();

    ImageView getShareImage();

    TextView getPriceText();

    TextView getOriginalPriceText();

    TextView getSalesText();

    LinearLayout getCollectLayout();

    TextView getShopNameText();

    LinearLayout getTabLayout();

    TextView getTabTitleText();

    View getTabIndicatorView();

    LinearLayout getCouponLayout();

    TextView getCouponText();

    Button getBuyButton();

    RelativeLayout getBottomBarLayout();

    RelativeLayout getTopBarLayout();

    LinearLayout getShareLayout();

    View getHeaderView();

    View getMaskView();

    /**
     * Returns the adapter type a_2, which is defined elsewhere; this interface only hands it over.
     */
    a_2 getAdapter();

    LinearLayout getEmptyLayout();

    ImageView getEmptyImage();

    TextView getEmptyText();

    View getEmptyView();

    View getLineView();

    View getProgressView();
}
