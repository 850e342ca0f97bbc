/*
 * Binds a list of IndexIndicatorBean items into bottom-navigation cells, each with an icon, a
 * title and an optional badge. On every bind, an item's current flag chooses between its normal
 * and selected icon and color. Its resId flag chooses between local drawable ids with theme colors
 * and icon addresses with configured color strings. Configured colors go through parseColor, which
 * falls back to a resource color or white when a string cannot be parsed. Clicks go to the
 * registered listener with the position read at click time.
 */
package com.bridenor.shoppingguide.page.index.aindex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.aindex.bean.IndexIndicatorBean;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 底部导航：本地图标或配置的网络图标，选中项用选中的图标和文字颜色，可带角标
 */
public class RecIndexIndicatorAdapter extends RecyclerView.Adapter<RecIndexIndicatorAdapter.IndicatorViewHolder> {
    private Activity activity;
    /**
     * Replaced as a whole by setData and read on every count and bind, so it must not be null.
     */
    private List<IndexIndicatorBean> indicatorBeans;
    /**
     * Optional; while it is null, taps on cells do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public RecIndexIndicatorAdapter(Activity activity, List<IndexIndicatorBean> indicatorBeans) {
        this.activity = activity;
        this.indicatorBeans = indicatorBeans;
    }

    /**
     * Swaps the list reference and redraws every cell, so a changed current flag on a bean shows
     * only after this or another notify call.
     */
    public void setData(List<IndexIndicatorBean> indicatorBeans) {
        this.indicatorBeans = indicatorBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return indicatorBeans.size();
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_rec_index_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(final IndicatorViewHolder holder, int position) {
        IndexIndicatorBean bean = indicatorBeans.get(position);
        boolean current = bean.isCurrent();
        // Title color for local icons and the fallback for configured colors: colorPrimary for the
        // current item, color_not_selected for the rest.
        int defaultColor = activity.getResources().getColor(current ? R.color.colorPrimary : R.color.color_not_selected);
        holder.title.setText(bean.getTabTitle());
        if (bean.isResId()) {
            // Local icons use resource ids only; configured text colors and sizes are ignored on
            // this path.
            holder.icon.setImageResource(current ? bean.getTabIconResIdSelected() : bean.getTabIconResId());
            holder.title.setTextColor(defaultColor);
        } else {
            // The size is overridden only when both values are positive, for example 24 by 24 dp
            // passed through dp2px; otherwise the icon keeps the size its layout params already
            // hold.
            if (bean.getWidth() > 0 && bean.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(bean.getWidth());
                layoutParams.height = DensityUtil.dp2px(bean.getHeight());
                holder.icon.setLayoutParams(layoutParams);
            }
            ImageLoader.load(activity, current ? bean.getTabIconUrlSelected() : bean.getTabIconUrl(), holder.icon);
            // Example: a current item with tabTvColorSelected "#FF4A4A" gets that red, and a
            // missing or malformed string gives colorPrimary instead.
            holder.title.setTextColor(parseColor(current ? bean.getTabTvColorSelected() : bean.getTabTvColor(), defaultColor));
        }
        // A null or empty subtitle hides the badge, and GONE also frees its space.
        if (TextUtils.isEmpty(bean.getTabSubTitle())) {
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(bean.getTabSubTitle());
            // Badge text falls back to white and its background to the same defaultColor the title
            // uses.
            holder.subTitle.setTextColor(parseColor(bean.getTabSubTitleColor(), Color.WHITE));
            holder.subTitle.setBackgroundColor(parseColor(bean.getTabSubTitleBgColor(), defaultColor));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the reported index stays
                    // correct after items move without a rebind.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 配置的颜色（如 #FF4A4A），没有或不能解析时用默认色
     */
    private static int parseColor(String color, int defaultColor) {
        // Any RuntimeException from Color.parseColor is caught, so a bad configured value never
        // stops the bind.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    /**
     * Looks up the three views once per inflated cell so later binds skip the searches.
     */
    static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView subTitle;

        IndicatorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_index_indicator_icon);
            title = itemView.findViewById(R.id.tv_index_indicator_title);
            subTitle = itemView.findViewById(R.id.tv_index_indicator_sub_title);
        }
    }
}
