/*
 * Drives the home pick list as one flat sequence: positions 0 to modules.size()-1 are modules,
 * then one row per goods item, then a single footer. getItemViewType gives known module types
 * their own view type and turns the rest, including any module with empty JSON, into a collapsed
 * empty row. onCreateViewHolder maps each type to its holder and makes every row except goods and
 * empty rows span both columns. onBindViewHolder binds goods through bindGoods, the footer through
 * footerState, and modules through each holder's setData.
 */
package com.bridenor.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.adapter.holder.FooterViewHolder;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleBannerFixVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleCabinetColumnVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleCouponLiveVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleEntryVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleNewsFlashVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleWebViewVH;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModulesEmptyVH;
import com.bridenor.shoppingguide.page.index.home.bean.MGoodsData;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MFindGoodsTitle;
import com.bridenor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.bridenor.shoppingguide.util.common.ColorUtil;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.utinity.ImageUrlUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页精选列表：按顺序的各模块（行类型即模块类型，没有数据或不认识的类型为空行），
 * 其后两列的发现好货商品和加载更多底栏；模块和底栏占满一行
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative sentinel types; they must stay distinct from every module type returned by
     * getItemViewType, which already includes -50 and -55.
     */
    private static final int TYPE_GOODS = -1000;
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_EMPTY = -1002;

    private final Activity activity;
    private final HomePickPresenter presenter;
    /**
     * Both lists are stored by reference and not copied; addGoods appends into the caller's
     * goodsList, which therefore must be mutable.
     */
    private List<HomePickData> modules;
    private List<MGoodsData> goodsList;
    /**
     * 底栏状态：0 加载中，1 待加载，2 没有更多，3 已加载一页，4 加载失败，11 还有更多
     */
    private int footerState = 1;
    private OnStateChangeListener onStateChangeListener;
    private OnItemClickListener onItemClickListener;
    private OnRetryListener onRetryListener;

    public RecHomePickAdapter(Activity activity, HomePickPresenter presenter, List<HomePickData> modules,
                              int positionPick, int positionNewsFlash, List<MGoodsData> goodsList) {
        this.activity = activity;
        this.presenter = presenter;
        this.modules = modules;
        this.goodsList = goodsList;
    }

    public void setModules(List<HomePickData> modules, int positionPick, int positionNewsFlash) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    public void setGoods(List<MGoodsData> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and rebinds the whole list; goodsList must not be null.
     */
    public void addGoods(List<MGoodsData> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    /**
     * @param adapterPosition 商品行在列表中的位置
     */
    public MGoodsData getGoods(int adapterPosition) {
        // Skips past the module rows: with 5 modules, adapter position 7 is goodsList index 2. A
        // position outside the goods range throws from List.get.
        return goodsList.get(adapterPosition - modules.size());
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last row, so only that one row is rebound when the state
        // changes.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, present even with no modules or goods, so the count is never below
        // 1.
        return modules.size() + goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows after the modules are goods up to modules+goods, then the footer; e.g. 3 modules
        // and 4 goods put goods at positions 3 to 6 and the footer at 7.
        if (position >= modules.size()) {
            return position < modules.size() + goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
        }
        HomePickData module = modules.get(position);
        // A module with empty JSON becomes the empty row whatever its type.
        if (TextUtils.isEmpty(module.getModuleDataJsonStr())) {
            return TYPE_EMPTY;
        }
        // Only the listed module types keep their own view type, and unlisted ones become
        // TYPE_EMPTY. A new module type therefore needs an entry here and a holder in
        // onCreateViewHolder.
        switch (module.getModuleType()) {
            case 1:
            case 2:
            case 13:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case -50:
            case -55:
            case 9999999:
                return module.getModuleType();
            default:
                return TYPE_EMPTY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_GOODS:
                // Goods rows return early and skip the full-span step after the switch, so each
                // takes one column of the staggered grid.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_recycler_norm_goods_list_grid, parent, false)) {
                };
            case TYPE_EMPTY:
                HomeModulesEmptyVH emptyVH = new HomeModulesEmptyVH(inflater.inflate(R.layout.layout_index_home_pick_modules_empty, parent, false), activity);
                // Collapsed as soon as it is created, and returned early without full span.
                emptyVH.collapse();
                return emptyVH;
            case TYPE_FOOTER:
                // The footer and module holders break out of the switch instead of returning, so
                // they reach the full-span step after it.
                holder = new FooterViewHolder(inflater.inflate(R.layout.layout_refresh_load_footer, parent, false), activity);
                break;
            case 1:
                holder = new HomeModuleBannerFixVH(inflater.inflate(R.layout.layout_index_home_pick_modules_banner, parent, false), activity, presenter);
                break;
            case 13:
                holder = new HomeModuleNewsFlashVH(inflater.inflate(R.layout.layout_index_home_pick_modules_news_flash, parent, false), activity);
                break;
            case 16:
                holder = new HomeModuleCouponLiveVH(inflater.inflate(R.layout.layout_index_home_pick_modules_coupon_live, parent, false), activity);
                break;
            case 18:
                holder = new HomeModuleWebViewVH(inflater.inflate(R.layout.layout_index_home_pick_modules_web_view, parent, false), activity);
                break;
            case 20:
                holder = new HomeModuleCabinetColumnVH(inflater.inflate(R.layout.layout_index_home_pick_modules_column_cabinet, parent, false), activity);
                break;
            case 9999999:
                holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_index_home_pick_modules_find_goods_title, parent, false)) {
                };
                break;
            default:
                // Types 2, 19, 21, -50 and -55 reach this default and all share the entry holder.
                holder = new HomeModuleEntryVH(inflater.inflate(R.layout.layout_index_home_pick_modules_entry, parent, false), activity);
                break;
        }
        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so binding always agrees with getItemViewType.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_GOODS) {
            bindGoods(holder, getGoods(position));
        } else if (viewType == TYPE_FOOTER) {
            ((FooterViewHolder) holder).bindStatus(footerState, "");
            // A footer tap retries only when footerState is 4 (load failed) and a retry listener
            // is set; taps in other states do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerState == 4 && onRetryListener != null) {
                        onRetryListener.onRetryClick(v, holder.getAdapterPosition());
                    }
                }
            });
        } else if (viewType != TYPE_EMPTY) {
            HomePickData module = modules.get(position);
            // The module's own background color is applied, passing color_white as the resource
            // given to ColorUtil.parseColor alongside it.
            holder.itemView.setBackgroundColor(ColorUtil.parseColor(activity, R.color.color_white, module.getModuleBacColor()));
            // Holders are tested in turn; the only one no branch matches is the plain title holder
            // made for type 9999999, which the final else handles.
            if (holder instanceof HomeModuleBannerFixVH) {
                ((HomeModuleBannerFixVH) holder).setData(module);
            } else if (holder instanceof HomeModuleNewsFlashVH) {
                ((HomeModuleNewsFlashVH) holder).setData(module);
            } else if (holder instanceof HomeModuleCouponLiveVH) {
                ((HomeModuleCouponLiveVH) holder).setData(module);
            } else if (holder instanceof HomeModuleWebViewVH) {
                ((HomeModuleWebViewVH) holder).setData(module, position);
            } else if (holder instanceof HomeModuleCabinetColumnVH) {
                ((HomeModuleCabinetColumnVH) holder).setData(module);
            } else if (holder instanceof HomeModuleEntryVH) {
                ((HomeModuleEntryVH) holder).setData(module);
            } else {
                // The title row's item view is the TextView itself, so the title JSON is parsed
                // here, and its bottom color overrides the module background set above.
                MFindGoodsTitle findGoodsTitle = new Gson().fromJson(module.getModuleDataJsonStr(), MFindGoodsTitle.class);
                ((TextView) holder.itemView).setText(findGoodsTitle.getTitle());
                holder.itemView.setBackgroundColor(ColorUtil.parseColor(activity, R.color.color_norm_bac, findGoodsTitle.getBottomColor()));
            }
        }
    }

    /**
     * 商品：图、短标题、券后价（原价减券面额）
     */
    private void bindGoods(final RecyclerView.ViewHolder holder, MGoodsData goods) {
        ImageLoader.load(activity, goods.getPic(), ImageUrlUtil.DEFAULT_SIZE, (ImageView) holder.itemView.findViewById(R.id.img_goods_pic));
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).setText(goods.getDtitle());
        // Subtracts in BigDecimal to avoid binary rounding: yuanjia 19.9 minus quanJine 5 gives
        // 14.9, and PriceFormatter then formats that string.
        String price = BigDecimal.valueOf(goods.getYuanjia()).subtract(BigDecimal.valueOf(goods.getQuanJine())).toPlainString();
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).setText("券后¥" + PriceFormatter.format(price));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays current after rows shift;
                // getGoods turns it back into the item.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public interface OnStateChangeListener {
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Receives the footer view and its position when a failed load is tapped.
     */
    public interface OnRetryListener {
        void onRetryClick(View itemView, int position);
    }
}
