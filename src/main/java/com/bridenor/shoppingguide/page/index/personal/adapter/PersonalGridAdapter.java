/*
 * Base adapter for the personal center grids. It holds the item list and the cell layout, inflates
 * or reuses a cell in getView, asks the subclass to fill it through bindCell, and forwards taps to
 * one shared listener with the cell's position.
 */
package com.bridenor.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 个人中心宫格的公共部分：数据、格子点击
 */
public abstract class PersonalGridAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> items;
    private int layoutId;
    private OnCellClickListener listener;

    public interface OnCellClickListener {
        void onItemClick(View v, int position);
    }

    PersonalGridAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the list reference and redraws all cells.
     */
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        bindCell(convertView, items.get(position));
        // The click handler is set again on each bind, so a reused cell reports its new position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener when the cell is tapped, so a listener set after the grid is
                // shown still applies.
                listener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    protected abstract void bindCell(View cell, T item);
}
