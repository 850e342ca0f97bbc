/*
 * Shows one ddq round's goods through ModuleStoreGoodsVH. A tap opens goods detail through
 * GoodsDetailLauncher, with id, picture, title and price copied into an IntentGoodsDetailBean.
 */
package com.bridenor.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢 一轮的商品列表：点击商品打开商品详情
 */
public class RecDdqGoodsListAdapter extends RecyclerView.Adapter<ModuleStoreGoodsVH> {
    private Activity activity;
    /**
     * Starts as an empty list so the count is 0 before setGoodsList; after that it holds the
     * caller's list by reference.
     */
    private List<StoreGoodsBean> goodsList = new ArrayList<>();

    public RecDdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole list and redraws, so each call shows only the list passed in.
     */
    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public ModuleStoreGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_norm_goods_list_linear, parent, false);
        return new ModuleStoreGoodsVH(view, activity);
    }

    @Override
    public void onBindViewHolder(ModuleStoreGoodsVH holder, int position) {
        final StoreGoodsBean goods = goodsList.get(position);
        // The holder fills its own views; the adapter only adds the click handler.
        holder.bindItem(goods);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail bean is built at tap time from the goods captured when this row was
                // bound.
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                intentBean.setId(goods.getId());
                intentBean.setImage(goods.getPic());
                intentBean.setGoodsName(goods.getTitle());
                intentBean.setPrice(goods.getPrice());
                GoodsDetailLauncher.launch(activity, intentBean);
            }
        });
    }
}
