/*
 * Wires the views of a DiscountActivity layout into the activity's package-private fields, and
 * clears them again. bind looks up each view by resource ID in the given source and casts it to
 * the field's type. unbind sets the same eight fields back to null.
 */
package com.bridenor.shoppingguide.page.discount;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the ID is absent from
    // the source, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
    target.img_title = finder.castView(view, R.id.img_title, "field 'img_title'");
    // The quoted name is the activity's field name, which differs from the resource ID here. The
    // string only feeds the error message; the assignment decides which field is set.
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.layout_title_discount, "field 'layout_title_discount'");
    target.layout_title_discount = finder.castView(view, R.id.layout_title_discount, "field 'layout_title_discount'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above drops the references to the old view tree. After this the
    // activity's view fields read null until bind runs again.
    target.linear_left_back = null;
    target.tv_title = null;
    target.img_title = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.tab = null;
    target.layout_title_discount = null;
  }
}
