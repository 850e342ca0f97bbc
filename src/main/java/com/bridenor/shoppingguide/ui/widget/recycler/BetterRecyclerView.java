/*
 * RecyclerView subclass that adds no behavior; it has only the two-argument constructor used when
 * inflating from XML.
 */
package com.bridenor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表用的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
