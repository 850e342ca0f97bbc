/*
 * ViewPager whose touch interception catches IllegalArgumentException and reports no interception;
 * both constructors just pass their arguments through.
 */
package com.bridenor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：多指缩放等手势下拦截触摸时偶发的 IllegalArgumentException 不再使页面崩溃
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event to the child view.
            return false;
        }
    }
}
