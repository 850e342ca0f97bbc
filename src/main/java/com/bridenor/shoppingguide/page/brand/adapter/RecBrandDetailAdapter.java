/*
 * Shows a brand header row followed by goods rows. Every row after the first is delegated to an
 * inner RecDdqGoodsListAdapter, which serves only as a holder factory and binder and is never
 * attached to a RecyclerView. setData stores the brand, hands the goods to the inner adapter and
 * refreshes. Positions are shifted down by one, so the inner adapter sees indices from zero.
 */
package com.bridenor.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.brand.bean.BrandBean;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.index.ddq.adapter.RecDdqGoodsListAdapter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 品牌详情：第一行品牌头部（logo、名称、介绍），其后为品牌商品（商品行与点击同商品列表）
 */
public class RecBrandDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;

    private Activity activity;
    private BrandBean brand;
    private RecDdqGoodsListAdapter goodsAdapter;

    public RecBrandDetailAdapter(Activity activity) {
        this.activity = activity;
        goodsAdapter = new RecDdqGoodsListAdapter(activity);
    }

    public void setData(BrandBean brand, List<StoreGoodsBean> goodsList) {
        this.brand = brand;
        goodsAdapter.setGoodsList(goodsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no brand there are no rows at all, not even the header. Otherwise the count is 1
        // plus the inner count, so 5 goods give 6 rows.
        return brand == null ? 0 : goodsAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header row reports TYPE_GOODS, and that value is passed to the inner adapter's
        // onCreateViewHolder as its view type.
        return position == 0 ? TYPE_HEADER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // header's child views are looked up on every bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_brand_detail_header, parent, false)) {
            };
        }
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ImageLoader.load(activity, brand.getLogo(), holder.itemView.findViewById(R.id.img_brand_logo));
            ((TextView) holder.itemView.findViewById(R.id.tv_brand_name)).setText(brand.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_brand_desc)).setText(brand.getDesc());
        } else {
            // The cast expects the inner adapter to have created a ModuleStoreGoodsVH. Outer
            // position 1 binds inner item 0.
            goodsAdapter.onBindViewHolder((ModuleStoreGoodsVH) holder, position - 1);
        }
    }
}
