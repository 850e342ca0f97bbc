/*
 * Binds the detail screen's views into a GoodsDetailNewActivity by id and releases them again.
 * bind looks up each id through the ButterKnife Finder in the given source and writes the view
 * into the matching field of the target. unbind sets the same fields back to null in the same
 * order. The two methods must be kept in step: any field added to bind also needs a null
 * assignment in unbind, and every field written here must stay reachable from this package.
 */
package com.bridenor.shoppingguide.page.detail;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;

/**
 * The type parameter lets the binder also fill subclasses of GoodsDetailNewActivity, since it only
 * touches fields that class declares.
 */
public class GoodsDetailNewActivity$$ViewBinder<T extends GoodsDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and source together decide where the ids are searched, so the same code serves whatever
   * container the caller passes. Every lookup is required: if an id is absent, findRequiredView
   * throws and names the field from the quoted text. Because the assignments run in order, the
   * fields above the failing line are already set while the rest keep their old values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields declared as plain View take the found view directly. Fields of a narrower type, as on
    // the next line, go through castView, which checks the view against that field's type and
    // fails with the same field text when it does not match.
    target.view_title_bar_fix = finder.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
    target.linearTitleBac = finder.castView(finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'"), R.id.linear_title_bac, "field 'linearTitleBac'");
    target.viewTitleCutLine = finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
    // The three indicator groups each come as a LinearLayout, a TextView and a View, and the
    // second group also has an extra separator View.
    target.linear_detail_indicator1 = finder.castView(finder.findRequiredView(source, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'"), R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    target.tv_detail_indicator1 = finder.castView(finder.findRequiredView(source, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'"), R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    target.view_detail_indicator1 = finder.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
    target.linear_detail_indicator2 = finder.castView(finder.findRequiredView(source, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'"), R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    target.tv_detail_indicator2 = finder.castView(finder.findRequiredView(source, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'"), R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    target.view_detail_indicator2 = finder.findRequiredView(source, R.id.view_detail_indicator2, "field 'view_detail_indicator2'");
    target.v_detail_indicator2_cut = finder.findRequiredView(source, R.id.v_detail_indicator2_cut, "field 'v_detail_indicator2_cut'");
    target.linear_detail_indicator3 = finder.castView(finder.findRequiredView(source, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'"), R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    target.tv_detail_indicator3 = finder.castView(finder.findRequiredView(source, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'"), R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    target.view_detail_indicator3 = finder.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
    // Back and more are each a RelativeLayout with its own background View and ImageView. The
    // activity later registers itself as click listener on the two RelativeLayouts only.
    target.relative_title_back = finder.castView(finder.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back'"), R.id.relative_title_back, "field 'relative_title_back'");
    target.viewTitleLeftBac = finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
    target.imageTitleLeft = finder.castView(finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'"), R.id.image_title_left, "field 'imageTitleLeft'");
    target.relative_title_more = finder.castView(finder.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more'"), R.id.relative_title_more, "field 'relative_title_more'");
    target.viewTitleRightBac = finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
    target.imageTitleRight = finder.castView(finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'"), R.id.image_title_right, "field 'imageTitleRight'");
    // The field is a BetterRecyclerView, so castView checks the view with this id against that
    // subtype, not just against RecyclerView.
    target.recycler_goods_detail = finder.castView(finder.findRequiredView(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'"), R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    // The error, loading and no-data containers are bound even though the activity never changes
    // them itself; it only hands them out through getters.
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.linear_loading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'"), R.id.linear_loading, "field 'linear_loading'");
    target.relative_have_no_data = finder.castView(finder.findRequiredView(source, R.id.relative_have_no_data, "field 'relative_have_no_data'"), R.id.relative_have_no_data, "field 'relative_have_no_data'");
    // From here on the bottom bar views are bound. Several of them are later returned by two
    // different getters of the activity, so both names refer to one object.
    target.v_detail_bottom_share_intro = finder.findRequiredView(source, R.id.v_detail_bottom_share_intro, "field 'v_detail_bottom_share_intro'");
    // This share container also receives the activity's click listener, as does the new share
    // layout a few lines below.
    target.linear_detail_bottom_share = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_share, "field 'linear_detail_bottom_share'"), R.id.linear_detail_bottom_share, "field 'linear_detail_bottom_share'");
    target.linear_detail_bottom_collect = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'"), R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'");
    target.img_detail_bottom_collect = finder.castView(finder.findRequiredView(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'"), R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'");
    target.tv_detail_bottom_collect = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'"), R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'");
    target.linear_detail_bottom_not_start = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'"), R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'");
    target.tv_detail_bottom_not_start_remind = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'"), R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'");
    target.linear_detail_bottom_ing_base = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'"), R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'");
    target.linear_detail_bottom_new_share = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'"), R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'");
    target.tv_detail_bottom_share_point = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_share_point, "field 'tv_detail_bottom_share_point'"), R.id.tv_detail_bottom_share_point, "field 'tv_detail_bottom_share_point'");
    target.tv_detail_bottom_new_share_remind = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'"), R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'");
    target.linear_detail_bottom_new_to_buy = finder.castView(finder.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'"), R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'");
    // The three price texts are the ones returned by getPriceText, getOriginalPriceText and
    // getPriceRemindText in the activity.
    target.tv_detail_bottom_new_goods_price = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'"), R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'");
    target.tv_detail_bottom_new_goods_origin_price = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'"), R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'");
    target.tv_detail_bottom_new_goods_price_remind = finder.castView(finder.findRequiredView(source, R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'"), R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'");
  }

  /**
   * Clears the target's references so the views are no longer held through it. After this call
   * every activity getter that returns one of these fields yields null, so nothing may read them
   * again until bind runs once more.
   */
  @Override public void unbind(T target) {
    // The order mirrors bind exactly, which makes a field missing from either list easy to spot.
    target.view_title_bar_fix = null;
    target.linearTitleBac = null;
    target.viewTitleCutLine = null;
    target.linear_detail_indicator1 = null;
    target.tv_detail_indicator1 = null;
    target.view_detail_indicator1 = null;
    target.linear_detail_indicator2 = null;
    target.tv_detail_indicator2 = null;
    target.view_detail_indicator2 = null;
    target.v_detail_indicator2_cut = null;
    target.linear_detail_indicator3 = null;
    target.tv_detail_indicator3 = null;
    target.view_detail_indicator3 = null;
    target.relative_title_back = null;
    target.viewTitleLeftBac = null;
    target.imageTitleLeft = null;
    target.relative_title_more = null;
    target.viewTitleRightBac = null;
    target.imageTitleRight = null;
    target.recycler_goods_detail = null;
    target.linearFloatBtnToTop = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linear_loading = null;
    target.relative_have_no_data = null;
    target.v_detail_bottom_share_intro = null;
    target.linear_detail_bottom_share = null;
    target.linear_detail_bottom_collect = null;
    target.img_detail_bottom_collect = null;
    target.tv_detail_bottom_collect = null;
    target.linear_detail_bottom_not_start = null;
    target.tv_detail_bottom_not_start_remind = null;
    target.linear_detail_bottom_ing_base = null;
    target.linear_detail_bottom_new_share = null;
    target.tv_detail_bottom_share_point = null;
    target.tv_detail_bottom_new_share_remind = null;
    target.linear_detail_bottom_new_to_buy = null;
    target.tv_detail_bottom_new_goods_price = null;
    target.tv_detail_bottom_new_goods_origin_price = null;
    target.tv_detail_bottom_new_goods_price_remind = null;
  }
}
