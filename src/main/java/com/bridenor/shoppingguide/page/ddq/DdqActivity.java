/*
 * Screen that hosts a tab indicator and a view pager whose tabs are built by a presenter, behind a
 * transparent status bar. initPresenter creates the presenter. initView then sets up the status
 * bar, finds the floating-button, coordinator and app bar views, records the app bar's scroll
 * offset and asks the presenter to build the tabs. The floating-button, coordinator and app bar
 * views are kept in static fields so that list fragments can reach them through static getters.
 * onDestroy clears those fields. Because initView calls presenter.initTabs, initPresenter must
 * have run before initView.
 */
package com.bridenor.shoppingguide.page.ddq;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.ddq.presenter.DdqActivityPresenter;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqView;
import com.bridenor.shoppingguide.page.index.ddq.presenter.DdqActivityPresenterContract;
import com.bridenor.shoppingguide.ui.activity.base.BaseFgActivity;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.statusbar.ImmersiveBarHelper;

/**
 * Implements IndexDdqView, so the presenter reads its views, host activity and fragment manager
 * only through the getters below.
 */
public class DdqActivity extends BaseFgActivity implements IndexDdqView {

    /*获取悬浮按钮布局*/
    public static CoordinatorLayout coordinatorLayout;
    /**
     * Set in initView and read by list fragments through getAppBarLayout; it is null before
     * initView and after onDestroy.
     */
    public static AppBarLayout appBarLayout;
    /**
     * Holds the latest vertical offset from the app bar listener: 0 when the bar is fully
     * expanded, and more negative as it collapses.
     */
    public static int scrollOffset = 0;
    /**
     * The floating-button views are static so that DdqListFragment can fetch them without a
     * reference to this activity instance.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_top)
    LinearLayout linear_top;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Null until initPresenter runs; initView dereferences it.
     */
    private DdqActivityPresenterContract presenter;

    private String title = "Title";

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // The window draws behind the status bar, so the top bar is padded down by the status
        // bar's height to keep its content visible.
        int statusBarPaddingHeight = DensityUtil.getStatusBarHeight();
        linear_top.setPadding(0, statusBarPaddingHeight, 0, 0);
        ImmersiveBarHelper.setStatusBarLayout(this);
        // From Lollipop on, the bar background is drawn by the app and made fully transparent.
        // Before that, only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * These static getters return null if initView has not run yet or onDestroy has already
     * cleared the fields.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    /**
     * Lets the network-error view send the user to the system network settings.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(DdqActivity.this);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBar();
        // Found with findViewById rather than field binding because these are static fields shared
        // with the fragments.
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        // Keeps scrollOffset in step with the app bar as it collapses or expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                scrollOffset = offset;
            }
        });
        // Back clicks go to this activity's onClick, which calls goBack.
        linear_left_back.setOnClickListener(this);
        // Runs after the view fields are set, since the presenter builds tabs into the indicator
        // and pager returned by the getters.
        presenter.initTabs();
        bindNetSettingClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * 业务逻辑控制=====>开始
     */
    @Override
    public void initPresenter() {
        presenter = new DdqActivityPresenter(this);
    }

    /**
     * Dispatches by view id; linear_left_back is the only case handled, so other views that send
     * clicks here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }


    @Override
    protected void initListener() {
    }

    public void goBack() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static views are released with the screen, so they do not keep it alive.
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, including each return from another screen.
        PageTracker.trackPage(getApplicationContext(), "");
    }


    /**
     * 业务逻辑控制=====>结束
     */

    @Override
    public Activity getHostActivity() {
        // Returns this instance so the presenter can use it as the Activity and context.
        return DdqActivity.this;
    }

    @Override
    public FragmentManager getChildManager() {
        // Hands the presenter the activity's own support fragment manager for the pager's
        // fragments.
        return getSupportFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
