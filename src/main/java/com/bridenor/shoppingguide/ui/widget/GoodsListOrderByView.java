/*
 * Horizontal bar built in the constructor, with one equally weighted text view for each entry of
 * ORDER_NAMES. select recolors the children and remembers the choice. A click on a different entry
 * notifies the listener with the index as a string. The first entry starts selected without
 * notifying anyone.
 */
package com.bridenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 商品列表排序栏：综合 / 销量 / 价格，选中项红色；排序值依次为 "0" "1" "2"
 */
public class GoodsListOrderByView extends LinearLayout {
    private static final String[] ORDER_NAMES = {"综合", "销量", "价格"};

    private OnOrderChangeListener onOrderChangeListener;
    /**
     * Index into ORDER_NAMES of the highlighted entry; it starts at 0 through select(0).
     */
    private int selected;

    public interface OnOrderChangeListener {
        void onOrderChange(String sort);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDER_NAMES.length; i++) {
            // A final copy of the index for the anonymous click listener.
            final int position = i;
            TextView order = new TextView(context);
            order.setText(ORDER_NAMES[i]);
            order.setGravity(Gravity.CENTER);
            order.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current entry does nothing; from 0, tapping the third entry
                    // selects it and sends "2".
                    if (position != selected) {
                        select(position);
                        if (onOrderChangeListener != null) {
                            onOrderChangeListener.onOrderChange(position + "");
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar into equal thirds.
            addView(order, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.onOrderChangeListener = listener;
    }

    private void select(int position) {
        selected = position;
        // The cast assumes the children are exactly the text views added in the constructor.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.color_title));
        }
    }
}
