/*
 * ViewPager subclass that adds nothing; its only constructor takes attributes, the form used when
 * inflating from layout XML.
 */
package com.bridenor.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 超级分类右侧的二级分类页容器
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
