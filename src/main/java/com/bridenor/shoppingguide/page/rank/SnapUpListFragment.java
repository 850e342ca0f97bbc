/*
 * Shows a vertical goods list whose loading is delegated to a SnapUpListPresenter. The fragment
 * acts as its view, handing over the list, loading, empty, network-error and retry views.
 * Floating-button views are fetched through SnapUpNewActivity's static getters. Page id, name,
 * index and stat source come from the arguments built by newInstance. createFragmentView turns
 * these into a one-based page number and stat paths. initEvents configures the list, marks the
 * fragment prepared and calls lazyLoad. lazyLoad loads data the first time the fragment is both
 * visible and prepared, and on later calls only updates the presenter position.
 */
package com.bridenor.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.rank.presenter.ListPresenter;
import com.bridenor.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SnapUpListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    private int pageLoadCount = 0;
    private ListPresenter presenter;
    private int pageId;
    private String pageName;
    private String pageUrl;
    private int pageIndex;
    String pageStatKey;
    String pageNumber;
    /**
     * Static, so it is shared by every instance. It is 1 between onResume and onPause and 0
     * otherwise.
     */
    public static int resumed = 0;

    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        // Stored with putSerializable but read back with getString. This works because the stored
        // value is a String.
        args.putSerializable("page_from_stat", pageFromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from rootView. They are cleared again in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        // The floating-button getters return views owned statically by SnapUpNewActivity, not
        // views from this fragment's layout.
        return SnapUpNewActivity.getFloatBtnNumCurrent();
    }


    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Both flags are required. isPrepared turns true only in initEvents after the list and
        // layoutManager exist, and visibility comes from the base class.
        if (!isVisibleToUser || !isPrepared)
            return;
        // Position 1 is the value kept for the first load. Later calls overwrite it with the last
        // visible item.
        presenter.setPosition(1);
        // A missing adapter marks that no data has been loaded yet. Later calls only report the
        // scroll position.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.prepare();
                // The first load passes 70004 to loadData, while onRefresh passes 70001.
                presenter.loadData(70004);
            }
        } else {
            // findLastVisibleItemPosition returns -1 when no item is visible.
            presenter.setPosition(layoutManager.findLastVisibleItemPosition());
        }


    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenter(this);
    }

    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }


    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Missing arguments default to page id -1 and page index 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageStatKey = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "");
        // Integer addition happens before string concatenation, so pageIndex 2 gives "3".
        pageNumber = pageIndex + 1 + "";
        pageUrl = EventTracker.buildStatPath(false, pageStatKey, pageNumber);
    }

    @Override
    protected void initEvents() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5);
        recyclerGoodsList.addItemDecoration(mSpaceItemDecoration);
        // Set before calling lazyLoad so a fragment that is already visible loads right away. The
        // layoutManager must also exist by then, since lazyLoad's else branch reads it.
        isPrepared = true;
        lazyLoad();


        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The refresh listener is registered but pull-to-refresh is disabled, so onRefresh runs
        // only if refresh is enabled elsewhere.
        mSwipeToLoadLayout.setRefreshEnabled(false);

        initNetSettingClick();
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            // If pageName is still null, the fields are filled from the arguments using the same
            // derivation as createFragmentView, before tracking uses them.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
                pageStatKey = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "");
                pageNumber = pageIndex + 1 + "";
                pageUrl = EventTracker.buildStatPath(false, pageStatKey, pageNumber);
            }
            PageTracker.trackPage(getContext(), pageName + "");
            // The second tracking call sends the one-based page number, the name and the id as a
            // string.
            PageTracker.trackPage(getContext(), pageIndex + 1 + "", "", pageName, pageId + "");
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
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
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView so the bound view fields are nulled once the view is
        // gone.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter with 70001, unlike the 70004 of the
        // first load.
        presenter.loadData(70001);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
        return SnapUpNewActivity.getFloatBtnLayout();
    }


    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return SnapUpNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return SnapUpNewActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return SnapUpNewActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getNetErrorView() {
        return linearErrorReload;
    }


    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the static flag is updated here. Other instances see the same value.
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }

}
