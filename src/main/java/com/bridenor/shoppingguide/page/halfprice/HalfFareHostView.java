/*
 * Exposes a half-price host screen's pager, tab bar and its background, loading and error-reload
 * views, and its host activity, so a caller can drive that screen through these getters alone.
 */
package com.bridenor.shoppingguide.page.halfprice;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareHostView {

    HackyViewPager getViewPager();

    BaseFgActivity getBaseActivity();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    RelativeLayout getRelativeTabBac();

    CustomTabLayout getTabLayout();

}
