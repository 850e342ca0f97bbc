/*
 * Draws one dot per pager page into the given container and marks the dot of the selected page.
 * The constructor clears the container, adds a fixed-size dot for each adapter page, and then
 * applies the current page. After that, onPageSelected repaints every dot. Dots only follow page
 * changes once this object is added as the pager's page-change listener, which the constructor
 * does not do itself.
 */
package com.bridenor.shoppingguide.page.detail.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridenor.shoppingguide.util.common.DensityUtil;

/**
 * 轮播圆点指示器：每页一个点，当前页用选中的圆点
 */
public class DetailPagerIndicator implements ViewPager.OnPageChangeListener {

    private LinearLayout dotsContainer;
    private int normalRes;
    private int selectedRes;

    public DetailPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotsContainer, int normalRes, int selectedRes) {
        this.dotsContainer = dotsContainer;
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        dotsContainer.removeAllViews();
        // Each dot is 6dp square with half that as its left and right margins, so neighbouring
        // dots sit 6dp apart (3dp plus 3dp).
        int size = DensityUtil.dp2px(6);
        // The pager's adapter must be set before construction. The dot count is fixed at this
        // moment, so pages added later get no dot.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dotsContainer.addView(dot, params);
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is repainted on each call, so the previously selected dot returns to the
        // normal image without being tracked separately.
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            ((ImageView) dotsContainer.getChildAt(i)).setImageResource(i == position ? selectedRes : normalRes);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
