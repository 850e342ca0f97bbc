/*
 * Binds the type-20 cabinet module. setData parses the module JSON and fills three independent
 * parts: the ddq block with its remind text, remaining time and goods carousel, and two right-hand
 * images. Each part is skipped when its data is null, and setJump gives each clickable part a
 * handler that opens its own JumpBean.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MCabinetColumnData;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块viewholder--类型20--一栏多宫格
 * 左侧咚咚抢：场次、剩余时间和商品轮播（每页4个），点击进咚咚抢；右侧上下两张图，点击按各自的跳转打开
 */
public class HomeModuleCabinetColumnVH extends RecyclerView.ViewHolder {
    private final Activity activity;
    private final View ddqBase;
    private final TextView ddqRemindView;
    /**
     * Each banner page is a list of goods, so one page shows several goods at once.
     */
    private final ConvenientBanner<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> banner;
    private final ImageView right1View;
    private final ImageView right2View;

    public HomeModuleCabinetColumnVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ddqBase = itemView.findViewById(R.id.linear_index_home_pick_column_cabinet_ddq);
        ddqRemindView = itemView.findViewById(R.id.tv_index_home_pick_column_cabinet_ddq_remind);
        banner = itemView.findViewById(R.id.banner_index_home_pick_column_cabinet_ddq);
        right1View = itemView.findViewById(R.id.img_index_home_pick_column_cabinet_right1);
        right2View = itemView.findViewById(R.id.img_index_home_pick_column_cabinet_right2);
    }

    public void setData(HomePickData pickData) {
        MCabinetColumnData columnData = new Gson().fromJson(pickData.getModuleDataJsonStr(), MCabinetColumnData.class);
        final MCabinetColumnData.CabinetDdq ddq = columnData.getCabinetDdq();
        if (ddq != null) {
            // Remaining time is the count end time minus ServerTimeUtil's server time; zero or
            // less appends nothing, so an ended round shows only the remind text.
            long leftTime = ddq.getCountEndTime() - ServerTimeUtil.getServerTime();
            ddqRemindView.setText(ddq.getCountRemind() + (leftTime > 0 ? " 剩" + CouponTimeStatus.formatRemaining(leftTime) : ""));
            banner.setPages(new CBViewHolderCreator<CabinetGoodsBanner>() {
                @Override
                public CabinetGoodsBanner createHolder() {
                    return new CabinetGoodsBanner();
                }
            }, ddq.getDdqGoodsBanner() != null
                    ? ddq.getDdqGoodsBanner() : new ArrayList<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>>());
            // Turns pages automatically every 4000 ms.
            banner.startTurning(4000);
            // The click target is the whole ddq block, not a single goods item.
            setJump(ddqBase, ddq.getJumpBean());
        }
        // When a right cabinet is null, this bind leaves its image view untouched.
        if (columnData.getCabinetRight1() != null) {
            ImageLoader.load(activity, columnData.getCabinetRight1().getCabImage(), right1View);
            setJump(right1View, columnData.getCabinetRight1().getJumpBean());
        }
        if (columnData.getCabinetRight2() != null) {
            ImageLoader.load(activity, columnData.getCabinetRight2().getCabImage(), right2View);
            setJump(right2View, columnData.getCabinetRight2().getJumpBean());
        }
    }

    /**
     * Calls JumpUtil.jump with an empty second argument and this holder's activity; jumpBean is
     * fixed when the listener is set.
     */
    private void setJump(View view, final JumpBean jumpBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(jumpBean, "", activity);
            }
        });
    }
}
