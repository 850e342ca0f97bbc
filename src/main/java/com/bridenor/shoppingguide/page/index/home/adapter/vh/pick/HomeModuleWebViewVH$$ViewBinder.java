/*
 * Binds and clears the two view fields of HomeModuleWebViewVH for ButterKnife. bind looks up each
 * required view by id in the source and casts it into the target's field. unbind sets both fields
 * back to null. The quoted field names are what findRequiredView reports if a required view is
 * missing.
 */
package com.bridenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * viewholder绑定
 */
public class HomeModuleWebViewVH$$ViewBinder<T extends HomeModuleWebViewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linear_index_home_modules_web_view_base = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.linear_index_home_modules_web_view_base,
                        "field 'linear_index_home_modules_web_view_base'"
                ),
                R.id.linear_index_home_modules_web_view_base,
                "field 'linear_index_home_modules_web_view_base'"
        );
        target.web_index_home_modules_web_view = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.web_index_home_modules_web_view,
                        "field 'web_index_home_modules_web_view'"
                ),
                R.id.web_index_home_modules_web_view,
                "field 'web_index_home_modules_web_view'"
        );
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the holder's references to the views once unbinding is done.
        target.linear_index_home_modules_web_view_base = null;
        target.web_index_home_modules_web_view = null;
    }
}
