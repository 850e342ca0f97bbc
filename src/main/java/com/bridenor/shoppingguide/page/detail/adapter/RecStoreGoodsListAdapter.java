/*
 * Feeds a RecyclerView with a store's items. Each StoreGoodsBean becomes a store-info row or a
 * goods row depending on its type string, and one extra row follows: the load-more footer when
 * items exist, or a single empty-state row when the list is empty. getItemViewType picks an
 * integer type per position, onCreateViewHolder inflates the layout and holder matching that
 * integer, and onBindViewHolder binds by holder class. The list, the footer status and the click
 * listener are shared state that the setters change before triggering a refresh.
 */
package com.bridenor.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.bridenor.shoppingguide.adapter.holder.FooterViewHolder;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreInfoVH;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.index.nine.adapter.vh.ModuleEmptyVH;

import java.util.List;

/**
 * RecyclerView Adapter for 店铺商品列表
 */

public class RecStoreGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so appendGoods also adds to the list the caller
     * passed in.
     */
    private List<StoreGoodsBean> goodsList;
    private Activity activity;
    private Context context;
    /**
     * Passed to FooterViewHolder.bindStatus whenever the footer row is bound.
     */
    private int footerStatus = 5;
    /**
     * Number of rows before the first list item, subtracted from adapter positions to get list
     * indexes; getItemViewType resets it to 0, so positions and list indexes coincide.
     */
    private int headerCount = 0;
    /**
     * Set to 1 in getItemViewType so that the footer test matches the position just past the last
     * list item.
     */
    private int viewTypeOffset = 0;
    private OnItemClickListener itemClickListener;

    public RecStoreGoodsListAdapter() {
    }

    public RecStoreGoodsListAdapter(Activity activity,
                                    List<StoreGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }


    /**
     * 根据数据域，识别 itemType
     *
     * @param goods 商品数据实体类
     */
    private int resolveViewType(StoreGoodsBean goods) {
        // Beans whose type is neither "store" nor "goods" get type 4, which onCreateViewHolder
        // sends to its fallback GoodsDetailModuleEmptyVH branch.
        String goodsItemType = goods.getType();
        int viewType = 4;
        if (goodsItemType.equals("store"))
            viewType = 1;//店铺Item
        else if (goodsItemType.equals("goods"))
            viewType = 2;//商品Item
        return viewType;
    }

    public int getFooterStatus() {
        return this.footerStatus;
    }

    /**
     * 加载更多状态
     */
    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // Redraws every row, not only the footer, because it uses notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 新增数据
     */
    public void appendGoods(List<StoreGoodsBean> goodsList) {
        // Notifies one insertion per item at its new position, so the footer after the list shifts
        // down instead of being rebound; with headerCount 0 and 3 existing items, the first new
        // item is reported at position 3.
        for (StoreGoodsBean bean : goodsList) {
            int size = this.goodsList.size();
            this.goodsList.add(bean);
            notifyItemInserted(size + headerCount);
        }
    }

    public StoreGoodsBean getGoods(int position) {
        // Maps an adapter position to a list index; the position must be a list row, since the
        // footer position lies past the end of the list.
        return goodsList.get((position) - headerCount);
    }

    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        // Replaces the reference outright, so later appends go to this new list.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row beyond the list is always added, either the footer or the lone empty-state row;
        // for example, 3 items give 4 rows and 0 items give 1.
        return goodsList.size() + headerCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        viewTypeOffset = 1;
        int index_viewType = position;
        if (goodsList.size() > 0) {

            // Positions inside the list take their type from the bean.
            if (position >= 0 && position < goodsList.size()) {
                headerCount = 0;
                StoreGoodsBean goods = goodsList.get(position - headerCount);
                index_viewType = resolveViewType(goods);
            } else {
                // With viewTypeOffset 1 and headerCount 0 this matches only position == size: for
                // 3 items, position 3 gives 3 + 1 == 3 + 0 + 1, so that row becomes the footer.
                if ((position + viewTypeOffset) == (goodsList.size() + headerCount + 1)) {
                    index_viewType = -2;// 加载更多 footer

                }

            }
        } else {
            // An empty list yields -3 at every position, and getItemCount then reports a single
            // row, so only the empty-state view shows.
            index_viewType = -3;// 空数据
        }
        return index_viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof ModuleStoreGoodsVH)
        {
            // Adapter position and list index are equal here because headerCount is 0.
            StoreGoodsBean goods = goodsList.get(position - headerCount);
            ((ModuleStoreGoodsVH) holder).bindItem(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the holder's current
                    // place even if rows were inserted after binding; setItemClickListener must
                    // have been called before a goods row is clicked.
                    int layoutPosition = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, layoutPosition);
                }
            });
        } else
            if (holder instanceof ModuleStoreInfoVH) {
            StoreGoodsBean goods = goodsList.get(position - headerCount);
            ((ModuleStoreInfoVH) holder).bindItem(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                }
            });
        } else
            if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).bindEmpty(goodsList,"店铺商品数据不足(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                }
            });
        } else if (holder instanceof ModuleEmptyVH)// 空布局、无数据，暂未处理
        {
            ModuleEmptyVH index_emptyNormalVH = (ModuleEmptyVH) holder;
        } else
            if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindStatus(footerStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each branch matches one value returned by getItemViewType; any other value, including 4
        // for unknown bean types, falls through to the last branch.
        if (viewType == 1) {
             View  view = View.inflate(parent.getContext(), R.layout.layout_goods_store_top_goods_store,  null);
             holder = new ModuleStoreInfoVH(view, activity);

        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_linear,null);
            holder = new ModuleStoreGoodsVH(view, activity);

        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_status_empty_normal_goods_list, null);
            holder = new EmptyNormalVH(view, activity);

        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer,
                    null);
            holder = new FooterViewHolder(view, activity);
        } else {
            View view = View
                    .inflate(parent.getContext(), R.layout.layout_goods_detail_new_module_empty,
                            null);
            holder = new GoodsDetailModuleEmptyVH(view, activity);
        }
        return holder;
    }

    public  interface OnItemClickListener {
        void onItemClick(View view,
                         int position);
    }

}
