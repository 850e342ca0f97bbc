package com.bridenor.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.bridenor.shoppingguide.adapter.holder.FooterViewHolder;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeCategoryGoods.GoodsBean;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 首页分类页商品列表：商品（两列），末尾一行加载更多；没有商品时一行空提示
 */
public class RecHomeCategoryGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_EMPTY = -3;

    private Activity activity;
    private List<GoodsBean> goodsList;
    /**
     * 加载更多状态（FooterViewHolder）：0 加载中，2 没有更多，4 加载失败，其他不显示文字
     */
    private int footerStatus = 5;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public RecHomeCategoryGoodsAdapter(Activity activity, List<GoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodsBean> moreGoods) {
        int start = goodsList.size();
        goodsList.addAll(moreGoods);
        notifyItemRangeInserted(start, moreGoods.size());
    }

    public GoodsBean getGoods(int position) {
        return goodsList.get(position);
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        notifyItemChanged(goodsList.size());
    }

    /**
     * 加载更多、空提示占满一行
     */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) != TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (goodsList.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_GOODS) {
            return new GoodsVH(inflater.inflate(R.layout.item_home_category_goods, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.layout_refresh_load_footer, parent, false), activity);
        }
        return new EmptyNormalVH(inflater.inflate(R.layout.layout_status_empty_normal_goods_list, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsVH) {
            ((GoodsVH) holder).bind(goodsList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindStatus(footerStatus, "");
        } else {
            ((EmptyNormalVH) holder).bindEmpty(goodsList, "暂无商品");
        }
    }

    static class GoodsVH extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvCoupon;
        private TextView tvSale;

        GoodsVH(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_home_category_goods_pic);
            tvName = itemView.findViewById(R.id.tv_home_category_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_home_category_goods_price);
            tvCoupon = itemView.findViewById(R.id.tv_home_category_goods_coupon);
            tvSale = itemView.findViewById(R.id.tv_home_category_goods_sale);
        }

        void bind(GoodsBean goods) {
            ImageLoader.load(itemView.getContext(), goods.getPic(), imgPic);
            tvName.setText(goods.getDtitle());
            tvPrice.setText("¥" + PriceFormatter.format(goods.getJiage()));
            tvCoupon.setText(PriceFormatter.format(goods.getQuanJine()) + "元券");
            tvSale.setText("已售" + goods.getXiaoliang());
        }
    }
}
