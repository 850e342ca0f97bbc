/*
 * Shows one page of discounted goods in a pull-to-refresh recycler. It is created per tab through
 * newInstance and driven by a presenter that reads views and page data back through the
 * DiscountListView getters. Arguments are read into fields when the view is created. initEvents
 * then sets up the list, marks the fragment prepared and calls lazyLoad, which loads only when the
 * fragment is both visible and prepared. The first load builds the adapter and loads with one
 * code, a pull-down refresh loads with another, and visibility changes are forwarded to the
 * presenter.
 */
package com.bridenor.shoppingguide.page.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.bridenor.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;

/**
 * 折上折专场 商品列表Fragment
 */
public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, DiscountListView {

    //上个页面的stat
    String fromStat;
    //页码
    String pageIndexStr;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private int pageOffset = 0;
    //RecyclerView的LinearLayoutManager
    private LinearLayoutManager layoutManager;
    //页面ID
    private int pageId;
    //标题名
    private String pageName;
    private String pageStrParam1;
    private int pageIndex;
    //Stat
    private String statKey;
    private DiscountListPresenter presenter;
    //页面是否可见标识
    public static int sVisible = 0;

    /**
     * @param fromStat 原Stat
     */
    public static DiscountListFragment newInstance(int pageId, String pageName, int pageIndex, String pageStrParam1, String fromStat) {
        // Every value goes in through putSerializable, with the ints boxed. createFragmentView and
        // onVisible read them back with getInt and getString under the same keys.
        Bundle args = new Bundle();
        args.putSerializable("page_id", pageId);
        args.putSerializable("page_name", pageName);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("PAGE_STR_PARAM1", pageStrParam1);
        args.putSerializable("page_from_stat", fromStat);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the view the base class returns. They stay bound until onDestroyView
        // unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Tells the presenter only when isVisibleToUser is still true at this point and a
        // presenter exists.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.setVisible(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Both flags must hold. A visible fragment whose view is not prepared yet waits for
        // initEvents to call lazyLoad, and a prepared but hidden one does nothing here. Position 1
        // is sent before the adapter is checked.
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            // This field is null once the view is unbound, so a call after onDestroyView skips
            // loading.
            if (recyclerGoodsList != null) {
                if (recyclerGoodsList.getAdapter() == null) {//没有页面相关的数据
                    if (activity != null) {
                        presenter.initAdapter();
                        presenter.loadData(70004);
                    }
                } else {
                    // Reuses the existing adapter and passes the last row layoutManager reports as
                    // visible, or -1 when no row is.
                    presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }

    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        //第一次页面信息图的初始化
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageStrParam1 = getArguments().getString("PAGE_STR_PARAM1");
        // Builds the stat path from the caller's stat, which is empty when absent, and a fixed
        // section label.
        fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "折上折栏目页");
        // Concatenation runs left to right, so pageIndex + 1 is added as ints first. page_index 0
        // gives "1", and the default 1 gives "2".
        pageIndexStr = pageIndex + 1 + "";
        // statKey nests the page number under fromStat, so it depends on both lines above.
        statKey = EventTracker.buildStatPath(false, fromStat, pageIndexStr);
    }

    @Override
    protected void initEvents() {
        //填充各控件的数据
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed. It is kept in a field because lazyLoad and getLayoutManager
        // read it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 5));
        // Set before lazyLoad so the call right below can load when the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorClick();
    }

    public void initNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }

    /**
     * 顶部刷新
     */
    @Override
    public void onRefresh() {
        // Reloads with a different code from the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they are null until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    /**
     * tab fragment显示
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {//判断该fragment可见
            // pageName is null when the arguments have not been read yet or page_name was null.
            // The block repeats createFragmentView's reads so the stats below get a page number.
            if (pageName == null) {
                //第一次页面信息图的初始化
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
                pageStrParam1 = getArguments().getString("PAGE_STR_PARAM1");
                fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "折上折栏目页");
                pageIndexStr = pageIndex + 1 + "";
                statKey = EventTracker.buildStatPath(false, fromStat, pageIndexStr);
            }
            //统计页面统计
            try {
                // An exception from the tracking call is caught and ignored, so it does not stop
                // the page tracking and presenter update below.
                EventTracker.onEvent(getActivity().getApplicationContext(), "click", pageIndexStr, fromStat, "normal", null);
            } catch (Exception e) {
            }
            PageTracker.trackPage(getContext(), "" + pageName);
            LogUtil.debug("DiscountListFragment---onVisible--pageId-->" + pageId);
            if (presenter != null) {
                presenter.setVisible(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // sVisible is static and shared by every instance, so the last fragment to resume or pause
        // sets it for all of them.
        sVisible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        sVisible = 0;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageStrParam1() {
        return pageStrParam1;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getStatKey() {
        return statKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Comes from DiscountActivity's static field, so it is null until a DiscountActivity has
        // run onCreate.
        return DiscountActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DiscountActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DiscountActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getNetErrorButton() {
        return btnErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

}
