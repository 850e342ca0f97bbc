/*
 * Lays out the store list as one header row, one row per goods item, then an empty-state row and a
 * footer row, so the count is always goods plus three. getItemViewType works out each row's type
 * from its position, and LAYOUTS is indexed by that type to inflate the row. onBindViewHolder
 * picks the binding by holder class, and goods row p binds goodsList entry p-1. appendGoods only
 * adds, so pages collect in the order they load.
 */
package com.bridenor.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.page.point.adapter.vh.PointStoreReListVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.PointStoreTopInfoVh;
import com.bridenor.shoppingguide.page.point.adapter.vh.RecommendEmptyVH;
import com.bridenor.shoppingguide.page.point.adapter.vh.RecommendFooterVH;
import com.bridenor.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.bridenor.shoppingguide.page.point.bean.PointStoreTopBean;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城列表：顶部积分、商品（两列）、空提醒（有商品时高度为0）、底提醒
 */
public class RecPointStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type constants double as indexes into LAYOUTS, so their values and the array order must
     * stay in step.
     */
    private static final int TYPE_TOP = 0;
    /**
     * Public so the grid's span lookup can give goods rows a single column.
     */
    public static final int TYPE_GOODS = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int[] LAYOUTS = {R.layout.item_point_store_top, R.layout.item_point_store_goods,
            R.layout.item_recommend_empty, R.layout.item_recommend_footer};

    private Activity activity;
    private PointStoreTopBean topBean;
    private List<PointStoreGoodsBean> goodsList = new ArrayList<>();

    public RecPointStoreAdapter(Activity activity, PointStoreTopBean topBean) {
        this.activity = activity;
        this.topBean = topBean;
    }

    public void appendGoods(List<PointStoreGoodsBean> goods) {
        goodsList.addAll(goods);
        // Refreshes the whole list, which also rebinds the empty and footer rows that receive the
        // goods list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        if (position <= goodsList.size()) {
            return TYPE_GOODS;
        }
        // After the goods, the first extra position is the empty row and the next is the footer.
        // With 2 goods, positions 1 and 2 are goods, 3 is empty and 4 is the footer.
        return position == goodsList.size() + 1 ? TYPE_EMPTY : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(LAYOUTS[viewType], parent, false);
        switch (viewType) {
            case TYPE_TOP:
                return new PointStoreTopInfoVh(itemView, activity);
            case TYPE_GOODS:
                return new PointStoreReListVH(itemView, activity, activity);
            case TYPE_EMPTY:
                return new RecommendEmptyVH(itemView, activity);
            default:
                return new RecommendFooterVH(itemView, activity);
        }
    }

    /**
     * The empty and footer holders get the whole goods list rather than one item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointStoreTopInfoVh) {
            ((PointStoreTopInfoVh) holder).bindTopInfo(topBean);
        } else if (holder instanceof PointStoreReListVH) {
            ((PointStoreReListVH) holder).bindGoods(position, goodsList.get(position - 1));
        } else if (holder instanceof RecommendEmptyVH) {
            ((RecommendEmptyVH) holder).bindEmptyState(goodsList, "暂无商品");
        } else {
            ((RecommendFooterVH) holder).bindFooter(goodsList, "");
        }
    }
}
