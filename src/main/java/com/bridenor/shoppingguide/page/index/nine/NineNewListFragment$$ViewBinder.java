/*
 * Binds the seven widget fields of NineNewListFragment with ButterKnife. These are the goods list
 * and the status views around it: a scrolling status container, the network error layout with its
 * settings link and reload button, the loading layout and the empty-data layout. Each lookup goes
 * through findRequiredView, so a missing id throws at bind time. unbind nulls exactly the fields
 * that bind sets.
 */
package com.bridenor.shoppingguide.page.index.nine;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class NineNewListFragment$$ViewBinder<T extends com.bridenor.shoppingguide.page.index.nine.NineNewListFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The list is a BetterRecyclerView found under swipe_target. The cast fails if the layout
		// declares another view type there.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
		target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
		// The scroll container holds the status views that the presenter shows in place of the
		// list.
		view = finder.findRequiredView(source, R.id.scroll_load_status_base, "field 'scrollLoadStatusBase'");
		target.scrollLoadStatusBase = finder.castView(view, R.id.scroll_load_status_base, "field 'scrollLoadStatusBase'");
		view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
		view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
		target.relativeEmptyBase = finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
	}
	
	/**
	 * Runs from the fragment's onDestroyView. Afterwards the presenter's view getters return null
	 * until the next bind.
	 */
	@Override
	public void unbind(T target) {
		target.recyclerGoodsList = null;
		target.scrollLoadStatusBase = null;
		target.linearErrorReload = null;
		target.tvNetErrorGoNetSetting = null;
		target.btnErrorReload = null;
		target.linearLoading = null;
		target.relativeEmptyBase = null;
	}
}
