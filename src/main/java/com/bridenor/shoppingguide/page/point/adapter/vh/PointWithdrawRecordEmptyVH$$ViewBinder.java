/*
 * Binds the empty-state container and the reminder TextView of a PointWithdrawRecordEmptyVH by id,
 * and clears both fields on unbind. Binding fails with the quoted field text if either view is
 * missing or has another type.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class PointWithdrawRecordEmptyVH$$ViewBinder<T extends PointWithdrawRecordEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linear_empty_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_empty_base, "field 'linear_empty_base'"), R.id.linear_empty_base, "field 'linear_empty_base'");
        target.tv_empty_reminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'"), R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, bindEmptyState would fail on its first field access.
        target.linear_empty_base = null;
        target.tv_empty_reminder = null;
    }
}
