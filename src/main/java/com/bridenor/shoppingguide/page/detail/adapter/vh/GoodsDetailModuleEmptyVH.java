/*
 * Wraps a row that needs no data binding; the adapter uses it for the detail picture title row.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 不需要绑定数据的行（空行、详情图标题）
 */
public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {

    public GoodsDetailModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
    }
}
