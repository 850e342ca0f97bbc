/*
 * Shows collected goods and tracks which ones are checked. The selection is a list of goods ids:
 * setData and setManageMode clear it, checkGoods or a row click changes it, and getCheckedIds
 * hands out that same list. After each row toggle the registered listener is told so the owner can
 * recount. An empty goods list is shown as a single placeholder row.
 */
package com.bridenor.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品列表：管理模式下每行显示勾选框，点击勾选；否则点击打开商品详情
 */
public class RecCollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * With no goods every position reports TYPE_EMPTY; otherwise every position is TYPE_GOODS.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_GOODS = 1;

    public interface OnCheckChangeListener {
        void onCheckChange();
    }

    private Activity activity;
    private List<CollectGoodsBean> goodsList = new ArrayList<>();
    /**
     * Ids of checked goods, each at most once; kept across rebinds but dropped on new data or a
     * mode switch.
     */
    private List<String> checkedIds = new ArrayList<>();
    private boolean manageMode;
    private OnCheckChangeListener onCheckChangeListener;

    public RecCollectGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * Keeps the caller's list object itself, so the presenter and adapter share it; all checks are
     * dropped.
     */
    public void setData(List<CollectGoodsBean> goodsList) {
        this.goodsList = goodsList;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Entering and leaving manage mode both start with nothing checked.
     */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选/取消全部商品，invalidOnly 为 true 时只对失效商品
     */
    public void checkGoods(boolean checked, boolean invalidOnly) {
        for (CollectGoodsBean goods : goodsList) {
            if (!invalidOnly || goods.getInvalid() == 1) {
                // Removing first keeps ids unique: checking twice leaves one entry, unchecking
                // drops it. With invalidOnly, valid goods keep their state; e.g. A (valid,
                // checked) and B (invalid) with checked=true end as [A, B].
                checkedIds.remove(goods.getId());
                if (checked) {
                    checkedIds.add(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later changes rather than a snapshot.
     */
    public List<String> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public int getItemViewType(int position) {
        return goodsList.isEmpty() ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // At least one row, so the placeholder appears when the list is empty.
        return goodsList.isEmpty() ? 1 : goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new EmptyNormalVH(inflater.inflate(R.layout.layout_status_empty_normal_goods_list, parent, false), activity);
        }
        return new CollectGoodsVH(inflater.inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).bindEmpty(goodsList, "暂无收藏的商品");
            return;
        }
        final CollectGoodsBean goods = goodsList.get(position);
        final CollectGoodsVH vh = (CollectGoodsVH) holder;
        ImageLoader.load(activity, goods.getPic(), vh.imgPic);
        vh.tvTitle.setText(goods.getTitle());
        vh.tvPrice.setText("¥" + PriceFormatter.format(goods.getPrice()));
        vh.tvInvalid.setVisibility(goods.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        vh.checkBox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused and would otherwise show another row's
        // state.
        vh.checkBox.setChecked(checkedIds.contains(goods.getId()));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageMode) {
                    // remove returns true when the id was checked, so this toggles: a checked id
                    // is dropped, an unchecked one is added.
                    if (!checkedIds.remove(goods.getId())) {
                        checkedIds.add(goods.getId());
                    }
                    vh.checkBox.setChecked(checkedIds.contains(goods.getId()));
                    // A listener must be registered before manage mode is used; the presenter sets
                    // one in init.
                    onCheckChangeListener.onCheckChange();
                } else {
                    // Only the goods id is passed to the detail page.
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(goods.getId());
                    GoodsDetailLauncher.launch(activity, intentBean);
                }
            }
        });
    }

    static class CollectGoodsVH extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView imgPic;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvInvalid;

        CollectGoodsVH(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_collect_goods);
            imgPic = itemView.findViewById(R.id.img_collect_goods_pic);
            tvTitle = itemView.findViewById(R.id.tv_collect_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_collect_goods_price);
            tvInvalid = itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
