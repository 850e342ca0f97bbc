/*
 * Makes one view per list item; unlike the library's adapter, it has no notifyDataChanged or
 * selection state.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Replaces com.zhy:flowlayout-lib's TagAdapter: one view per data item.
 */
public abstract class TagAdapter<T> {

    private List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
