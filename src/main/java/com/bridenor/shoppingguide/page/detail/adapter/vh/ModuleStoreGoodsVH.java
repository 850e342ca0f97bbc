/*
 * Binds a goods row's title, price and picture. GoodsDetailModuleGoodsList also uses it outside
 * any RecyclerView: it wraps plain inflated rows only to bind them.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 商品行：图、标题、价格
 */
public class ModuleStoreGoodsVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private ImageView imgGoodsPic;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;

    public ModuleStoreGoodsVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        imgGoodsPic = itemView.findViewById(R.id.img_goods_pic);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
    }

    public void bindItem(StoreGoodsBean goods) {
        tvGoodsName.setText(goods.getTitle());
        // PriceFormatter turns the bean's price into display text, and the yuan sign is added in
        // front of it.
        tvGoodsPrice.setText("¥" + PriceFormatter.format(goods.getPrice()));
        ImageLoader.load(activity, goods.getPic(), imgGoodsPic);
    }
}
