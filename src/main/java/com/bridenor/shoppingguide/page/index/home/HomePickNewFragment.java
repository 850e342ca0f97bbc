/*
 * Shows the home page's pick tab as a two-column staggered list with pull-to-refresh and a
 * network-error view, driven by a HomePickPresenter. initEvents reads the arguments, sends a click
 * event and sets up the list, then marks the fragment prepared and calls lazyLoad, which asks the
 * presenter for the home data on the first visible load. Backgrounds, snap views and floating
 * buttons come from static getters on IndexHomeNewFragment, so the presenter can work on views
 * held by the host home screen. An incoming intent can set a scroll tag for the presenter, and
 * refresh reloads both this list and the host screen's data.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.index.aindex.IndexActivity;
import com.bridenor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.bridenor.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dtk.lib_base.entity.IntentDataBean;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    /**
     * Bound after onCreateView and nulled after onDestroyView, like the other view fields.
     */
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    /**
     * pageName and pageId stay null until initEvents or onVisible reads the arguments; onVisible
     * uses a null pageId to tell that this read has not happened yet.
     */
    private String pageName;
    private String pageId;
    private int pageIndex;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Static, so all instances share this one reference: each initPresenter call replaces it, and
     * onDestroy calls onDestroy on whatever presenter it holds at that moment.
     */
    private static HomePickPresenter presenter;
    /**
     * lazyLoad sets all three flags to true, onVisible sets isOtherBuyTimerStart and onInvisible
     * clears it; nothing in this file reads them except log lines.
     */
    private boolean isShowTop = false;
    private boolean isOtherBuyTimerStart = false;
    private boolean isLoaded = false;

    private String fromStat = "";
    private String statId = "";

    /**
     * Releases the presenter before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Stores the values exactly as given, so a null name or id stays null in the arguments.
     */
    public static HomePickNewFragment newInstance(String categoryName, String categoryId, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", categoryName);
        args.putString("page_id", categoryId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the intentBean extra are present. It then
     * takes the bean's url as the scroll target, saves it in the static
     * HomePickPresenter.scrollTag and passes it to setHomePickScroll. The jump type is read only
     * for logging.
     */
    @Override
    public void onNewIntent(Intent intent) {

        LogUtil.log("HomePickNewFragment----->" + intent);

        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean mIntentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (null != intent_from_type && null != mIntentDataBean) {
            int jumpType = mIntentDataBean.getType();
            String jumpValue = mIntentDataBean.getUrl();
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            HomePickPresenter.scrollTag = jumpValue;
            presenter.setHomePickScroll(jumpValue);
        }
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Clears isOtherBuyTimerStart each time the fragment stops being visible; onVisible sets it
     * again.
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isOtherBuyTimerStart + "_" + isShowTop);
        super.onInvisible();
        isOtherBuyTimerStart = false;
        if (isFirstVisible && activity != null) {
        }
    }


    /**
     * Needs both visibility and isPrepared. With no adapter yet, the presenter loads the home
     * data. Otherwise the last visible position of each column is read into a two-slot array, one
     * slot per span, and the second column's value drives the back-to-top state.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.updateBackToTop(1);
            isShowTop = true;
            isLoaded = true;
            isOtherBuyTimerStart = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadHomeData();
            } else {
                int[] lastVisibleItemPositions = new int[2];
                lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                presenter.updateBackToTop(lastVisibleItemPositions[1]);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * These getters map host views from IndexHomeNewFragment onto the presenter's roles;
     * getHeaderView is the exception and returns this fragment's own list.
     */
    @Override
    public View getTopBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getTitleView() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getMiddleBackground() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getBottomView() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getBottomBackground() {
        return vHomePickBac;
    }

    @Override
    public View getHeaderView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getPickHeaderView() {
        return IndexHomeNewFragment.getSnapTop();
    }

    @Override
    public View getFloatAnchorView() {
        return IndexHomeNewFragment.getSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The floating button counts as hidden while the host's static categoryOpen flag is true.
     */
    @Override
    public boolean isFloatBtnHidden() {
        return IndexHomeNewFragment.categoryOpen;
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtnView() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(HomePickNewFragment.this.getActivity());
            }
        });
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    /**
     * The click event is sent inside a try whose catch ignores every exception, so a failing stat
     * call cannot stop the list setup below. lazyLoad runs before the refresh listener is
     * attached, so the first load can start before pull-to-refresh is wired.
     */
    @Override
    protected void initEvents() {
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = getArguments().getString("page_from_stat", "");
        // The addition runs before the string join, so index 0 gives the segment "1".
        statId = EventTracker.buildStatPath(false, fromStat, pageIndex + 1 + "");
        try {
            EventTracker.onEvent(getHostActivity().getApplicationContext(), "click",
                    pageIndex + 1 + "", fromStat,
                    "normal", null);
        } catch (Exception e) {
        }
        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical spans, matching the two-slot array read in lazyLoad.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();


    }

    /**
     * Skipped entirely when activity is null. If this runs before initEvents, pageId is still null
     * and the arguments are read here, so the tracking calls below get the page name, id and
     * index.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isOtherBuyTimerStart + "_" + isShowTop);
        if (activity != null) {
            isOtherBuyTimerStart = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                fromStat = getArguments().getString("page_from_stat", "");
                statId = EventTracker.buildStatPath(false, fromStat, pageIndex + 1 + "");
            }
            EventTracker.onEvent(getHostActivity().getApplicationContext(), "click",
                    pageIndex + 1 + "", fromStat,
                    "normal", null);
            PageTracker.trackPage(getContext(), pageName);
            PageTracker.trackPage(getContext(), pageIndex + "", "", pageName, pageId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The steps run in this order: the host data reloads, the shared static scroll tag is cleared,
     * this list reloads, and then the activity is notified twice. The host must be an
     * IndexActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        IndexHomeNewFragment.reloadData();
        presenter.scrollTag = "";
        presenter.loadHomeData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.onHomePickRefresh();
        indexActivity.afterHomePickRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Beyond the base calls, pause and resume only write the flag states to the log.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isOtherBuyTimerStart + "_" + isShowTop);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isOtherBuyTimerStart + "_" + isShowTop);
    }
}
