/*
 * Exposes the discount screen's host activity, network-error views, tab strip and pager.
 * DiscountActivity implements it and passes itself to its presenter.
 */
package com.bridenor.shoppingguide.page.discount;

import android.widget.Button;
import android.widget.LinearLayout;

import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface DiscountView {

    BaseFgActivity getBaseActivity();

    LinearLayout getNetErrorLayout();

    Button getNetErrorButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

}
