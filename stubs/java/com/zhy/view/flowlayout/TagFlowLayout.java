/*
 * Adds each adapter view directly, with no tag selection or click listener as in the library's
 * TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replaces com.zhy:flowlayout-lib's TagFlowLayout: shows the adapter's views in a FlowLayout.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
