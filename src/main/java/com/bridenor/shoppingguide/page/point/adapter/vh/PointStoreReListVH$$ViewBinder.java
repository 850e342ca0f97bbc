/*
 * Connects the seven view fields of a PointStoreReListVH to the views inside its item layout, and
 * clears them again. ButterKnife calls bind with the holder and its root view when
 * ButterKnife.bind(this, itemView) runs in the holder's constructor. unbind sets each of those
 * fields back to null.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.ui.widget.pic.UImageView;

public class PointStoreReListVH$$ViewBinder<T extends PointStoreReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks up each id under source and fails with the quoted field text if
        // the id is absent. castView then casts the found view to the field's declared type, so a
        // layout whose view has another class fails here rather than later in bindGoods.
        target.img_search_new_is_tb = finder.castView((View) finder.findRequiredView(source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'"), R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");

        // The picture and name fields are bound to ids that begin with item_normal_recycler, which
        // differ from the field names; the ids here match the @Bind annotations on the holder, not
        // the fields.
        target.item_recycler_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'"), R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");

        target.tv_recycler_goods_price_original = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'"), R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.item_normal_recycler_tv_goods_price = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'"), R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        target.tv_use_point_no = finder.castView((View) finder.findRequiredView(source, R.id.tv_use_point_no, "field 'tv_use_point_no'"), R.id.tv_use_point_no, "field 'tv_use_point_no'");

        target.linear_point_store_goods_status = finder.castView((View) finder.findRequiredView(source, R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'"), R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the item views, so a bindGoods call
        // after this would throw on the first field it touches.
        target.img_search_new_is_tb = null;

        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_goods_price = null;
        target.tv_use_point_no = null;

        target.linear_point_store_goods_status = null;
    }
}
