/*
 * Binds the real-time news module. setData parses the module JSON into MNewsFlashData and rebuilds
 * the ViewFlipper with one tag-and-title row per item, each opening its own JumpBean on tap. It
 * then starts automatic flipping at the interval given in the data.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MNewsFlashData;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.dataoke.shoppingguide.app764635.R;
import com.google.gson.Gson;

/**
 * 首页模块viewholder--类型13--实时资讯
 * 资讯逐条轮播（标签+标题），点击按该条的跳转打开
 */
public class HomeModuleNewsFlashVH extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final ViewFlipper flipper;

    public HomeModuleNewsFlashVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        flipper = itemView.findViewById(R.id.flipper_index_home_pick_news_flash);
    }

    public void setData(HomePickData pickData) {
        MNewsFlashData newsFlashData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MNewsFlashData.class);
        // Old rows are removed first so that rebinding a recycled holder does not append a second
        // set of items.
        flipper.removeAllViews();
        if (newsFlashData.getNewsFlashItemList() != null) {
            for (final MNewsFlashData.NewsFlashItem item : newsFlashData.getNewsFlashItemList()) {
                // Inflated with the flipper as parent to get layout params but not attached; the
                // addView call below attaches it.
                View row = LayoutInflater.from(activity).inflate(R.layout.layout_index_home_pick_modules_news_flash_item, flipper, false);
                ((TextView) row.findViewById(R.id.tv_index_home_pick_news_flash_tag)).setText(item.getItemTitleTag());
                ((TextView) row.findViewById(R.id.tv_index_home_pick_news_flash_title)).setText(item.getItemTitle());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final per loop iteration, so each row opens the jump of its own
                        // item.
                        JumpUtil.jump(item.getJumpBean(), "", activity);
                    }
                });
                flipper.addView(row);
            }
        }
        // flipperTime is in seconds; for example, 3 gives a 3000 ms interval.
        flipper.setFlipInterval(newsFlashData.getFlipperTime() * 1000);
        flipper.startFlipping();
    }
}
