/*
 * Shows a screen with a navigation list, a category tab strip and a pager, and leaves all loading
 * to a presenter that reads the views through the getters below. inflateLayout inflates the layout
 * and stores the refresh layout, coordinator and app bar in static fields. initViews then builds
 * the tab strip, ties pull-to-refresh to the app bar offset and starts the first load through
 * lazyLoad. The presenter and several views are static, so every instance shares them and other
 * classes can reach them through the static getters until onDestroyView clears them. A push intent
 * given to onNewIntent makes the presenter open the URL it carries.
 */
package com.bridenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.nine.presenter.NineIndexPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineIndexView {

    /**
     * This field is static, so the most recently inflated instance's view wins. inflateLayout sets
     * it and onDestroyView clears it.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
            RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
            FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
            HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
            LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
            LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private CustomTabLayout tabLayout;
    /**
     * All instances share this presenter. initPresenter replaces it and onDestroyView nulls it.
     * onNewIntent and onRefresh call it without a null check, so they rely on it being set.
     */
    private static NineIndexPresenterImpl nineIndexPresenter;
    private String jumpUrl = "";
    private boolean hasPendingJump = false;
    private LinearLayout indexNineTopBase;
    //下拉刷新布局
    public static SwipeToLoadLayout swipeToLoadLayout;
    //悬浮按钮
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;

    //默认位置
    public static int verticalOffset = 0;

    /**
     * Only the key code is checked and event is never read. It returns false for KEYCODE_BACK and
     * true for any other key, such as KEYCODE_MENU.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * These static getters return null before initViews has run and after onDestroyView.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Puts the tag in the arguments bundle under "tag", which the framework keeps when it
     * recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // Both the INTENT_FROM_TYPE extra and the intentBean extra must be present; otherwise the
        // intent is ignored.
        if (intentFromType != null) {
            if (intentBean != null) {
                jumpUrl = intentBean.getUrl();
                hasPendingJump = true;
                LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
                // The flag is set and cleared within this one call, so it is false again once
                // onNewIntent returns.
                if (hasPendingJump) {
                    nineIndexPresenter.jumpToUrl(jumpUrl);
                    hasPendingJump = false;
                }
            }
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initViews() {
        //tablayout
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false);
        // The tab view is inflated without attaching so it can be added here explicitly.
        // custom_smart_text_tab is then looked up inside indicatorBase, so that id must exist in
        // layout_indicator_tab_nine_new.
        indicatorBase.addView(tabView);
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        //默认字体大小
        tabLayout.setTextSizes(14f, 14f);
        //滚动后偏移
        tabLayout.setScrollOffset(5);
        //下拉刷新事件监听
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled. The offset listener below enables it only when the app bar
        // reports an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);

        //悬浮按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        // These float-button views are looked up on rootView rather than bound, and stored
        // statically so the getters above can return them.
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        //只有完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // For example, i = 0 (expanded) enables refresh, and i = -120 (partly collapsed)
                // disables it.
                verticalOffset = i;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be true before lazyLoad runs, because lazyLoad does nothing while it is
        // false.
        isPrepared = true;
        //加载数据
        lazyLoad();
        initNetErrorButton();
    }

    @Override
    public void initPresenter() {
        //创建逻辑控制类P层
        nineIndexPresenter = new NineIndexPresenterImpl(this);
    }

    public void initNetErrorButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(getContext());
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    protected void lazyLoad() {
        //加载首页数据（只在类目为空的情况下再次加载）
        if (isVisibleToUser && isPrepared) {
            try {
                //无加载数据
                if (viewpager.getAdapter() == null) {
                    // Data loads only while the pager has no adapter, so later visibility changes
                    // do not reload. Any exception, including one from a null presenter, is
                    // swallowed and leaves the screen unchanged.
                    nineIndexPresenter.loadData(70002);
                }
            } catch (Exception ignored) {
                //do noting
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns rootView and the static layout fields that initViews dereferences, so this must
        // run before initViews.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        //绑定
        indexNineTopBase = rootView.findViewById(R.id.index_nine_top_base);

        //设置状态栏高度
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // The top padding equals the status bar height, which shifts the top area down below the
        // status bar.
        indexNineTopBase.setPadding(0, statusBarHeight, 0, 0);

        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);

        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isDataLoaded) {
        }
    }

    @Override
    public FragmentManager getFragmentManagerForPager() {
        // Uses the child fragment manager, so the pager's pages are owned by this fragment rather
        // than by the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the seven @Bind fields. The static fields are cleared by hand below.
        ButterKnife.unbind(this);
        // The static presenter and views are released with the view, so they do not keep it alive.
        coordinatorLayout = null;
        appBarLayout = null;
        nineIndexPresenter = null;
        swipeToLoadLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    /**
     * Called by the swipe layout when a pull is released. A pull can only start while the app bar
     * offset is 0 or more.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
        nineIndexPresenter.refresh();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    //类目tab容器
    @Override
    public FrameLayout getFrameLayout() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
