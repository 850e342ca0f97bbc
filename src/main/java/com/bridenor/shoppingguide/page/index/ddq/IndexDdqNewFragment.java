/*
 * Host fragment for the rush-buy round tabs: it inflates the layout, publishes the floating
 * buttons, coordinator and app bar through static fields, and has IndexDdqPresenterImpl build the
 * tabs once the page is both prepared and visible. initViews dereferences appBarLayout, so
 * inflateLayout must have run first. List fragments in the pager read appBarOffset and the static
 * views to coordinate scrolling, so only one live instance can own them at a time: a later
 * inflateLayout on any instance replaces them, and onDestroyView clears them.
 */
package com.bridenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.ddq.presenter.DdqActivityPresenterContract;
import com.bridenor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.ui.widget.HackyViewPager;
import com.bridenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    /**
     * Created in initPresenter with this fragment as its view; lazyLoad calls initTabs on it.
     */
    private DdqActivityPresenterContract presenter;//数据请求者

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative as it
     * collapses. IndexDdqNewListFragment reads it to decide whether a downward drag should expand
     * the bar.
     */
    public static int appBarOffset = 0;
    private static RelativeLayout relativeFloatBtn;//浮动按钮
    private static LinearLayout linearFloatBtnNum;//浮动按钮
    private static LinearLayout linearFloatBtnToTop;//浮动按钮
    private static TextView tvFloatBtnNumCurrent;//浮动按钮 数字
    private static TextView tvFloatBtnNumTotal;//浮动按钮 数字
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;//appBar 监听 滑动
    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * 获取浮动按钮
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * 获取浮动按钮
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    /**
     * 获取浮动按钮
     */
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Like the other static view getters, this returns null before inflateLayout runs and after
     * onDestroyView.
     */
    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 创建实例
     */
    public static IndexDdqNewFragment newInstance(String title) {
        // Stores the title under the "tag" argument key; nothing in this class reads it back.
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        // The listener keeps appBarOffset current on every app bar move; for example, collapsing
        // the bar by 120 px stores -120.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // Setting isPrepared before calling lazyLoad lets a page that is already visible build its
        // tabs now; if it is not yet visible, lazyLoad returns without doing anything.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // A null adapter means the tabs are not built yet, so initTabs runs on the first
                // prepared, visible call, and later calls skip it once the ViewPager has an
                // adapter.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.initTabs();//初始化 Tab
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views are found by hand rather than bound by ButterKnife, and they are kept in
        // statics that the child list fragments reach through the static getters without holding a
        // reference to this fragment.
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(),"");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views are released with the view, so they do not keep it alive.
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Returns the child fragment manager, so the tab pages' fragments are nested under this
     * fragment.
     */
    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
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
