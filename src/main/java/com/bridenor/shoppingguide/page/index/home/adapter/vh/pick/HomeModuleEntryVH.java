/*
 * Binds one image-entry module of the home pick list. setData parses the module's JSON according
 * to its module type and fills three parallel lists of picture, title and jump. It may also show
 * one top image, then gives the grid a column count and a fresh EntryAdapter that reads the same
 * lists. Grid taps and top-image taps both open a JumpBean through JumpUtil with the holding
 * activity. The click listener, the adapter and setData all share the lists, so the lists are
 * refilled together and a new adapter follows each refill.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MBrandSaleData;
import com.bridenor.shoppingguide.page.index.home.obj.MCabinetActBean;
import com.bridenor.shoppingguide.page.index.home.obj.MGuidanceData;
import com.bridenor.shoppingguide.page.index.home.obj.MTkPoster;
import com.bridenor.shoppingguide.page.index.home.obj.MTkTools;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块viewholder--图片入口：功能入口(2)、活动展柜(19)、品牌特卖(21)、TK工具(-55)、TK海报(-50)
 * 顶部大图（活动展柜第一项、海报）和入口宫格（图+标题），点击按各自的跳转打开
 */
public class HomeModuleEntryVH extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final ImageView topView;
    private final MyGridView gridView;
    /**
     * Parallel to titles and jumps: index i of each list describes the same grid cell, because
     * both add methods append to all three at once.
     */
    private final List<String> pics = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<JumpBean> jumps = new ArrayList<>();

    public HomeModuleEntryVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        topView = itemView.findViewById(R.id.img_index_home_pick_entry_top);
        gridView = itemView.findViewById(R.id.grid_index_home_pick_entry);
        // Set once per holder; it reads jumps at tap time, so it sees the lists from the latest
        // setData, and position lines up with jumps because the adapter's count is pics.size().
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JumpUtil.jump(jumps.get(position), "", HomeModuleEntryVH.this.activity);
            }
        });
    }

    public void setData(HomePickData pickData) {
        // Clearing first lets a recycled holder rebind without keeping the entries of the module
        // it showed before.
        pics.clear();
        titles.clear();
        jumps.clear();
        String json = pickData.getModuleDataJsonStr();
        Gson gson = new Gson();
        int columns;
        MCabinetActBean.CabinetAct top = null;
        // Types 2 and 21 fill the grid from icon items, and 19 and -55 fill it from cabinet items;
        // any other type is parsed as a poster, with only the top image and an empty grid.
        switch (pickData.getModuleType()) {
            case 2:
                MGuidanceData guidanceData = gson.fromJson(json, MGuidanceData.class);
                // For guidance and brand modules the column count comes from the data; for
                // example, a brandNum of 4 gives four columns.
                columns = guidanceData.getRowQuantity();
                addIconEntries(guidanceData.getGuidanceItemList());
                break;
            case 21:
                MBrandSaleData brandSaleData = gson.fromJson(json, MBrandSaleData.class);
                columns = brandSaleData.getBrandNum();
                addIconEntries(brandSaleData.getBrandList());
                break;
            case 19:
                MCabinetActBean cabinetActBean = gson.fromJson(json, MCabinetActBean.class);
                // Showcase modules get a fixed two-column grid plus an optional top image taken
                // from cabinetActTop.
                columns = 2;
                top = cabinetActBean.getCabinetActTop();
                addCabEntries(cabinetActBean.getCabinetActList());
                break;
            case -55:
                columns = 3;
                addCabEntries(gson.fromJson(json, MTkTools.class).getTkTools());
                break;
            default:
                columns = 1;
                // Nothing is added to the lists here, so the grid gets zero items and only the
                // poster image is visible.
                top = gson.fromJson(json, MTkPoster.class).getTkPoster();
                break;
        }
        setTop(top);
        // Zero or negative counts from the JSON become one column; for example, a row quantity
        // parsed as 0 gives Math.max(0, 1) = 1.
        gridView.setNumColumns(Math.max(columns, 1));
        // A fresh adapter over the refilled lists makes the grid query count and views again for
        // this module.
        gridView.setAdapter(new EntryAdapter());
    }

    /**
     * Takes any subclass of GuidanceItem, so brand items, which extend it, use the same path; a
     * null list adds nothing and leaves the grid empty.
     */
    private void addIconEntries(List<? extends MGuidanceData.GuidanceItem> items) {
        if (items != null) {
            for (MGuidanceData.GuidanceItem item : items) {
                pics.add(item.getItemIconUrl());
                titles.add(item.getItemTitle());
                jumps.add(item.getJumpBean());
            }
        }
    }

    /**
     * Counterpart of addIconEntries for cabinet items, used for both showcase and TK tool modules;
     * a null list adds nothing.
     */
    private void addCabEntries(List<? extends MCabinetActBean.CabinetAct> items) {
        if (items != null) {
            for (MCabinetActBean.CabinetAct item : items) {
                pics.add(item.getCabImgUrl());
                titles.add(item.getCabTitle());
                jumps.add(item.getJumpBean());
            }
        }
    }

    private void setTop(final MCabinetActBean.CabinetAct top) {
        // Hidden when there is no top item; an earlier click listener stays attached, but a GONE
        // view receives no taps.
        topView.setVisibility(top != null ? View.VISIBLE : View.GONE);
        if (top != null) {
            ImageLoader.load(activity, top.getCabImgUrl(), topView);
            // top is final, so the listener captures this module's item, and the next non-null
            // setTop replaces the listener.
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump(top.getJumpBean(), "", activity);
                }
            });
        }
    }

    /**
     * 入口宫格：图+标题（无标题时只有图）
     */
    class EntryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows pics; the add methods fill titles and jumps to the same length.
            return pics.size();
        }

        @Override
        public Object getItem(int position) {
            return jumps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is reset on each call rather than only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.layout_index_home_pick_modules_entry_item, parent, false);
            }
            ImageLoader.load(activity, pics.get(position), (ImageView) convertView.findViewById(R.id.img_index_home_pick_entry_pic));
            TextView titleView = convertView.findViewById(R.id.tv_index_home_pick_entry_title);
            titleView.setText(titles.get(position));
            // An empty or null title hides the text so the cell shows only the picture; visibility
            // is set both ways because a recycled row may have been hidden before.
            titleView.setVisibility(TextUtils.isEmpty(titles.get(position)) ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
