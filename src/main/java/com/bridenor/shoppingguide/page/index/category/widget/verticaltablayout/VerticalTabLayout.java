/*
 * Scrollable vertical column of QTabView items built from a CategoryTabAdapter, with at most one
 * tab checked. setTabAdapter rebuilds all tabs and selects the first. A tap selects that tab,
 * scrolls it toward the middle, and tells the listener whether it was a new tab or the one already
 * selected. setTabSelected can also be called from code, which changes the selection without
 * notifying the listener.
 */
package com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bridenor.shoppingguide.page.index.category.adapter.CategoryTabAdapter;

/**
 * 竖向Tab栏：每个分类一项，同一时间只有一项选中
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * Sole child of the ScrollView; tabs are added in adapter order, so child index equals
     * position.
     */
    private final LinearLayout tabContainer;
    /**
     * Read when tabs are added, so setTabHeight must be called before setTabAdapter to take
     * effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected, as after an empty adapter.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItemLayout tab, int position);

        void onTabReselected(CheckableTabItemLayout tab, int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public void setTabAdapter(CategoryTabAdapter adapter) {
        tabContainer.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final QTabView tab = new QTabView(getContext(), adapter.getTitle(i), adapter.getImage(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared before setTabSelected overwrites selectedPosition; checked
                    // afterwards, every tap would count as a reselect.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    if (onTabSelectedListener != null) {
                        if (reselected) {
                            onTabSelectedListener.onTabReselected(tab, position);
                        } else {
                            onTabSelectedListener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // The first tab is checked without calling the listener.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public CheckableTabItemLayout getTabAt(int position) {
        return (CheckableTabItemLayout) tabContainer.getChildAt(position);
    }

    public void setTabSelected(int position) {
        // Out-of-range positions, including -1, leave the selection unchanged.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        View tab = tabContainer.getChildAt(position);
        // Centers the tab: with tab top 600, view height 800 and tab height 100, it scrolls to 600
        // - 350 = 250.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }
}
