/*
 * Binds the type-16 coupon live module. setData parses the module JSON, shows today's claimed
 * coupon count and fills a carousel whose pages are lists of goods. Each page holder gets a click
 * listener that builds an IntentGoodsDetailBean from the tapped goods and opens the goods detail
 * screen through GoodsDetailLauncher.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MCouponLiveData;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块viewholder--类型16--优惠券直播
 * 已领券数，商品轮播（每页3个），点击商品打开详情
 */
public class HomeModuleCouponLiveVH extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final TextView couponCountView;
    private final ConvenientBanner<List<MCouponLiveData.CouponLiveGoods>> banner;

    public HomeModuleCouponLiveVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        couponCountView = itemView.findViewById(R.id.tv_index_home_pick_coupon_live_count);
        banner = itemView.findViewById(R.id.banner_index_home_pick_coupon_live);
    }

    public void setData(HomePickData pickData) {
        MCouponLiveData couponLiveData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MCouponLiveData.class);
        // getCouponRemind is read without a null check, so the module JSON must carry it.
        couponCountView.setText("今日已领" + couponLiveData.getCouponRemind().getBaseCouponNum() + "张券");
        banner.setPages(new CBViewHolderCreator<CouponLiveGoodsBanner>() {
            @Override
            public CouponLiveGoodsBanner createHolder() {
                // The listener is attached in createHolder, so every page holder the banner
                // creates opens details the same way.
                CouponLiveGoodsBanner goodsBanner = new CouponLiveGoodsBanner();
                goodsBanner.setListener(new CouponLiveGoodsBanner.OnGoodsClickListener() {
                    @Override
                    public void onItemClick(View v, MCouponLiveData.CouponLiveGoods goodsData) {
                        // Only id, image, title and coupon value are copied from the tapped goods
                        // into the intent bean.
                        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                        intentBean.setId(goodsData.getGoodsId());
                        intentBean.setImage(goodsData.getGoodsImgUrl());
                        intentBean.setGoodsName(goodsData.getGoodsTitle());
                        intentBean.setCoupon_value(goodsData.getCouponValue());
                        GoodsDetailLauncher.launch(activity, intentBean);
                    }
                });
                return goodsBanner;
            }
        }, couponLiveData.getCouponLiveGoodsBannerList() != null
                ? couponLiveData.getCouponLiveGoodsBannerList() : new ArrayList<List<MCouponLiveData.CouponLiveGoods>>());
        // Turns pages automatically every 5000 ms, slower than the 4000 ms of the other carousels.
        banner.startTurning(5000);
    }
}
