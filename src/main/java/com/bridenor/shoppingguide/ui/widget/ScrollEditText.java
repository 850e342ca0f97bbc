/*
 * EditText that, while its text can scroll, asks its parent not to intercept touches until the
 * finger lifts.
 */
package com.bridenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 可在外层滚动布局中自身上下滚动的输入框：内容能滚动时不让父布局拦截触摸
 */
public class ScrollEditText extends EditText {

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the text fits, there is no scrolling, so the parent keeps its normal touch handling.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // Every event except ACTION_UP blocks parent interception, so down and move keep the
            // scroll inside the box; ACTION_UP releases it.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return super.onTouchEvent(event);
    }
}
