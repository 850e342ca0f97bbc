/*
 * Attaches the twenty view references that the goods-info view holder uses to the views of a given
 * source, matching each one by resource id, and clears all twenty again. The bind method looks up
 * each id with findRequiredView and then casts the result to the type of the target field with
 * castView. The unbind method sets each of those same fields back to null. The set of ids and
 * fields here must stay the same as the @Bind annotations on the holder: a field listed here but
 * left out of unbind keeps its view reachable after unbinding.
 */
package com.bridenor.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binder for GoodsDetailModule2GoodsInfo and its subclasses. It writes straight to the holder's
 * package-private fields, so it has to stay in the holder's package.
 */
public class GoodsDetailModule2GoodsInfo$$ViewBinder<T extends GoodsDetailModule2GoodsInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each find and cast pair finishes before
        // the next lookup overwrites it.
        View view;
        // findRequiredView stops the bind with an error that includes the quoted field description
        // when the id is missing from the source. A layout without one of these ids therefore
        // fails here, before any later field is set.
        view = finder.findRequiredView(source, R.id.linear_top_goods_from_tag, "field 'linear_top_goods_from_tag'");
        // castView converts the found view to the declared type of the field, here LinearLayout.
        // If the view in the layout has an incompatible type, it fails with the same field
        // description.
        target.linear_top_goods_from_tag = finder.castView(view, R.id.linear_top_goods_from_tag, "field 'linear_top_goods_from_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_from_tag, "field 'tv_top_goods_from_tag'");
        target.tv_top_goods_from_tag = finder.castView(view, R.id.tv_top_goods_from_tag, "field 'tv_top_goods_from_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_name, "field 'tv_top_goods_name'");
        target.tv_top_goods_name = finder.castView(view, R.id.tv_top_goods_name, "field 'tv_top_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_price_tag, "field 'tv_top_goods_price_tag'");
        target.tv_top_goods_price_tag = finder.castView(view, R.id.tv_top_goods_price_tag, "field 'tv_top_goods_price_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_price, "field 'tv_top_goods_price'");
        target.tv_top_goods_price = finder.castView(view, R.id.tv_top_goods_price, "field 'tv_top_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'");
        target.tv_top_goods_original_price = finder.castView(view, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'");
        view = finder.findRequiredView(source, R.id.tv_top_sold_remind, "field 'tv_top_sold_remind'");
        target.tv_top_sold_remind = finder.castView(view, R.id.tv_top_sold_remind, "field 'tv_top_sold_remind'");
        view = finder.findRequiredView(source, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'");
        target.tv_top_sales_volume = finder.castView(view, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'");
        view = finder.findRequiredView(source, R.id.tv_top_sales_tenth, "field 'tv_top_sales_tenth'");
        target.tv_top_sales_tenth = finder.castView(view, R.id.tv_top_sales_tenth, "field 'tv_top_sales_tenth'");
        view = finder.findRequiredView(source, R.id.linear_goods_detail_point_tag_base, "field 'linear_goods_detail_point_tag_base'");
        target.linear_goods_detail_point_tag_base = finder.castView(view, R.id.linear_goods_detail_point_tag_base, "field 'linear_goods_detail_point_tag_base'");
        view = finder.findRequiredView(source, R.id.tv_goods_detail_point_no, "field 'tv_goods_detail_point_no'");
        target.tv_goods_detail_point_no = finder.castView(view, R.id.tv_goods_detail_point_no, "field 'tv_goods_detail_point_no'");
        view = finder.findRequiredView(source, R.id.tv_goods_detail_share_point_no, "field 'tv_goods_detail_share_point_no'");
        target.tv_goods_detail_share_point_no = finder.castView(view, R.id.tv_goods_detail_share_point_no, "field 'tv_goods_detail_share_point_no'");
        // The target field is a TagFlowLayout, so this id must refer to a TagFlowLayout in the
        // layout, not to a plain ViewGroup.
        view = finder.findRequiredView(source, R.id.flow_layout_top_goods_tag, "field 'flow_layout_top_goods_tag'");
        target.flow_layout_top_goods_tag = finder.castView(view, R.id.flow_layout_top_goods_tag, "field 'flow_layout_top_goods_tag'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'");
        target.tv_top_goods_coupon = finder.castView(view, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'");
        view = finder.findRequiredView(source, R.id.relative_top_goods_coupon_base, "field 'relative_top_goods_coupon_base'");
        target.relative_top_goods_coupon_base = finder.castView(view, R.id.relative_top_goods_coupon_base, "field 'relative_top_goods_coupon_base'");
        view = finder.findRequiredView(source, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'");
        target.tv_top_goods_coupon_deadline = finder.castView(view, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'");
        view = finder.findRequiredView(source, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'");
        target.tv_top_get_coupon = finder.castView(view, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'");
        view = finder.findRequiredView(source, R.id.relative_top_gift_base, "field 'relative_top_gift_base'");
        target.relative_top_gift_base = finder.castView(view, R.id.relative_top_gift_base, "field 'relative_top_gift_base'");
        view = finder.findRequiredView(source, R.id.tv_top_gift, "field 'tv_top_gift'");
        target.tv_top_gift = finder.castView(view, R.id.tv_top_gift, "field 'tv_top_gift'");
        view = finder.findRequiredView(source, R.id.tv_top_editor, "field 'tv_top_editor'");
        target.tv_top_editor = finder.castView(view, R.id.tv_top_editor, "field 'tv_top_editor'");
    }

    /**
     * Clears every field that bind set, in the same order. After this call the holder must not
     * touch these views until it is bound again.
     */
    @Override
    public void unbind(T target) {
        // Nulling each reference drops the holder's hold on the view tree. It does not detach or
        // change the views themselves.
        target.linear_top_goods_from_tag = null;
        target.tv_top_goods_from_tag = null;
        target.tv_top_goods_name = null;
        target.tv_top_goods_price_tag = null;
        target.tv_top_goods_price = null;
        target.tv_top_goods_original_price = null;
        target.tv_top_sold_remind = null;
        target.tv_top_sales_volume = null;
        target.tv_top_sales_tenth = null;
        target.linear_goods_detail_point_tag_base = null;
        target.tv_goods_detail_point_no = null;
        target.tv_goods_detail_share_point_no = null;
        target.flow_layout_top_goods_tag = null;
        target.tv_top_goods_coupon = null;
        target.relative_top_goods_coupon_base = null;
        target.tv_top_goods_coupon_deadline = null;
        target.tv_top_get_coupon = null;
        target.relative_top_gift_base = null;
        target.tv_top_gift = null;
        // This is the last of the twenty fields. Any new @Bind field needs a matching line both
        // here and in bind.
        target.tv_top_editor = null;
    }
}
