/*
 * Shows the brand detail screen: initView sets the title in both header bars, routes both back
 * containers to finish, and hooks up pull-to-refresh and the network settings link. It then starts
 * loading through a BrandDetailPresenterImpl. The presenter is built with this activity and
 * reaches its views through the BrandDetailView getters, so the bound fields must be set before it
 * uses them. initPresenter has to run before initView, since initView calls the presenter
 * directly.
 */
package com.bridenor.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.bridenor.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseActivity implements OnRefreshListener, BrandDetailView {

    /**
     * Fields bound by id are package-visible rather than private because the binder in this
     * package assigns them directly.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;

    @Bind(R.id.linear_brand_change_title_base)
    LinearLayout linear_brand_change_title_base;


    @Bind(R.id.linear_left_back1)
    LinearLayout linear_left_back1;
    @Bind(R.id.tv_top_title1)
    TextView tv_top_title1;

    /**
     * Holds the header text; the initial value is replaced in initView before it is shown.
     */
    private String title = "Title";

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView swipe_target;


    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    protected void onInitViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Both back containers share one case, so either header's back area finishes the activity.
        // Other ids pass through the switch with no effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
            case R.id.linear_left_back1:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // presenter is created only in initPresenter; if that hook never ran, this call throws
        // before super.onDestroy.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = "品牌详情";
        tv_top_title.setText(title);
        tv_top_title1.setText(title);
        linear_left_back.setOnClickListener(this);
        linear_left_back1.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setErrorReloadListener();


        // 沉浸式状态栏适配
        ImmersiveBarHelper.setImmersiveTitleBar(this, relative_brand_detail_title_base, false);

        // Two loads start on open: the plain one and the one with code 70004. onRefresh sends only
        // 70001, and what each code selects is up to the presenter.
        presenter.loadData();
        presenter.loadData(70004);
    }

    private BrandDetailPresenter presenter;

    @Override
    public void initPresenter() {
        // Passing this hands the presenter the BrandDetailView getters below.
        presenter = new BrandDetailPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    public void goBack() {
        this.finish();
    }


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * 点击去设置网络
     */
    public void setErrorReloadListener() {
        // Only the go-to-settings text gets a listener here; the reload button is handed out
        // through getErrorButton instead.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(BrandDetailActivity.this);
            }
        });
    }

    @Override
    public LinearLayout getTitleLayout() {
        // Each getter returns the field as bound, so it is null before binding and after
        // unbinding.
        return linear_brand_change_title_base;
    }

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return swipe_target;
    }

    @Bind(R.id.relative_brand_detail_title_base)
    RelativeLayout relative_brand_detail_title_base;
}
