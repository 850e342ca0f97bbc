/*
 * Shows the goods labels as one line, hiding the text view when the list is null or empty.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.detail.model.GoodsLabelModel;
import com.dataoke.shoppingguide.app764635.R;

import java.util.List;

/**
 * 商品详情 第[1]个布局: 商品标签，没有标签时不显示
 */
public class GoodsDetailModule1Label extends RecyclerView.ViewHolder {

    private TextView tvGoodsLabel;

    public GoodsDetailModule1Label(View itemView) {
        super(itemView);
        tvGoodsLabel = itemView.findViewById(R.id.tv_goods_label);
    }

    public void bindItem(GoodsLabelModel model) {
        List<String> labels = model.getLabel();
        if (labels != null && labels.size() > 0) {
            tvGoodsLabel.setVisibility(View.VISIBLE);
            // For example, the labels "A" and "B" become "A  ·  B", with two spaces on each side
            // of the dot.
            tvGoodsLabel.setText(TextUtils.join("  ·  ", labels));
        } else {
            tvGoodsLabel.setVisibility(View.GONE);
        }
    }
}
