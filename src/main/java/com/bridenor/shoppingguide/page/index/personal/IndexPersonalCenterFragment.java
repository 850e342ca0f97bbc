/*
 * Shows the personal-center page as a child fragment and hands each of its widgets to a
 * PersonalCenterPresenter through the PersonalCenterView getters. inflateLayout inflates the
 * layout and sizes two top spacer views to the status bar height. onCreateView then has
 * ButterKnife fill the @Bind fields from the view that super.onCreateView returns. initViews wires
 * the settings click, tells the presenter its views exist, starts the scroll listener and marks
 * the fragment prepared. Once prepared, onVisible takes the presenter through pause, start and
 * resume and reports the page to PageTracker, and onDestroyView clears the bound fields.
 */
package com.bridenor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.personal.presenter.BasePresenter;
import com.bridenor.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.bridenor.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.ui.widget.MyGridView;
import com.bridenor.shoppingguide.ui.widget.NotifyingScrollView;
import com.bridenor.shoppingguide.util.ScrollFadeHelper;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页个人中心界面 Fragment
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {
    /**
     * Created only in initPresenter. initViews dereferences it without a null check, so
     * initPresenter must already have run, while onVisible tolerates null.
     */
    private BasePresenter presenter;
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    View topBase;
    View topBaseSecond;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;            //我的积分
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;   //积分规则
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;         //我的积分数目
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;    //提现
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;   //积分商城
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    //图片
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    //推广工具
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    //活动
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;
    //常用工具

    private void setTopBaseHeight(int topPadding){
        // Width stays MATCH_PARENT and height becomes topPadding in pixels. The one params object
        // goes to both spacers, so a 72 px status bar makes both views 72 px tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = topPadding;
        topBase.setLayoutParams(params);
        topBaseSecond.setLayoutParams(params);
    }

    /**
     * 不拦截返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for any key code other than KEYCODE_BACK and false for back; the result
        // depends only on keyCode.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 滚动监听
     */
    private void initScrollListener() {
        // Needs scrollPersonal bound and topBase found before it runs, which is why initViews
        // calls it after setup.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The status-bar spacer and the title bar are both updated from the same new and
                // old vertical offsets, so they change together as the page scrolls; the
                // horizontal offsets are not passed on.
                ScrollFadeHelper.updateOnScroll(getContext(), y, oldy, topBase);
                ScrollFadeHelper.updateOnScroll(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /**
     * 用户设置
     */
    private void openUserSettings() {
        // getActivity() returns null once the fragment is detached, so this must run only while
        // attached, as it does from a click on a visible view.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    public static IndexPersonalCenterFragment newInstance(String param) {
        // The param is stored under the "tag" key in the arguments bundle, which the fragment
        // keeps when it is recreated.
        Bundle args = new Bundle();
        args.putString("tag", param);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        // Getters like this hand out the @Bind fields as they stand, so they return null before
        // binding and after onDestroyView.
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseChildFragment rather than calling
        // getActivity().
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super.onCreateView supplies the root view. Binding against it assigns every @Bind field,
        // and a missing or mistyped id throws here.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        linear_personal_to_setting.setOnClickListener(this);
        // Order matters here. The click listener and the presenter call need the bound views and
        // the presenter from initPresenter. isPrepared is set after this setup, so onVisible does
        // not drive the presenter before it.
        presenter.onViewCreated();
        initScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes the fragment itself as the PersonalCenterView the presenter works with.
        presenter = new PersonalCenterPresenter(this);
    }

    @Override
    public TextView getPointInfoNum() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateLastMonth() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    protected void lazyLoad() {
        if (this.isVisibleToUser && this.isPrepared) {
            try {
                this.isVisibleToUser = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        // The status bar height from DensityUtil becomes the height of both spacers, so they
        // reserve exactly that much space at the top.
        final int topHeight = DensityUtil.getStatusBarHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(topHeight);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Until initViews sets isPrepared, a visibility change does nothing here, because the
        // views and the presenter may not be ready yet.
        if (this.isPrepared) {
            if (presenter != null) {
                // The presenter gets pause, start and resume in that order on every visible
                // transition, so whatever it does in those calls repeats each time the page is
                // shown again.
                presenter.onPause();
                presenter.onStart();
                presenter.onResume();
            }
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (this.isPrepared) {
        }
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView, unbind nulls every @Bind field, so the getters return null
        // until the next onCreateView. topBase and topBaseSecond are not cleared by it.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSignIn() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemind() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfo() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointInfoRules() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public void onClick(View v) {
        // initViews registers only linear_personal_to_setting with this listener; any other id
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getPointInfoWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointInfoStore() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatus() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrder() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollect() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprint() {
        return linear_to_footprint;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.isPrepared) {
        }
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }
}
