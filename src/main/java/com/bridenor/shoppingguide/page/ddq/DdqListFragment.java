/*
 * Fragment that shows one rush-buy round's goods list, loaded and refreshed by a presenter.
 * newInstance packs the round, its tab index and a stat source into the arguments.
 * createFragmentView reads them back and builds the stat paths. initEvents sets up the list, marks
 * the fragment prepared and calls lazyLoad. lazyLoad starts the first load only while the fragment
 * is both visible and prepared. The floating-button, coordinator and app bar views come from
 * DdqActivity's static getters, so they are usable only while that activity is between initView
 * and onDestroy.
 */
package com.bridenor.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.bridenor.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;

public class DdqListFragment
        extends BaseFragment
        implements IndexDdqListView,
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {
    // 1 while the fragment is resumed, 0 after it is paused
    static public int visible = 0;
    private LinearLayoutManager layoutManager;
    private String statTag, roundShow;
    private DdqListPresenterContract presenter;
    int pageNum = 0, totalPages = 0;
    /**
     * Zero-based tab position of this round; tracking reports it as one-based.
     */
    private int pageIndex;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Starts as an empty bean so that code running before createFragmentView has something to
     * read; createFragmentView replaces it with the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    String fromStat;
    private int lastPosition = 0;
    String roundShowText;

    /**
     * page_index is stored with putSerializable as an autoboxed Integer. Reading it back with
     * getInt works because the stored value is an Integer; storing 2 reads back as 2.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, String fromStat) {
        final Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view. ButterKnife.bind then fills the @Bind fields from it,
        // and onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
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
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            if (roundBean.getRound_show() != null) {

            } else {

            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared is set in initEvents once the list is configured,
        // and isVisibleToUser must be true. The first time through the list has no adapter yet, so
        // the presenter builds it and requests data. Later calls only resync the presenter's
        // position, to the last visible item; if that is item 12, the position becomes 12,
        // overriding the 1 set just above.
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    // The first load uses a different request code from a pull-to-refresh, which
                    // sends 70001.
                    presenter.requestData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getExtraTitle() {
        return roundShow;
    }

    @Override
    public String getExtraContent() {
        return statTag;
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
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    /**
     * These delegate to DdqActivity's static getters and return null while that activity is not
     * initialised or has been destroyed.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingNavigator.openNetSetting(DdqListFragment.this.getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here, so they must come from newInstance. Because roundShowText
        // is built by string concatenation, a null round_show becomes the text "null".
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        // getString falls back to its default when the fragment was created without a
        // page_from_stat argument.
        fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "");
        roundShowText = "" + roundShow;
        statTag = EventTracker.buildStatPath(false, fromStat, roundShowText);
    }

    @Override
    protected void initEvents() {
        // Configures the list before isPrepared is set, so lazyLoad never reaches a list without a
        // layout manager.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10023
                , 15));
        // Setting the flag first lets this lazyLoad call pass its guard when the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Repeats the argument parsing from createFragmentView whenever roundShow is still
            // null, so the tracking below uses the round's own values. This check also re-runs on
            // every visit when the round's round_show itself is null.
            if (roundShow == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
                fromStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat", ""), "");
                roundShowText = "" + roundShow;
                statTag = EventTracker.buildStatPath(false, fromStat, roundShowText);
            }
            try {
                EventTracker.onEvent(getActivity().getApplicationContext(), "click", roundShowText, fromStat, "normal", null);
            } catch (Exception e) {
                // tracking failures are ignored
            }
            /*页面Stat追踪*/
            PageTracker.trackPage(getContext(), roundShow + "");
            // Evaluated left to right, pageIndex + 1 is added as a number before the string is
            // appended, so index 0 is reported as "1".
            PageTracker.trackPage(getContext(), pageIndex + 1 + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; anything running after this point sees null views.
        ButterKnife.unbind(this);
    }

    /**
     * 业务逻辑控制=====>开始
     */


    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter to reload the list with request code 70001.
        presenter.requestData(70001);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so every instance shares it, and the most recent resume or pause of
        // any list fragment sets its value.
        visible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = 0;

    }

    /**
     * 业务逻辑控制=====>结束
     */
}
