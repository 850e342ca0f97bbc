/*
 * Shows goods in a list that always ends in one extra row: the footer when there are goods, or an
 * empty-state row when there are none. Callers fill it through setGoodsList and appendGoods and
 * drive paging through setFooterStatus. getItemViewType picks the row kind from the list size, and
 * the create and bind methods switch on that kind.
 */
package com.bridenor.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.bridenor.shoppingguide.adapter.holder.FooterViewHolder;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9包邮商品列表：商品行、加载更多底栏；没有商品时一行空提示。点击商品打开详情
 */
public class NineGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * 打开详情时带上的事件路径
     */
    private final String eventRoute;
    /**
     * setGoodsList replaces this with the caller's list, which appendGoods then adds to, so that
     * list must allow additions.
     */
    private List<StoreGoodsBean> goodsList = new ArrayList<>();
    /**
     * 底栏状态，见 FooterViewHolder.bindStatus；3 表示还有下一页
     */
    private int footerStatus = 5;

    public NineGoodsListAdapter(Activity activity, String eventRoute) {
        this.activity = activity;
        this.eventRoute = eventRoute;
    }

    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void appendGoods(List<StoreGoodsBean> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goodsList.size();
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // The footer sits at index goodsList.size(), so only that row is redrawn; with 20 goods it
        // is position 20.
        notifyItemChanged(goodsList.size());
    }

    @Override
    public int getItemCount() {
        // Always one more than the goods count: with no goods the single row is the empty state,
        // otherwise the last row is the footer.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list every position maps to the empty row, which is position 0, since the
        // count is then 1.
        if (goodsList.isEmpty()) {
            return -3;// 空数据
        }
        return position < goodsList.size() ? 2 : -2;// 商品 / 加载更多
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 2) {
            return new ModuleStoreGoodsVH(inflater.inflate(R.layout.item_recycler_norm_goods_list_linear, parent, false), activity);
        } else if (viewType == -3) {
            return new EmptyNormalVH(inflater.inflate(R.layout.layout_status_empty_normal_goods_list, parent, false), activity);
        }
        // Type -2 and any other unmatched type fall through to the footer.
        return new FooterViewHolder(inflater.inflate(R.layout.layout_refresh_load_footer, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleStoreGoodsVH) {
            // Final so the click listener opens the item bound in this call, not whatever the row
            // shows after reuse.
            final StoreGoodsBean goods = goodsList.get(position);
            ((ModuleStoreGoodsVH) holder).bindItem(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(goods.getId());
                    intentBean.setEventRoute(eventRoute);
                    GoodsDetailLauncher.launch(activity, intentBean);
                }
            });
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).bindEmpty(goodsList, "暂无商品，去别处逛逛吧");
        } else {
            ((FooterViewHolder) holder).bindStatus(footerStatus, "");
        }
    }
}
