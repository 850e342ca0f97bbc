/*
 * Shows the product's main pictures at the top of a detail page. bindItem sizes the picture pager,
 * fills it from the model's picture URLs with a page-dot indicator, and shows or hides a text
 * label over it. ButterKnife fills the view fields in the constructor, so they are ready for every
 * later call. The pager adapter is created on the first bind that has pictures and kept
 * afterwards.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.detail.adapter.PagerGoodsMainPicAdapter;
import com.bridenor.shoppingguide.page.detail.model.GoodsPicsModel;
import com.bridenor.shoppingguide.page.detail.util.DetailPagerIndicator;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * 商品详情 第[0]个布局: 顶部 商品主图 ViewHolder
 */

public class GoodsDetailModule0TopGoodsPic extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.viewpager_goods_details_pic)
    HackyViewPager viewpager_goods_details_pic;
    @Bind(R.id.linear_goods_pic_indicator_base)
    LinearLayout linear_goods_pic_indicator_base;//指示器容器
    @Bind(R.id.linear_goods_top_lab_base)
    LinearLayout linear_goods_top_lab_base;
    @Bind(R.id.tv_goods_top_lab)
    TextView tv_goods_top_lab;

    /**
     * Null until the first bind with at least one picture; after that it marks the pager as
     * already set up.
     */
    private PagerGoodsMainPicAdapter picAdapter;


    public GoodsDetailModule0TopGoodsPic(View itemView,
                                         Activity activity) {
        super(itemView);
        // Must run before any view field is used; it fills the @Bind fields through
        // GoodsDetailModule0TopGoodsPic$$ViewBinder.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

    }


    private void adjustPagerHeight() {
        // The cast requires the pager's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams viewpagerParams =
                (RelativeLayout.LayoutParams) viewpager_goods_details_pic.getLayoutParams();
        int viewPagerHeight = DensityUtil.getPicHeight();
        viewpagerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        viewpagerParams.height = viewPagerHeight;
        viewpager_goods_details_pic.setLayoutParams(viewpagerParams);
    }


    private void bindPics(GoodsPicsModel model) {
        List<String> picUrlList = model.getPics();
        // Because of the picAdapter null check, a later call with a different picture list leaves
        // the pager unchanged, and a null or empty list does nothing.
        if (picUrlList != null && picUrlList.size() > 0 && picAdapter == null) {// just init once
            picAdapter = new PagerGoodsMainPicAdapter(activity, picUrlList);
            viewpager_goods_details_pic.setAdapter(picAdapter);
            viewpager_goods_details_pic.setOnPageChangeListener(new DetailPagerIndicator(
                    context,
                    viewpager_goods_details_pic,
                    linear_goods_pic_indicator_base,
                    R.drawable.shape_view_pager_dot_normal,
                    R.drawable.shape_view_pager_dot_selected));

            // Dots are shown only for two or more pages; INVISIBLE rather than GONE keeps their
            // space in the layout.
            if (picUrlList.size() > 1) {
                linear_goods_pic_indicator_base.setVisibility(View.VISIBLE);
            } else {
                linear_goods_pic_indicator_base.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 商品顶部标签文本描述
     *
     */
    private void bindTopLabel(GoodsPicsModel model) {
        String topLabel = model.getTopLabel();
        // A null or empty label hides the whole label container with GONE, so it takes no space.
        if (!TextUtils.isEmpty(topLabel)) {
            linear_goods_top_lab_base.setVisibility(View.VISIBLE);
            tv_goods_top_lab.setText(topLabel);
        } else {
            linear_goods_top_lab_base.setVisibility(View.GONE);
        }
    }


    public void bindItem(GoodsPicsModel model,
                         boolean visible) {
        // visible is only logged and does not change what is bound.
        LogUtil.debug("GoodsDetailModule0TopGoodsPic--bindItem-visible-->" + visible);
        adjustPagerHeight();
        bindPics(model);
        bindTopLabel(model);
    }


}
