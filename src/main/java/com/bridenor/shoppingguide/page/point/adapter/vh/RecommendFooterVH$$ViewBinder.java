/*
 * Connects the footer container and its TextView of a RecommendFooterVH to their views in the
 * layout, and clears both on unbind.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class RecommendFooterVH$$ViewBinder<T extends RecommendFooterVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up as required, so a layout without linear_footer_remind_base or
        // tv_footer_remind fails when the holder is constructed.
        target.linear_footer_remind_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'"), R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'");
        target.tv_footer_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_footer_remind, "field 'tv_footer_remind'"), R.id.tv_footer_remind, "field 'tv_footer_remind'");
    }

    @Override
    public void unbind(T target) {
        target.linear_footer_remind_base = null;
        target.tv_footer_remind = null;
    }
}
