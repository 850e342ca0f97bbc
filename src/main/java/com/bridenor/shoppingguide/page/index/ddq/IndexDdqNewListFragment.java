/*
 * Shows the goods list for one rush-buy round inside IndexDdqNewFragment's pager. newInstance
 * packs the round bean and page index into arguments, and createFragmentView unpacks them.
 * initEvents sets up the RecyclerView and touch handling and marks the page prepared. lazyLoad
 * then asks IndexDdqListPresenterImpl to build the list and fetch data the first time the page is
 * both prepared and visible. Pull-to-refresh requests data again, and a downward drag first
 * expands the parent's app bar through IndexDdqNewFragment's static appBarOffset and appBarLayout.
 */
package com.bridenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.bridenor.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.bridenor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener,OnItemClickListener,IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//下拉控件
    /**
     * Static, so every instance shares it: onResume sets it to 1 and onPause sets it to 0, and it
     * holds whichever list page changed it last.
     */
    public static int visibleState = 0; // 1 显示中，0 隐藏

    /**
     * Raw screen coordinates of the previous touch event; the touch listener resets them on
     * ACTION_DOWN and after each ACTION_MOVE, so each move yields the delta since the last event.
     */
    int touchX = 0;//触摸的X点
    int touchY = 0;//触摸的Y点
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    private LinearLayoutManager layoutManager;//商品列表 布局管理器 纵向的
    private DdqListPresenterContract presenter;//数据请求者
    private int pageIndex;//当前fragment index
    /**
     * Starts as an empty bean, so getRoundBean is non-null before createFragmentView replaces it
     * with the page_obj argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;//当前轮次标题

    private int currentPage = 0;
    /**
     * 创建实例
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int page_index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        // putSerializable boxes the index into an Integer; getInt still reads it, because Bundle
        // stores the value as an Integer.
        bundle.putSerializable("page_index", page_index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This call fills the @Bind fields from the returned view; initEvents and lazyLoad
        // dereference them.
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
        if (isVisibleToUser && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 on every prepared, visible call, then replaced with the
            // last visible item when the list already has an adapter.
            presenter.setCurrentPosition(1);
            // No adapter means this is the first load, so the presenter builds the list and
            // fetches data with 70004. The load is skipped when activity is null, which leaves it
            // for the next call.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.requestData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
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
        // Both extra getters return null.
        return null;
    }

    @Override
    public String getExtraContent() {
        return null;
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

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Delegates to IndexDdqNewFragment's static field, which is null until that fragment
        // inflates its layout and again after its onDestroyView; the same holds for the four
        // getters below.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow  = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initEvents() {
        //初始化列表
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager is created before lazyLoad runs below, because lazyLoad's else branch
        // reads it; getLayoutManager returns null until this point.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018,15));//设置间距的
        // Marking the page prepared and then calling lazyLoad loads the list at once if the page
        // is already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = currentX;
                        touchY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = currentX - touchX;
                        int offsetY = currentY - touchY;
                        touchX = currentX;
                        touchY = currentY;
                        // A positive offsetY is a downward finger move. If the parent's app bar is
                        // partly collapsed (appBarOffset below 0), the drag expands it with
                        // animation and disables refresh, so the pull opens the bar instead of
                        // refreshing; once the bar is fully expanded, refresh is enabled again.
                        // Example: a press at y 500 and a move to 520 give offsetY 20, and with
                        // appBarOffset at -120 the bar expands.
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });
    }



    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser){
            // roundShow is still null if createFragmentView has not run or if the bean has no
            // round_show; in either case the arguments are read again.
            if (roundShow == null){
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow  = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Concatenating with "" turns a null roundShow into the text "null". The second call
            // sends a one-based page number, so pageIndex 0 is sent as "1".
            PageTracker.trackPage(getContext(),""+roundShow);
            PageTracker.trackPage(getContext(), "" + (pageIndex+1), "", roundShow, ""+roundShow);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for data with 70001, unlike the 70004 used for the
        // first load in lazyLoad.
        presenter.requestData(70001);
    }


    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }
}
