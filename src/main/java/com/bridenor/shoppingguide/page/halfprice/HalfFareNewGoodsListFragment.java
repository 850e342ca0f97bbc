/*
 * Shows the goods list for one half-price round in a swipe-to-refresh RecyclerView and lets
 * HalfFareListPresenterImpl drive it through the HalfFareListView getters. createFragmentView
 * reads the arguments from newInstance, and initEvents wires the layout manager and marks the page
 * prepared. lazyLoad then creates the adapter and requests the first load once the page is both
 * visible and prepared, and pull-to-refresh requests later reloads with a different code. Floating
 * buttons come from static getters on HalfFareNewActivity, and onVisible reports click and
 * page-view tracking for the round.
 */
package com.bridenor.shoppingguide.page.halfprice;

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
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.bridenor.shoppingguide.page.mrbj.presenter.HalfFareListPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;

public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, HalfFareListView {
    // 1 while the fragment is resumed, 0 otherwise
    public static int pageVisible = 0;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView, so they are only usable between those two calls.
     */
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
    /**
     * Created in initPresenter with this fragment as its view; lazyLoad and onRefresh call into
     * it.
     */
    private HalfFareListPresenter presenter;
    /**
     * Starts as an empty bean so getRoundBean is not null before createFragmentView replaces it
     * with the "page_obj" argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int currentPage = 0;
    private String roundShow;
    /**
     * Built from the caller's stat path, the fixed column label and the round text; the presenter
     * reads it through getPageStatKey.
     */
    private String pageStatKey;
    private int pageIndex;

    String fromStat;
    String roundShowText;

    /**
     * The index goes in boxed as a Serializable and createFragmentView reads it back with getInt.
     * These keys must match the ones read there and in onVisible.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, String fromStat) {
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound against the view the base class returns, so that layout must contain
        // every id the binder requires or bind throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int dataID) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (isVisibleToUser && isPrepared && recyclerGoodsList != null) {
            presenter.setPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // While detached, initAdapter is skipped and the adapter stays null, so a later
                // lazyLoad tries again.
                if (getActivity() != null) {
                    presenter.initAdapter();
                    //适配完成手动抛出加载
                    presenter.loadData(70004);
                }
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareListPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getPageStatKey() {
        return pageStatKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These floating-button views are static state on HalfFareNewActivity, so every instance of
     * this fragment gets the same views.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return HalfFareNewActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return HalfFareNewActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatToTopLayout();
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called from initEvents, after binding, because tvNetErrorGoNetSetting is null before that.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        // Concatenation turns a null round text into the string "null" instead of throwing, so the
        // stat key and the click event always receive a string.
        roundShowText = roundShow + "";
        pageStatKey = EventTracker.buildStatPath(false, fromStat, roundShowText);
    }

    @Override
    protected void initEvents() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // isPrepared must be set before this lazyLoad call, or it returns without loading. Calling
        // it here handles a page that is already visible when its views become ready.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A null roundShow means createFragmentView has not yet filled the round data, or the
        // round has no text. The argument parsing is therefore repeated so the tracking calls
        // below have values.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            roundShowText = roundShow + "";
            pageStatKey = EventTracker.buildStatPath(false, fromStat, roundShowText);
        }
        // Any exception from the click report is swallowed so the page-view tracking below still
        // runs.
        try {
            EventTracker.onEvent(getHostActivity().getApplicationContext(), "click", roundShowText, fromStat, "normal",
                    null);
        } catch (Exception e) {
        }
        PageTracker.trackPage(getContext(), roundShow + "");
        // Second page-view record, keyed by the 1-based page number: pageIndex 0 is sent as "1",
        // together with the round text.
        PageTracker.trackPage(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; from here on, the view getters
        // return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, distinct from the 70004 that lazyLoad uses for
        // the first load.
        presenter.loadData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 0;
    }
}
