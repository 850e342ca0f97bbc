/*
 * Connects the four TextViews of a PointWithdrawRecordReListVH (account, status text, time and
 * amount) to their views in the item layout, and nulls them in unbind.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class PointWithdrawRecordReListVH$$ViewBinder<T extends PointWithdrawRecordReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field description if the id is missing under source.
        // castView fails the same way when the view's class does not match the field, so layout
        // errors show up when the holder is created.
        target.tv_withdraw_account = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw_account, "field 'tv_withdraw_account'"), R.id.tv_withdraw_account, "field 'tv_withdraw_account'");
        target.tv_withdraw_status_str = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw_status_str, "field 'tv_withdraw_status_str'"), R.id.tv_withdraw_status_str, "field 'tv_withdraw_status_str'");
        target.tv_withdraw_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tv_withdraw_time'"), R.id.tv_withdraw_time, "field 'tv_withdraw_time'");
        target.tv_withdraw_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tv_withdraw_amount'"), R.id.tv_withdraw_amount, "field 'tv_withdraw_amount'");
    }

    @Override
    public void unbind(T target) {
        target.tv_withdraw_account = null;
        target.tv_withdraw_status_str = null;
        target.tv_withdraw_time = null;
        target.tv_withdraw_amount = null;
    }
}
