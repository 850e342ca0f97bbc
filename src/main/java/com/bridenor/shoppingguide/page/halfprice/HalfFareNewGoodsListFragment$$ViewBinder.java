/*
 * Fills the seven view fields of HalfFareNewGoodsListFragment with views looked up by id, and
 * clears them again. bind must run before the fragment touches any of those fields, and unbind
 * leaves them all null. ButterKnife.bind and ButterKnife.unbind, called in the fragment's view
 * lifecycle, dispatch to these two methods in that order.
 */
package com.bridenor.shoppingguide.page.halfprice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = finder.<BetterRecyclerView>castView((View) finder.findRequiredView(source,
                R.id.swipe_target, "field" + " 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.<SwipeToLoadLayout>castView((View) finder.findRequiredView(source,
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.linearErrorReload = finder.<LinearLayout>castView((View) finder.findRequiredView(source,
                R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload,
                "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.<TextView>castView((View) finder.findRequiredView(source, R.id
                .tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting,
                "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.<Button>castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload,
                "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = finder.<RelativeLayout>castView((View) finder.findRequiredView(source,
                R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base,
                "field 'relativeEmptyBase'");

    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;

    }

}
