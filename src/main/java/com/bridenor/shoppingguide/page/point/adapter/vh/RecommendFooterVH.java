/*
 * Footer row of the recommendation list that shows the bottom reminder only when the list has
 * items. bindFooter sets the container's visibility from the list size alone. remindStr is not
 * applied, so tv_footer_remind keeps the text it has from the layout.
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

import java.util.List;

/**
 * 好物推荐-推荐-底提醒-VH
 */
public class RecommendFooterVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;
    @Bind(R.id.linear_footer_remind_base)
    LinearLayout linear_footer_remind_base;
    @Bind(R.id.tv_footer_remind)
    TextView tv_footer_remind;

    /**
     * 构造
     *
     * @param itemView 根View
     */
    public RecommendFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    public void bindFooter(List<?> goodsList, String remindStr) {
        if (goodsList.size() == 0) {
            // INVISIBLE rather than GONE hides the footer for an empty list but keeps its space in
            // the layout. The list must be non-null because size() is called on it directly.
            linear_footer_remind_base.setVisibility(View.INVISIBLE);
        } else {
            linear_footer_remind_base.setVisibility(View.VISIBLE);
        }
    }

}
