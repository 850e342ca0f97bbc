/*
 * Binds every @Bind field of IndexPersonalCenterFragment to its view in an inflated layout, and
 * clears those fields again. ButterKnife.bind(this, v) in the fragment's onCreateView reaches bind
 * here. For each field, bind looks up the view by resource id in source, casts it to the field's
 * declared type and stores it on the fragment. ButterKnife.unbind in onDestroyView reaches unbind,
 * which sets the same fields back to null. Both methods must list the same fields, so a field
 * added to the fragment needs a lookup pair in bind and a null assignment in unbind.
 */
package com.bridenor.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.ui.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The type parameter lets one binder serve IndexPersonalCenterFragment and any subclass, because
 * every field it writes is reached through target. The fields are package-private in the fragment,
 * so this class must stay in the same package to assign them.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks the views up in a fixed order, one field at a time. The first id that is missing from
     * source, or that resolves to a view of the wrong type, makes the Finder throw. Later fields
     * then stay unassigned, so the fragment must not go on to use its views after such a failure.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds the untyped result of findRequiredView until castView
        // narrows it for the field.
        View view;
        // The third argument only names the field for the Finder's error message. source is the
        // root view handed to ButterKnife.bind, and the ids come from the same R class the
        // fragment imports, so both files must use the same id names.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        // castView checks the view against LinearLayout before the assignment. If the layout
        // declares this id on, say, a FrameLayout, binding fails here rather than with a
        // ClassCastException later in the fragment.
        target.linear_personal_title_base = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // The field name differs from the id here (scroll_personal becomes scrollPersonal), so the
        // message string carries the field name. The cast to NotifyingScrollView is what lets the
        // fragment call setOnScrollChangedListener on it.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.scroll_personal, "field 'scrollPersonal'");
        target.scrollPersonal = (NotifyingScrollView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.scroll_personal, "field 'scrollPersonal'");
        // Bound as a plain ImageView; the fragment returns it from getUserLogo.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = (ImageView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        // The sign-in area is bound as separate views (base, sign-in row, reminder text,
        // not-signed container and its text), so each can be reached on its own through the
        // fragment's getters.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.relative_sign_base, "field 'relative_sign_base'");
        target.relative_sign_base = (RelativeLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.relative_sign_base, "field 'relative_sign_base'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
        target.linear_personal_sign_in = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_sign_remind, "field 'tv_sign_remind'");
        target.tv_sign_remind = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_sign_remind, "field 'tv_sign_remind'");
        // Container and text are bound as two fields, matching getNotSignRemind and
        // getNotSignRemindText on the fragment.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
        target.linear_not_sign_remind = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
        target.tv_not_sign_remind = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
        // The point-info views follow: the container, the rules, withdraw and store rows, the
        // number text and two estimate texts. Each is returned by its own PersonalCenterView
        // getter.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
        target.linear_personal_point_info = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
        target.linear_personal_module_point_info_rules = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
        target.tv_personal_module_point_info_num = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
        target.linear_personal_module_point_info_withdraw = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
        target.linear_personal_module_point_info_store = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
        // The two estimate texts follow the same pattern; a missing id for either one stops bind
        // at that point.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
        target.tv_personal_module_point_info_estimate_this_month = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
        target.tv_personal_module_point_info_estimate_last_month = (TextView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
        // The goods-status container is bound before its order, collect and footprint rows; each
        // row is a LinearLayout field of its own.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
        target.linear_personal_goods_status = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_to_my_order, "field 'linear_to_my_order'");
        target.linear_to_my_order = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_to_my_order, "field 'linear_to_my_order'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_to_collect, "field 'linear_to_collect'");
        target.linear_to_collect = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_to_collect, "field 'linear_to_collect'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_to_footprint, "field 'linear_to_footprint'");
        target.linear_to_footprint = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_to_footprint, "field 'linear_to_footprint'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.linear_personal_center_config_act_base = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        // SuperDraweeView comes from a view library; castView accepts it only if the layout
        // declares that class or a subclass for this id.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.img_personal_center_config_act = (SuperDraweeView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
        target.linear_personal_center_tk_tools_base = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
        // The three grids are cast to MyGridView. Each is paired with the container bound just
        // before it, and the fragment exposes that container through a separate base getter.
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
        target.grid_personal_center_tk_tools = (MyGridView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
        target.linear_personal_center_activity_base = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
        target.grid_personal_center_activity = (MyGridView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
        target.linear_personal_center_tools_base = (LinearLayout) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
        view = (View) finder.findRequiredView(source, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
        target.grid_personal_center_tools = (MyGridView) finder.castView(view, com.dataoke.shoppingguide.app764635.R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
    }

    /**
     * Called through ButterKnife.unbind from the fragment's onDestroyView. It only drops the
     * references and does not touch the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here in the same order. After onDestroyView, each
        // view getter on the fragment returns null until the view is created and bound again.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.relative_sign_base = null;
        target.linear_personal_sign_in = null;
        target.tv_sign_remind = null;
        target.linear_not_sign_remind = null;
        target.tv_not_sign_remind = null;
        target.linear_personal_point_info = null;
        target.linear_personal_module_point_info_rules = null;
        target.tv_personal_module_point_info_num = null;
        target.linear_personal_module_point_info_withdraw = null;
        target.linear_personal_module_point_info_store = null;
        target.tv_personal_module_point_info_estimate_this_month = null;
        target.tv_personal_module_point_info_estimate_last_month = null;
        target.linear_personal_goods_status = null;
        target.linear_to_my_order = null;
        target.linear_to_collect = null;
        target.linear_to_footprint = null;
        target.linear_personal_center_config_act_base = null;
        target.img_personal_center_config_act = null;
        target.linear_personal_center_tk_tools_base = null;
        target.grid_personal_center_tk_tools = null;
        target.linear_personal_center_activity_base = null;
        target.grid_personal_center_activity = null;
        target.linear_personal_center_tools_base = null;
        target.grid_personal_center_tools = null;
    }
}
