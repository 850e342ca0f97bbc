/*
 * RecyclerView that installs a horizontal, non-reversed LinearLayoutManager when constructed, so
 * callers only need to supply an adapter. Only the XML inflation constructor exists.
 */
package com.bridenor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 横向滑动的指示器（如咚咚抢的轮次），由数据请求者设置适配器
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
