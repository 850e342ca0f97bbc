/*
 * Drives a list's floating button, which has two faces: a current/total counter and a back-to-top
 * button. syncScrollState reacts to scroll state changes and updateFloatButton to position
 * changes; together they show the counter while scrolling, swap to back-to-top once scrolling
 * stops, and hide both near the top.
 */
package com.bridenor.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表的浮动按钮：滑动时显示"当前/总数"，停下后换成"回到顶部"；回到顶部前几项时都不显示
 */
public class ListScrollUtil {

    /**
     * 滑动状态变化：滑动中显示计数，停下时（计数正显示）换成回到顶部
     */
    public static void syncScrollState(int scrollState, View numLayout, View toTopLayout) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            numLayout.setVisibility(View.VISIBLE);
            toTopLayout.setVisibility(View.GONE);
        } else if (numLayout.getVisibility() == View.VISIBLE) {
            numLayout.setVisibility(View.GONE);
            toTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param showItem    当前看到第几个
     * @param totalNum    总数
     * @param minShowItem 超过这个数才显示
     */
    public static void updateFloatButton(int showItem, String totalNum, int minShowItem, View numLayout,
                                         TextView currentView, TextView totalView, View toTopLayout, final RecyclerView recyclerView) {
        // Appending "" turns the int into its decimal text.
        currentView.setText(showItem + "");
        totalView.setText(totalNum);
        // With minShowItem 10, item 10 hides both views and item 11 lets one of them show.
        if (showItem <= minShowItem) {
            numLayout.setVisibility(View.GONE);
            toTopLayout.setVisibility(View.GONE);
        } else if (numLayout.getVisibility() != View.VISIBLE) {
            toTopLayout.setVisibility(View.VISIBLE);
        }
        // The click listener is replaced on every call, always pointing at the recyclerView passed
        // in last.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first halts a running fling, which could otherwise keep moving the list
                // after the jump.
                recyclerView.stopScroll();
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
