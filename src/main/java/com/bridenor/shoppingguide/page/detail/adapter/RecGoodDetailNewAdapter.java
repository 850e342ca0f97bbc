/*
 * Lays out goods detail as one RecyclerView: six fixed rows, a variable run of detail pictures,
 * and a final hot-sales row. Each row is bound from its own model field. The row count is the
 * picture count plus 7. Positions 0–5 map to view types 0–5, the last position to type 6, and
 * every position between them to TYPE_DETAIL_PIC. Each update method replaces one model and
 * refreshes only its row. updateDetailPics is the exception: it changes the count and refreshes
 * everything. storeModel, recommendModel, salesModel and picListModel are read directly when their
 * rows bind, so they must be non-null from construction.
 */
package com.bridenor.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenor.shoppingguide.page.detail.StoreGoodsListActivity;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModule0TopGoodsPic;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModule1Label;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModule2GoodsInfo;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleGoodsList;
import com.bridenor.shoppingguide.page.detail.adapter.vh.GoodsDetailModulePic;
import com.bridenor.shoppingguide.page.detail.adapter.vh.ModuleStoreInfoVH;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.detail.model.DetailPicListModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsDetailData;
import com.bridenor.shoppingguide.page.detail.model.GoodsLabelModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsPicsModel;
import com.bridenor.shoppingguide.page.detail.model.GoodsStoreModel;
import com.bridenor.shoppingguide.page.detail.model.RecommendModel;
import com.bridenor.shoppingguide.page.detail.model.SalesModel;
import com.bridenor.shoppingguide.page.detail.presenter.GoodsDetailNewPresenter;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 商品详情列表：0 主图，1 标签，2 商品信息，3 店铺，4 推荐，5 详情图标题，6~5+N 详情图，N+6 热销
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Uses 7, a value outside 0–6, so picture rows never share a view type with the fixed rows.
     */
    private static final int TYPE_DETAIL_PIC = 7;

    private Activity activity;
    private GoodsDetailNewPresenter presenter;
    private GoodsPicsModel picModel;
    private GoodsLabelModel labelModel;
    private GoodsDetailData infoModel;
    private GoodsStoreModel storeModel;
    private RecommendModel recommendModel;
    private DetailPicListModel picListModel;
    private SalesModel salesModel;

    public RecGoodDetailNewAdapter(Activity activity, GoodsDetailNewPresenter presenter, GoodsPicsModel picModel,
                                   GoodsLabelModel labelModel, GoodsDetailData infoModel, GoodsStoreModel storeModel,
                                   RecommendModel recommendModel, DetailPicListModel picListModel, SalesModel salesModel) {
        this.activity = activity;
        this.presenter = presenter;
        this.picModel = picModel;
        this.labelModel = labelModel;
        this.infoModel = infoModel;
        this.storeModel = storeModel;
        this.recommendModel = recommendModel;
        this.picListModel = picListModel;
        this.salesModel = salesModel;
    }

    public void updatePics(GoodsPicsModel picModel) {
        this.picModel = picModel;
        notifyItemChanged(0);
    }

    public void updateLabel(GoodsLabelModel labelModel) {
        this.labelModel = labelModel;
        notifyItemChanged(1);
    }

    public void updateInfo(GoodsDetailData infoModel) {
        this.infoModel = infoModel;
        notifyItemChanged(2);
    }

    public void updateStore(GoodsStoreModel storeModel) {
        this.storeModel = storeModel;
        notifyItemChanged(3);
    }

    public void updateRecommend(RecommendModel recommendModel, SalesModel salesModel) {
        this.recommendModel = recommendModel;
        this.salesModel = salesModel;
        notifyItemChanged(4);
        // The hot-sales row is always last, so its position moves with the picture count. For
        // example, 3 pictures give 10 rows and the hot-sales row is at 9.
        notifyItemChanged(getItemCount() - 1);
    }

    public void updateDetailPics(DetailPicListModel picListModel) {
        this.picListModel = picListModel;
        // A full refresh is needed because the row count and the hot-sales position both change
        // with the picture list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures give 10 rows: 0–5 fixed, 6–8 pictures, 9 hot sales. No pictures
        // give 7 rows, with position 6 as hot sales.
        return picListModel.getPicList().size() + 7;
    }

    @Override
    public int getItemViewType(int position) {
        if (position <= 5) {
            return position;
        }
        // Position 6 is hot sales when the picture list is empty, because it is then the last row.
        return position == getItemCount() - 1 ? 6 : TYPE_DETAIL_PIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                return new GoodsDetailModule0TopGoodsPic(inflater.inflate(R.layout.layout_goods_detail_new_module0_top_goods_pic, parent, false), activity);
            case 1:
                return new GoodsDetailModule1Label(inflater.inflate(R.layout.layout_goods_detail_new_module1_label, parent, false));
            case 2:
                return new GoodsDetailModule2GoodsInfo(inflater.inflate(R.layout.layout_goods_detail_new_module2_goods_info, parent, false), activity, presenter);
            case 3:
                return new ModuleStoreInfoVH(inflater.inflate(R.layout.layout_goods_store_top_goods_store, parent, false), activity);
            case 5:
                return new GoodsDetailModuleEmptyVH(inflater.inflate(R.layout.layout_goods_detail_new_module5_pic_title, parent, false), activity);
            case TYPE_DETAIL_PIC:
                return new GoodsDetailModulePic(inflater.inflate(R.layout.layout_goods_detail_new_module_pic, parent, false), activity);
            // Types 4 (recommend) and 6 (hot sales) both land here and share the goods-list
            // holder.
            default:
                return new GoodsDetailModuleGoodsList(inflater.inflate(R.layout.layout_goods_detail_new_module_goods_list, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((GoodsDetailModule0TopGoodsPic) holder).bindItem(picModel, GoodsDetailNewPresenter.isResumed);
                break;
            case 1:
                ((GoodsDetailModule1Label) holder).bindItem(labelModel);
                break;
            case 2:
                ((GoodsDetailModule2GoodsInfo) holder).bindItem(infoModel, GoodsDetailNewPresenter.isResumed);
                break;
            case 3:
                bindStore((ModuleStoreInfoVH) holder, storeModel.getStore());
                break;
            case 4:
                ((GoodsDetailModuleGoodsList) holder).bindItem("为你推荐", recommendModel.getRecommendList());
                break;
            case 6:
                ((GoodsDetailModuleGoodsList) holder).bindItem("热销榜单", salesModel.getSalesList());
                break;
            case TYPE_DETAIL_PIC:
                ((GoodsDetailModulePic) holder).bindItem(picListModel.getPicList().get(position - 6));
                break;
            // Type 5 is the picture title row and has nothing to bind.
            default:
                break;
        }
    }

    /**
     * "进店逛逛"打开店铺商品列表
     */
    private void bindStore(ModuleStoreInfoVH holder, final StoreGoodsBean store) {
        View enter = holder.itemView.findViewById(R.id.tv_store_enter);
        // With a null store the entry is hidden and the holder is not bound.
        if (store == null) {
            enter.setVisibility(View.GONE);
            return;
        }
        holder.bindItem(store);
        enter.setVisibility(View.VISIBLE);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StoreGoodsListActivity.class);
                // The store list opens with the shop name as its title and the seller id under
                // these extra keys.
                intent.putExtra("intent_title", store.getShop_name());
                intent.putExtra("intent_seller_id", store.getSeller_id());
                activity.startActivity(intent);
            }
        });
    }
}
