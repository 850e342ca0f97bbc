/*
 * Shows or collapses the empty-reminder row of the withdrawal record list. bindEmptyState decides
 * from the list passed in. A null or empty list gives the row full width and wrapped height with
 * the reminder text visible, while a list with any item shrinks the row to zero height so it takes
 * no space.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * 积分商城-提现记录-空提醒-VH
 */
public class PointWithdrawRecordEmptyVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;

    @Bind(R.id.linear_empty_base)
    LinearLayout linear_empty_base;

    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    /**
     * 构造
     *
     * @param itemView 根View
     */
    public PointWithdrawRecordEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    /**
     * 绑定视图
     *
     * @param goodsList 数据List
     */
    public void bindEmptyState(List<?> goodsList, String remindStr) {
        // A null list is logged as size 0 rather than dereferenced, matching the null check below.
        LogUtil.log("MyOrderEmptyVH-bindItem-goodsList->" + (goodsList == null ? 0 : goodsList.size()));
        LogUtil.log("MyOrderEmptyVH-bindItem-remindStr->" + remindStr);
        if (goodsList == null || goodsList.size() <= 0) {
            RecyclerView.LayoutParams _itemViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(_itemViewParams);
            // 设置空提示
            tv_empty_reminder.setText(remindStr);
            linear_empty_base.setVisibility(View.VISIBLE);
        } else {
            // Height 0 together with GONE on the content collapses the row while it stays in the
            // adapter. The layout params are replaced on every call, so a recycled holder switches
            // correctly between the two cases.
            RecyclerView.LayoutParams _itemViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(_itemViewParams);
            linear_empty_base.setVisibility(View.GONE);
        }
    }
}
