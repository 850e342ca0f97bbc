/*
 * Reuses the 9.9 free-shipping goods adapter, NineGoodsListAdapter, for the home category page and
 * only swaps the goods row for a two-column grid cell. Every other row type comes from the parent
 * unchanged.
 */
package com.bridenor.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.bridenor.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 首页分类页商品列表：同9.9包邮商品列表（加载更多、空提示，点击打开详情），商品为两列的格子
 */
public class RecHomeCategoryGoodsAdapter extends NineGoodsListAdapter {
    /**
     * Kept here because the inflater and the new goods holder both need the activity.
     */
    private Activity activity;

    public RecHomeCategoryGoodsAdapter(Activity activity, String eventRoute) {
        super(activity, eventRoute);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 2 is replaced with ModuleStoreGoodsVH; every other type falls through to
        // the parent's holders.
        if (viewType == 2) {// 商品
            return new ModuleStoreGoodsVH(LayoutInflater.from(activity).inflate(R.layout.item_recycler_norm_goods_list_grid, parent, false), activity);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
