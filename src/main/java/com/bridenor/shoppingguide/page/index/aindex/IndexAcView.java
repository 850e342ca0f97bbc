/*
 * Views and host activity the index presenter works on: pager, bottom indicator and both pop-ups.
 */
package com.bridenor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bridenor.shoppingguide.ui.activity.base.BaseIndexActivity;

/**
 * 首页（底部导航）的视图
 */
public interface IndexAcView {

    /**
     * The implementing activity returns itself.
     */
    BaseIndexActivity getActivity();

    /**
     * Same signature as Activity.getIntent, so IndexActivity satisfies it without overriding;
     * after onNewIntent it returns the new intent.
     */
    Intent getIntent();

    ViewPager getViewPager();

    RecyclerView getIndicatorRecycler();

    /**
     * 底部导航背景，父布局为 RelativeLayout
     */
    ImageView getIndicatorBackground();

    /**
     * 活动弹窗：整层、图片（父布局为 LinearLayout）和关闭按钮
     */
    View getAdLayout();

    ImageView getAdImage();

    View getAdCloseButton();

    /**
     * 定时弹窗：整个弹窗（图片加载完成后显示）、图片（父布局为 LinearLayout）和关闭按钮
     */
    View getUserPopLayout();

    ImageView getUserPopImage();

    View getUserPopCloseButton();
}
