/*
 * View holder for the list-empty reminder row: it finds the reminder text view once, then shows it
 * only while the bound list has no items.
 */
package com.bridenor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 列表无数据时的提示行
 */
public class EmptyNormalVH extends RecyclerView.ViewHolder {

    private TextView tvEmptyRemind;

    public EmptyNormalVH(View itemView, Activity activity) {
        super(itemView);
        tvEmptyRemind = itemView.findViewById(R.id.tv_empty_remind);
    }

    /**
     * 列表为空时显示提示语
     */
    public void bindEmpty(List<?> list, String remind) {
        tvEmptyRemind.setText(remind);
        // The text is set even when hidden, so a later bind with an empty list shows the newest
        // reminder; list must not be null.
        tvEmptyRemind.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
