/*
 * Connects the top-picture view holder to its layout. bind looks up four views by id in the given
 * source and assigns each one, cast to the field's type, onto the target holder, and unbind sets
 * the same four fields back to null.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;

public class GoodsDetailModule0TopGoodsPic$$ViewBinder<T extends GoodsDetailModule0TopGoodsPic> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and uses the quoted field name in that
        // error, so every one of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.viewpager_goods_details_pic, "field 'viewpager_goods_details_pic'");
        target.viewpager_goods_details_pic = finder.castView(view, R.id.viewpager_goods_details_pic, "field 'viewpager_goods_details_pic'");
        view = finder.findRequiredView(source, R.id.linear_goods_pic_indicator_base, "field 'linear_goods_pic_indicator_base'");
        target.linear_goods_pic_indicator_base = finder.castView(view, R.id.linear_goods_pic_indicator_base, "field 'linear_goods_pic_indicator_base'");
        view = finder.findRequiredView(source, R.id.linear_goods_top_lab_base, "field 'linear_goods_top_lab_base'");
        target.linear_goods_top_lab_base = finder.castView(view, R.id.linear_goods_top_lab_base, "field 'linear_goods_top_lab_base'");
        view = finder.findRequiredView(source, R.id.tv_goods_top_lab, "field 'tv_goods_top_lab'");
        target.tv_goods_top_lab = finder.castView(view, R.id.tv_goods_top_lab, "field 'tv_goods_top_lab'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the holder no longer keeps the views.
        target.viewpager_goods_details_pic = null;
        target.linear_goods_pic_indicator_base = null;
        target.linear_goods_top_lab_base = null;
        target.tv_goods_top_lab = null;
    }
}
