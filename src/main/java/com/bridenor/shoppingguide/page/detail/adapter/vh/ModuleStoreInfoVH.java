/*
 * Shows a store's name and logo from a StoreGoodsBean. The detail adapter calls bindItem only for
 * a non-null store and handles the entry button itself.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 店铺信息：店铺图标和名称
 */
public class ModuleStoreInfoVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private ImageView imgStoreLogo;
    private TextView tvStoreName;

    public ModuleStoreInfoVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        imgStoreLogo = itemView.findViewById(R.id.img_store_logo);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
    }

    public void bindItem(StoreGoodsBean store) {
        // store must be non-null, since its name is read without a check.
        tvStoreName.setText(store.getShop_name());
        ImageLoader.load(activity, store.getShop_logo(), imgStoreLogo);
    }
}
