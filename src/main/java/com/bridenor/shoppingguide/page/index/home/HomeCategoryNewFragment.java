/*
 * Shows one home-page category as a two-column grid of goods with pull-to-refresh, a sort bar, and
 * loading and network-error views. The factory stores name, id, index and source tag in the
 * arguments. initEvents copies them into fields, builds the stat path and sets up the grid, then
 * marks the fragment prepared and calls lazyLoad. lazyLoad acts only when the fragment is both
 * visible and prepared, and it lets the presenter do the first list setup and load, while
 * onRefresh asks for a reload with a different code. The floating buttons and snap views come from
 * static getters on IndexHomeNewFragment rather than from this fragment's own layout.
 */
package com.bridenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.bridenor.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.bridenor.shoppingguide.page.index.home.presenter.HomeCategoryPresenterApi;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 类描述：首页分类
 */
public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, HomeCategoryView {

    /**
     * Filled by the view binder when onCreateView binds, and nulled again when onDestroyView
     * unbinds, so these seven fields are usable only between those two calls.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    /**
     * Set in initPresenter; lazyLoad and onRefresh both call through it, so they need
     * initPresenter to have run first.
     */
    private HomeCategoryPresenterApi presenter;
    /**
     * Created in initEvents; lazyLoad reads it only on the path where the list already has an
     * adapter.
     */
    private GridLayoutManager layoutManager;
    /**
     * The empty-string defaults stay when the matching argument is missing or empty, because
     * initEvents copies only non-empty values.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Sent as pageIndex + 1 in the stat calls, but unchanged in the second page-tracking call.
     */
    private int pageIndex = 1;
    private String fromStat = "";
    private String statId = "";

    /**
     * Concatenating with "" turns the int id into its decimal string, so 12 is stored as "12", and
     * turns a null name into the text "null"; fromStat is stored as given.
     */
    public static HomeCategoryNewFragment newInstance(String categoryName, int categoryId, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + categoryName);
        args.putString("page_id", "" + categoryId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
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
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    /**
     * Hands the error screen's reload button to the base class or view interface that declares
     * this getter.
     */
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstVisible) {
        }
    }

    /**
     * A null adapter marks the first run: the presenter builds the list and the sort bar, then
     * loads with code 70002, the one marked as the first load. On later visits only the
     * back-to-top state is recomputed from the last visible grid position, after first being reset
     * with 1.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.updateBackToTop(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initListView();
                presenter.initOrderView();
                // 首次加载
                presenter.loadGoodsList(70002);
            } else {
                presenter.updateBackToTop(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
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
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getStatId() {
        return statId;
    }

    /**
     * This and the floating-view getters below return views from IndexHomeNewFragment's static
     * accessors, not views inside this fragment's layout.
     */
    @Override
    public View getSnapTop() {
        return IndexHomeNewFragment.getSnapTop();
    }

    @Override
    public View getSnapBottom() {
        return IndexHomeNewFragment.getSnapBottom();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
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

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Tapping the go-to-settings text opens the network settings through NetSettingNavigator with
     * the host activity.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(HomeCategoryNewFragment.this.getActivity());
            }
        });
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    /**
     * The arguments and the layout manager are set up before isPrepared is set, because lazyLoad
     * does nothing until isPrepared is true and its later path reads layoutManager.
     */
    @Override
    protected void initEvents() {
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            categoryId = pageId;
        }
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            categoryName = pageName;
        }
        pageIndex = getArguments().getInt("page_index", 1);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);
        fromStat = getArguments().getString("page_from_stat", "");
        // The addition runs before the string join, so pageIndex 2 gives the segment "3", not
        // "21".
        statId = EventTracker.buildStatPath(false, fromStat, pageIndex + 1 + "");

        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Item spacing decoration; its context comes from the application so it does not hold the
        // activity.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(itemDecoration);
        // Pull-to-refresh gestures on the layout now reach onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Together with isVisibleToUser this gates lazyLoad; if the fragment is not visible yet,
        // nothing loads until a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
        bindNetSettingClick();
    }

    /**
     * Runs on each visibility change to visible and records a click event with the index plus one,
     * then two page views: one by name, and one by index, name and id.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (categoryId == null) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            fromStat = getArguments().getString("page_from_stat", "");
            statId = EventTracker.buildStatPath(false, fromStat, pageIndex + 1 + "");
        }
        EventTracker.onEvent(getHostActivity().getApplicationContext(), "click",
                pageIndex + 1 + "", fromStat,
                "normal", null);
        PageTracker.trackPage(getContext(), categoryName);
        PageTracker.trackPage(getContext(), pageIndex + "", "", categoryName, categoryId);
    }

    /**
     * Unbinding nulls the view fields, so nothing may use them between here and the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Pull-to-refresh reloads through the presenter with code 70001, distinct from the 70002 used
     * for the first load.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
