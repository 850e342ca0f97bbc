/*
 * Shows one brand category page: a header image taken from the page arguments, a brand list and a
 * pull-to-refresh list, with loading and network error panels. newInstance packs the page id,
 * name, index, image address and stat source into the arguments. initEvents unpacks them, loads
 * the image, marks the fragment prepared and triggers lazyLoad, which asks the presenter for data
 * only on the first visible load. A pull to refresh asks the presenter again, and the presenter
 * reaches the views through the getters.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.bridenor.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;

/**
 * 品牌列表
 */
public class BrandCategoryListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, BrandListView {

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    private int pageCounter = 0;
    private String pageStatParam;
    private BrandListPresenter presenter;

    private String pageName;
    private int pageId;
    private int pageIndex;

    String pageUrl;

    /**
     * Static, so it is shared by every instance: it becomes 1 after any instance resumes and 0
     * after any instance pauses, so it reflects whichever one changed last.
     */
    public static int visibleState = 0;

    public static BrandCategoryListFragment newInstance(int pageId, String pageName, int index, String image, String pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", index);
        args.putString("page_url", image);
        // The stat source is stored with putSerializable; because it is a String, getString in
        // initEvents reads it back.
        args.putSerializable("page_from_stat", pageFromStat);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by super; onDestroyView unbinds them, so
        // the fields are only usable between these two calls.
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
        if (isPrepared) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // Loads only when the page is both visible and prepared, and only while the list has no
        // adapter yet, so coming back to a page whose list already has an adapter does not load it
        // again.
        if (isVisibleToUser && isPrepared) {
            try {
                if (recyclerList.getAdapter() == null) {
                    if (activity != null) {
                        // Both the plain request and the request with code 70004 are issued;
                        // onRefresh uses code 70001 instead.
                        presenter.loadData();
                        presenter.loadData(70004);

                    }

                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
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
        return pageStatParam;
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
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Net Error Listener
    ///////////////////////////////////////////////////////////////////////////

    //网络状态错误显示	监听
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingNavigator.openNetSetting(getContext());
            }
        });
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initEvents() {
        // Missing arguments fall back to id -1 and index 1. The stat path gets the index plus one,
        // so index 0 is written as "1" and the default index as "2".
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageStatParam = EventTracker.buildStatPath(
                false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
        pageUrl = getArguments().getString("page_url");
        // The header shows the placeholder drawable until the image from page_url is loaded into
        // img_brand_bac.
        Glide.with(getContext()).load(pageUrl).
                placeholder(R.drawable.icon_brand_item_bac1).
                into(img_brand_bac);
        // isPrepared must be set before lazyLoad, whose check would otherwise skip the load; the
        // call covers the case where the page is already visible when its views are ready.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isPrepared) {
            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // A null pageName means the fields have not been filled, so id, name and index are
            // read from the arguments again; the stat path and image address are not re-read.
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Called by the swipe layout when the user pulls, since initEvents registered this
        // fragment as its listener.
        presenter.loadData(70001);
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
