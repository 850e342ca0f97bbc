/*
 * Empty-state row for the recommendation list that either fills the list's area with a reminder or
 * collapses to nothing. bindEmptyState checks only the size of the list it is given. A size of
 * zero shows the container at full width and height with remindStr; any other size sets the row
 * height to 0 and hides the container.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 好物推荐-推荐空提醒-VH
 */
public class RecommendEmptyVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;

    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    /**
     * 构造
     *
     * @param itemView 根View
     */
    public RecommendEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    public void bindEmptyState(List<?> goodsList, String remindStr) {
        // The list must be non-null, since size() is called on it without a check.
        // img_empty_reminder is not changed here, so it shows whatever the layout sets.
        if (goodsList.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams _itemViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(_itemViewParams);
            tv_empty_reminder.setText(remindStr);
        } else {
            RecyclerView.LayoutParams _itemViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(_itemViewParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }

}
