/*
 * Hosts the half-price rounds: initView looks up the views and then asks the presenter, which was
 * given this activity as its HalfFareHostView, to load the rounds. The float-button views sit in
 * static fields with static getters so code outside this instance can reach them. They hold the
 * views of the last activity whose initView ran and are null before that.
 */
package com.bridenor.shoppingguide.page.halfprice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.page.mrbj.presenter.HalfFareAcPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 每日半价：轮次Tab，每轮一页 HalfFareNewGoodsListFragment；各轮共用的浮动按钮以静态方法给出
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareHostView {
    //悬浮按钮
    private static RelativeLayout floatBtnLayout;
    //悬浮按钮屏幕数量
    private static LinearLayout floatBtnNumLayout;
    //悬浮按钮屏幕数量当前位置、总量
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    //悬浮按钮去顶部
    private static LinearLayout floatToTopLayout;
    private LinearLayout linearErrorReload;
    private LinearLayout linearLoading;
    private Button btnErrorReload;
    private RelativeLayout relativeTabBac;
    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private HalfFareAcPresenterImpl presenter;

    /**
     * Like the other static getters, returns the view stored by the most recent initView, or null
     * if none has run.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        // Must have run before initView, which calls loadRounds on this presenter.
        presenter = new HalfFareAcPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Static fields are overwritten on each initView, so a later instance replaces an earlier
        // one's views.
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        tvFloatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        linearLoading = findViewById(R.id.linear_loading);
        btnErrorReload = findViewById(R.id.btn_net_error_reload);
        relativeTabBac = findViewById(R.id.relative_tab_bac);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.custom_smart_text_tab);
        // Only these two views register this activity as click listener here; onClick tells them
        // apart.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
        // Last step, so every field reachable through the getters is already set.
        presenter.loadRounds();
    }

    @Override
    public void onClick(View view) {
        // Back closes the page; the other registered view opens the network settings.
        if (view.getId() == R.id.linear_left_back) {
            finish();
        } else {
            NetSettingNavigator.openNetSetting(this);
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        // The activity itself, typed as the base class the presenter expects.
        return this;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
