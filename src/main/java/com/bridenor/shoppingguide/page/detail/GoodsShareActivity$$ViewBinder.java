/*
 * Binds every view field of GoodsShareActivity to its layout id and later clears those fields
 * again. bind looks up each id in the source through the Finder, casts the found view to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind has to run once the activity's layout is inflated, because every lookup is required.
 * Between bind and unbind the activity and its presenter can read the fields. After unbind they
 * see null.
 */
package com.bridenor.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

/**
 * The type bound lets the binder serve GoodsShareActivity or any subclass of it, since it only
 * writes fields declared on GoodsShareActivity.
 */
public class GoodsShareActivity$$ViewBinder<T extends GoodsShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Its value only matters between a find and
    // the cast that immediately follows it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    // The left-back id is stored in the field linearRightBack. GoodsShareActivity.onClick matches
    // on R.id.linear_left_back, so this id and that switch case must stay in step.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.linear_left_back, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    // This title bar is the view the activity hands to ImmersiveBarHelper in initView, so it must
    // already be bound when initView runs.
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'll_title_bar'");
    target.ll_title_bar = finder.castView(view, R.id.ll_title_bar, "field 'll_title_bar'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    // The loading message is found by a dialog-style id, but the lookup is required, so that id
    // must still exist inside this activity's own layout.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.linear_share_text_content_base, "field 'linear_share_text_content_base'");
    target.linear_share_text_content_base = finder.castView(view, R.id.linear_share_text_content_base, "field 'linear_share_text_content_base'");
    view = finder.findRequiredView(source, R.id.linear_share_pic_content_base, "field 'linear_share_pic_content_base'");
    target.linear_share_pic_content_base = finder.castView(view, R.id.linear_share_pic_content_base, "field 'linear_share_pic_content_base'");
    // The poster area starts here: a constraint-layout top block, its enclosing linear layout,
    // then the product image, title, price and code widgets that follow.
    view = finder.findRequiredView(source, R.id.cst_goods_share_code_pic_base, "field 'cst_goods_share_code_pic_base'");
    target.cst_goods_share_code_pic_base = finder.castView(view, R.id.cst_goods_share_code_pic_base, "field 'cst_goods_share_code_pic_base'");
    view = finder.findRequiredView(source, R.id.linear_goods_share_code_pic_base, "field 'linear_goods_share_code_pic_base'");
    target.linear_goods_share_code_pic_base = finder.castView(view, R.id.linear_goods_share_code_pic_base, "field 'linear_goods_share_code_pic_base'");
    view = finder.findRequiredView(source, R.id.img_goods_pic, "field 'img_goods_pic'");
    target.img_goods_pic = finder.castView(view, R.id.img_goods_pic, "field 'img_goods_pic'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tv_goods_title'");
    target.tv_goods_title = finder.castView(view, R.id.tv_goods_title, "field 'tv_goods_title'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_tag, "field 'tv_goods_price_tag'");
    target.tv_goods_price_tag = finder.castView(view, R.id.tv_goods_price_tag, "field 'tv_goods_price_tag'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_original, "field 'tv_goods_price_original'");
    target.tv_goods_price_original = finder.castView(view, R.id.tv_goods_price_original, "field 'tv_goods_price_original'");
    // The code image is exposed to the presenter through getCodeImage.
    view = finder.findRequiredView(source, R.id.img_goods_tb_detail_url_code, "field 'img_goods_tb_detail_url_code'");
    target.img_goods_tb_detail_url_code = finder.castView(view, R.id.img_goods_tb_detail_url_code, "field 'img_goods_tb_detail_url_code'");
    view = finder.findRequiredView(source, R.id.tv_goods_coupon_value, "field 'tv_goods_coupon_value'");
    target.tv_goods_coupon_value = finder.castView(view, R.id.tv_goods_coupon_value, "field 'tv_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_goods_overdue, "field 'tv_goods_overdue'");
    target.tv_goods_overdue = finder.castView(view, R.id.tv_goods_overdue, "field 'tv_goods_overdue'");
    // The field is a ScrollEditText, so castView checks for that exact widget class and not just
    // any EditText.
    view = finder.findRequiredView(source, R.id.edt_share_text, "field 'edt_share_text'");
    target.edt_share_text = finder.castView(view, R.id.edt_share_text, "field 'edt_share_text'");
    // Three selectable picture items follow, numbered 1 to 3. Each has a constraint layout, an
    // image and a checkbox, matching the getItemNLayout, getItemNImage and getItemNCheck getters.
    view = finder.findRequiredView(source, R.id.cst_pic_select1, "field 'cst_pic_select1'");
    target.cst_pic_select1 = finder.castView(view, R.id.cst_pic_select1, "field 'cst_pic_select1'");
    view = finder.findRequiredView(source, R.id.img_share_code_pic1, "field 'img_share_code_pic1'");
    target.img_share_code_pic1 = finder.castView(view, R.id.img_share_code_pic1, "field 'img_share_code_pic1'");
    view = finder.findRequiredView(source, R.id.ceb_pic_select1, "field 'ceb_pic_select1'");
    target.ceb_pic_select1 = finder.castView(view, R.id.ceb_pic_select1, "field 'ceb_pic_select1'");
    view = finder.findRequiredView(source, R.id.cst_pic_select2, "field 'cst_pic_select2'");
    target.cst_pic_select2 = finder.castView(view, R.id.cst_pic_select2, "field 'cst_pic_select2'");
    view = finder.findRequiredView(source, R.id.img_share_code_pic2, "field 'img_share_code_pic2'");
    target.img_share_code_pic2 = finder.castView(view, R.id.img_share_code_pic2, "field 'img_share_code_pic2'");
    view = finder.findRequiredView(source, R.id.ceb_pic_select2, "field 'ceb_pic_select2'");
    target.ceb_pic_select2 = finder.castView(view, R.id.ceb_pic_select2, "field 'ceb_pic_select2'");
    view = finder.findRequiredView(source, R.id.cst_pic_select3, "field 'cst_pic_select3'");
    target.cst_pic_select3 = finder.castView(view, R.id.cst_pic_select3, "field 'cst_pic_select3'");
    view = finder.findRequiredView(source, R.id.img_share_code_pic3, "field 'img_share_code_pic3'");
    target.img_share_code_pic3 = finder.castView(view, R.id.img_share_code_pic3, "field 'img_share_code_pic3'");
    view = finder.findRequiredView(source, R.id.ceb_pic_select3, "field 'ceb_pic_select3'");
    target.ceb_pic_select3 = finder.castView(view, R.id.ceb_pic_select3, "field 'ceb_pic_select3'");
    // These two layouts are exposed as getShareTextLayout and getSharePicLayout.
    view = finder.findRequiredView(source, R.id.linear_goods_share_text, "field 'linear_goods_share_text'");
    target.linear_goods_share_text = finder.castView(view, R.id.linear_goods_share_text, "field 'linear_goods_share_text'");
    view = finder.findRequiredView(source, R.id.linear_goods_share_pic, "field 'linear_goods_share_pic'");
    target.linear_goods_share_pic = finder.castView(view, R.id.linear_goods_share_pic, "field 'linear_goods_share_pic'");
    view = finder.findRequiredView(source, R.id.linear_share_goods_remind, "field 'linear_share_goods_remind'");
    target.linear_share_goods_remind = finder.castView(view, R.id.linear_share_goods_remind, "field 'linear_share_goods_remind'");
    // The reminder text is bound into a MarqueeTextView field, so the layout must declare that
    // class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_share_goods_remind, "field 'tv_share_goods_remind'");
    target.tv_share_goods_remind = finder.castView(view, R.id.tv_share_goods_remind, "field 'tv_share_goods_remind'");
    view = finder.findRequiredView(source, R.id.linear_share_goods_remind_rule, "field 'linear_share_goods_remind_rule'");
    target.linear_share_goods_remind_rule = finder.castView(view, R.id.linear_share_goods_remind_rule, "field 'linear_share_goods_remind_rule'");
  }

  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.ll_title_bar = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_share_text_content_base = null;
    target.linear_share_pic_content_base = null;
    target.cst_goods_share_code_pic_base = null;
    target.linear_goods_share_code_pic_base = null;
    target.img_goods_pic = null;
    target.tv_goods_title = null;
    target.tv_goods_price_tag = null;
    target.tv_goods_price = null;
    target.tv_goods_price_original = null;
    target.img_goods_tb_detail_url_code = null;
    target.tv_goods_coupon_value = null;
    target.tv_goods_overdue = null;
    target.edt_share_text = null;
    target.cst_pic_select1 = null;
    target.img_share_code_pic1 = null;
    target.ceb_pic_select1 = null;
    target.cst_pic_select2 = null;
    target.img_share_code_pic2 = null;
    target.ceb_pic_select2 = null;
    target.cst_pic_select3 = null;
    target.img_share_code_pic3 = null;
    target.ceb_pic_select3 = null;
    target.linear_goods_share_text = null;
    target.linear_goods_share_pic = null;
    target.linear_share_goods_remind = null;
    target.tv_share_goods_remind = null;
    target.linear_share_goods_remind_rule = null;
  }
}
