/*
 * Exposes a tabbed screen's host activity, error layout and reload button, tab strip, pager, title
 * text and background image, so code holding only this interface can reach each of them.
 */
package com.bridenor.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabbedPageView {

    public BaseFgActivity getBaseActivity();

    public LinearLayout getErrorLayout();

    public Button getErrorButton();

    public CustomTabLayout getTabLayout();

    public HackyViewPager getViewPager();

    public TextView getTitleText();

    public ImageView getBackgroundImage();
}
