/*
 * Adds a fixed gap below every RecyclerView item.
 */
package com.bridenor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：每项下方留 space dp（type 为列表类型，各列表同样处理）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public SpaceItemDecoration(Context context, int type, int space) {
        // Converts dp to px once and rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75
        // + 0.5 = 14.25, which becomes 14.
        this.spacePx = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item also gets the gap.
        outRect.bottom = spacePx;
    }
}
