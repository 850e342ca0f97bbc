/*
 * Attaches the single tv_point_store_no TextView of a PointStoreTopInfoVh when the holder is
 * bound, and sets it to null on unbind. findRequiredView fails with the quoted field text if the
 * layout lacks that id.
 */
package com.bridenor.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class PointStoreTopInfoVh$$ViewBinder<T extends PointStoreTopInfoVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_point_store_no = finder.castView((View) finder.findRequiredView(source, R.id.tv_point_store_no, "field 'tv_point_store_no'"), R.id.tv_point_store_no, "field 'tv_point_store_no'");
    }

    @Override
    public void unbind(T target) {
        target.tv_point_store_no = null;
    }
}
