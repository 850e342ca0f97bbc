/*
 * Binds the three views of a RecommendEmptyVH (the RelativeLayout container, the reminder image
 * and the reminder text) to ids in the holder's layout, and sets each back to null in unbind.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class RecommendEmptyVH$$ViewBinder<T extends RecommendEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field text when an id is missing, and castView
        // fails when the view's class does not match the field type.
        target.relative_empty_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'"), R.id.relative_empty_base, "field 'relative_empty_base'");

        target.img_empty_reminder = finder.castView((View) finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'"), R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.tv_empty_reminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'"), R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        target.relative_empty_base = null;

        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
