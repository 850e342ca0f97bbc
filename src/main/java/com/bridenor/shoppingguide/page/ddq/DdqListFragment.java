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
import com.bridenor.shoppingguide.util.stat.event.tracker.EventTracker;

public class DdqListFragment
        extends BaseFragment
        implements IndexDdqListView,
        com.aspsine.swipetoloadlayout.b_2,
        com.bigkoo.convenientbanner.listener.a_2 {
    // 1 while the fragment is resumed, 0 after it is paused
    static public int visible = 0;
    private LinearLayoutManager layoutManager;
    private String statTag, roundShow;
    private DdqListPresenterContract presenter;
    int pageNum = 0, totalPages = 0;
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
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    String fromStat;
    private int lastPosition = 0;
    String roundShowText;

    public static DdqListFragment newInstance(RushBuyRoundBean roundBean, int i, String fromStat) {
        final Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", i);
        args.putSerializable("page_from_stat", fromStat);
        DdqListFragment fragment = new DdqListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void onIntent(Intent intent) {

    }

    @Override
    protected void onVisibleFirst() {
        super.onVisibleFirst();
        if (isPageShown) {
            if (roundBean.getRound_show() != null) {

            } else {

            }
        }
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.prepareList();
                    presenter.loadList(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.p());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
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
    public String getStatTag() {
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
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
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
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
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
                NetSettingNavigator.openNetSetting(DdqListFragment.this.o());
            }
        });
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    protected void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) P_().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = P_().getInt("page_index");
        fromStat = EventTracker.buildStatTag(false, P_().getString("page_from_stat", ""), "");
        roundShowText = "" + roundShow;
        statTag = EventTracker.buildStatTag(false, fromStat, roundShowText);
    }

    @Override
    protected void initRecycler() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, 1, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(o()
                .getApplicationContext(), 10023
                , 15));
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (isPageShown) {
            if (roundShow == null) {
                roundBean = (RushBuyRoundBean) P_().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = P_().getInt("page_index");
                fromStat = EventTracker.buildStatTag(false, P_().getString("page_from_stat", ""), "");
                roundShowText = "" + roundShow;
                statTag = EventTracker.buildStatTag(false, fromStat, roundShowText);
            }
            try {
                EventTracker.recordEvent(getActivity().getApplicationContext(), "click", roundShowText, fromStat, "normal", null);
            } catch (Exception e) {
                // tracking failures are ignored
            }
            /*页面Stat追踪*/
            PageTracker.trackPage(ae_(), roundShow + "");
            PageTracker.trackTabPage(ae_(), pageIndex + 1 + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    public void i() {
        super.i();
        ButterKnife.unbind(this);
    }

    /**
     * 业务逻辑控制=====>开始
     */


    @Override
    public void j_() {
        presenter.loadList(70001);
    }


    @Override
    public void w_() {
        super.w_();
        visible = 1;
    }

    @Override
    public void x_() {
        super.x_();
        visible = 0;

    }

    /**
     * 业务逻辑控制=====>结束
     */
}
