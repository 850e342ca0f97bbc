/*
 * View holder for a module that shows nothing; it only wraps the item view it is given.
 */
package com.bridenor.shoppingguide.page.index.nine.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 空模块（不显示内容）
 */
public class ModuleEmptyVH extends RecyclerView.ViewHolder {

    public ModuleEmptyVH(View itemView) {
        super(itemView);
    }
}
