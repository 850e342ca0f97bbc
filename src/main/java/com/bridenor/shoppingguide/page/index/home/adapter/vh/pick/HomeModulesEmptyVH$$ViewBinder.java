/*
 * Binds the frame_empty_base field of HomeModulesEmptyVH for ButterKnife. bind finds the required
 * view by id in the source and casts it to FrameLayout, and unbind clears the field to null. If
 * the view is missing, findRequiredView reports the quoted field name.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 空vh绑定
 */
public class HomeModulesEmptyVH$$ViewBinder<T extends HomeModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.frame_empty_base = (FrameLayout)
                finder.castView(
                        (View) finder.findRequiredView(
                                source,
                                R.id.frame_empty_base,
                                "field 'frame_empty_base'"
                        ),
                        R.id.frame_empty_base,
                        "field 'frame_empty_base'"
                );
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
