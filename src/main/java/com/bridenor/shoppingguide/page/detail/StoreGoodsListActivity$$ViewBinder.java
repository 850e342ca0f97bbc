/*
 * Wires StoreGoodsListActivity's view fields to the layout. bind finds each view in source by its
 * resource id, casts it to the field's declared type and stores it on target. unbind later sets
 * the same fields back to null. The generic bound lets this one binder serve
 * StoreGoodsListActivity and any subclass of it, and the class sits in the same package so it can
 * write the activity's package-private fields.
 */
package com.bridenor.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class StoreGoodsListActivity$$ViewBinder<T extends StoreGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds one view and then assigns it. findRequiredView fails rather than
     * returning null when the id is absent, and the quoted field name is used in that failure
     * message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        // The id linear_left_back is stored in the field linearRightBack; the activity's onClick
        // matches on this same id.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.linear_left_back, "field 'linearRightBack'");
        // swipe_target is the RecyclerView placed inside the SwipeToLoadLayout bound on the next
        // pair of lines.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    }

    /**
     * Clears the same fields that bind set, so the activity no longer keeps its views alive after
     * unbinding. Any field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
    }
}
