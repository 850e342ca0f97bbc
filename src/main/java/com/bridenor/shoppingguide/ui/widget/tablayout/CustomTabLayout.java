/*
 * Horizontally scrolling strip of text tabs bound to a ViewPager. setViewPager builds one TextView
 * per page from the adapter's titles into an inner LinearLayout, makes each tab click switch the
 * pager, and subscribes to page changes. select() restyles every tab for the chosen position and
 * scrolls the strip toward it. Tabs are built once per setViewPager call, so a change in page
 * count needs another call.
 */
package com.bridenor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 横向文字Tab栏：每页一个标题，与ViewPager联动，选中项红色
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The only direct child of this scroll view, since HorizontalScrollView allows just one; all
     * tabs live inside it.
     */
    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    private float selectedTextSize = 15f;
    private float normalTextSize = 14f;
    /**
     * Pixels added to the selected tab's left edge when scrolling; a negative value leaves room
     * before the tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
        if (viewPager != null) {
            // Re-styles at once when a pager is bound; otherwise the new sizes are first applied
            // at setViewPager.
            select(viewPager.getCurrentItem());
        }
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Clears tabs from any earlier call so a repeated call does not append a second set.
        tabContainer.removeAllViews();
        // 12dp of horizontal padding in pixels, e.g. 36 px at density 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Final copy so each click listener keeps its own tab index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection styling is not done here; it follows from the pager's
                    // onPageSelected callback.
                    viewPager.setCurrentItem(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the current tab immediately, because the listener only fires on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.color_title));
            // Sizes are in sp, so 15 and 14 scale with the user's font setting.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : normalTextSize);
        }
        // getChildAt gives null for a position with no tab, such as with an empty adapter, and
        // then no scroll happens.
        View tab = tabContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
