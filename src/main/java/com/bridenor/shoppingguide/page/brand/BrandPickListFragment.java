/*
 * Shows one brand sale list page in a fragment. Page id, name, index, header image URL and source
 * stat arrive as arguments from newInstance and are read in initEvents. initEvents also loads the
 * header image and marks the fragment prepared. lazyLoad starts the two initial presenter loads
 * only when the fragment is visible, prepared and attached and its list has no adapter yet, while
 * pull-to-refresh and countdown-finish events request further loads. The presenter is built with
 * this fragment and reaches its views and page data through the BrandListView getters.
 */
package com.bridenor.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.bridenor.shoppingguide.page.brand.presenter.BrandPickListPresenterImpl;
import com.bridenor.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌特卖--精选品牌
 */
public class BrandPickListFragment extends BaseFragment implements
        OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandListView {


    private int pageId;
    private String pageName;
    private int pageIndex;
    private String pageStat;
    private String pageUrl;


    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Static, so the value is shared by every instance: each onResume sets 1 and each onPause sets
     * 0, and with several pages the last of these calls decides it.
     */
    public static int visibleState = 0;//0-不可 1 -可见

    private int loadedCount = 0;

    /**
     * Argument keys here must match those read in initEvents and onVisible; fromStat is stored
     * as a Serializable but read back with getString.
     */
    public static BrandPickListFragment newInstance(
            int pageId, String pageName,
            int pageIndex,
            String pageUrl,
            String fromStat) {
        BrandPickListFragment fragment = new BrandPickListFragment();
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_url", pageUrl);
        args.putSerializable("page_from_stat", fromStat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter exists from here on; lazyLoad, onRefresh, the event handler and onDestroy
        // all call it without a null check.
        presenter = new BrandPickListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by the base fragment, which is the same field lazyLoad
        // checks for null.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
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
    public String getPageStat() {
        return pageStat;
    }

    @Override
    public ImageView getBrandImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecyclerView() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; from then on Event receives
        // CountdownTimerFinishEvent posts.
        super.onActivityCreated(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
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
        LogUtil.debug("BrandPickListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // Loads only once the fragment is both visible and prepared; whichever of initEvents or
        // a visibility change comes last triggers the load.
        if (!isVisibleToUser || !isPrepared)
            return;

        try {
            // An adapter already set on the list counts as loaded, so the loads run on the first
            // qualifying call and not again when the page becomes visible later.
            if (recyclerList.getAdapter() == null && activity != null) {
                presenter.loadData();
                presenter.loadData(70004);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 倒计时结束事件
     *
     * @param finishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CountdownTimerFinishEvent finishEvent) {
        // Runs on the main thread per the subscription mode and repeats only the 70004 load, not
        // the plain one.
        presenter.loadData(70004);
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initEvents() {
        // A missing page_id gives -1 and a missing page_index gives 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // The category number is pageIndex plus one: index 0 ends the path in 分类1, and the default
        // 1 ends it in 分类2.
        pageStat = EventTracker.buildStatPath(false, getArguments().getString("page_from_stat"), "品牌特卖栏目页/品牌特卖分类" + (pageIndex + 1));
        pageUrl = getArguments().getString("page_url");

        // Needs img_brand_bac bound already; the placeholder drawable is the fallback image for
        // pageUrl.
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        // isPrepared must be set before this lazyLoad call, or its guard returns early.
        isPrepared = true;
        lazyLoad();
        // The refresh listener and the error link are attached after the first load request, so
        // they are not yet in place while that call runs.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setErrorListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.debug("BrandPickListFragment--onVisible--pageName-->" + pageName);
            // A null pageName means the arguments have not been read yet, so id, name and index
            // are read here. pageStat and pageUrl are left for initEvents.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null, so code that uses them after onDestroyView
        // throws.
        butterknife.ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        //取消注册事件
        EventBus.getDefault().unregister(this);
        // Unregistering first stops countdown events from reaching the presenter once destroy has
        // run.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound onto the root view that the base onCreateView returns. The @Bind fields
        // are therefore set only after this call and stay set until onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        butterknife.ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh asks for code 70001, unlike the 70004 used by the initial and
        // countdown loads.
        presenter.loadData(70001);
    }


    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private BrandListPresenter presenter;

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

    public void setErrorListener() {
        // Only the settings text gets a listener. getActivity() is read at click time, not when
        // the listener is attached.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }
}
