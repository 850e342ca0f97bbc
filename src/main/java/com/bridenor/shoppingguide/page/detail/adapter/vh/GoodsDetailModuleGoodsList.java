/*
 * Builds a titled block of goods rows by inflating one row per item into a LinearLayout. Each row
 * is bound through ModuleStoreGoodsVH, and a tap opens that item's detail page by id. The rows are
 * rebuilt on every bind, so a recycled holder never keeps the rows of its previous list.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 商品详情 推荐商品、热销商品: 标题和商品行，点击商品打开它的详情；没有商品时不显示
 */
public class GoodsDetailModuleGoodsList extends RecyclerView.ViewHolder {

    private Activity activity;
    private TextView tvModuleTitle;
    private LinearLayout linearGoodsList;

    public GoodsDetailModuleGoodsList(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        tvModuleTitle = itemView.findViewById(R.id.tv_module_title);
        linearGoodsList = itemView.findViewById(R.id.linear_module_goods_list);
    }

    public void bindItem(String title, List<StoreGoodsBean> goodsList) {
        // Old rows must go first, because one holder type serves both the recommend and the
        // hot-sales rows and can be rebound with either list.
        linearGoodsList.removeAllViews();
        boolean hasGoods = goodsList != null && goodsList.size() > 0;
        // A null or empty list hides the title and leaves the container empty.
        tvModuleTitle.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        tvModuleTitle.setText(title);
        if (!hasGoods) {
            return;
        }
        for (final StoreGoodsBean goods : goodsList) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_recycler_norm_goods_list_linear, linearGoodsList, false);
            // The holder is used only to fill the row's views and is not kept.
            new ModuleStoreGoodsVH(row, activity).bindItem(goods);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    // Only the id is set on the launch bean; the detail page gets nothing else
                    // from this list.
                    intentBean.setId(goods.getId());
                    GoodsDetailLauncher.launch(activity, intentBean);
                }
            });
            linearGoodsList.addView(row);
        }
    }
}
