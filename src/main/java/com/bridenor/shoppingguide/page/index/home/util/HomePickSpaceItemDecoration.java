/*
 * Pads each item of a two-column staggered grid according to its span index and leaves full-span
 * rows unpadded.
 */
package com.bridenor.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bridenor.shoppingguide.util.common.DensityUtil;

/**
 * 首页精选列表间距：两列商品四周留白（中间一份），占满一行的模块不加
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        boolean left = params.getSpanIndex() == 0;
        // With space 12px, a left item gets 12 and 6 and a right item 6 and 12, so edges and the
        // middle gap are all 12px; any span index other than 0 counts as right.
        outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
    }
}
