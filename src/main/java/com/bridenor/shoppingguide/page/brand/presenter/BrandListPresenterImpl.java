/*
 * Drives the brand list for one category, or the pick list when a subclass makes isPick() return
 * true. loadData() sets up the layout manager, the adapter and the retry button. loadData(int)
 * then requests brands on an IO thread and handles the reply on the main thread. Success hides
 * loading, stops the refresh, sets hasData and gives the list to the adapter. A failure hides
 * loading but shows the error layout only while nothing has loaded yet. loadData() must run before
 * loadData(int), because the success path uses the adapter it creates, and destroy() cancels
 * pending requests and adapter timers.
 */
package com.bridenor.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.brand.BrandListView;
import com.bridenor.shoppingguide.page.brand.adapter.RecBrandListAdapter;
import com.bridenor.shoppingguide.page.brand.bean.BrandBean;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 品牌列表：一个分类的品牌，首次加载、下拉刷新、空数据、出错重试
 */
public class BrandListPresenterImpl implements BrandListPresenter {
    protected BrandListView view;
    private RecBrandListAdapter adapter;
    /**
     * Set on the first successful reply and never cleared here. A later failure, such as a failed
     * pull-to-refresh, therefore keeps the current list instead of covering it with the error
     * layout.
     */
    private boolean hasData;
    /**
     * Every request joins this container so destroy() can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    /**
     * 精选品牌的列表在倒计时结束时发送事件
     */
    protected boolean isPick() {
        return false;
    }

    @Override
    public void loadData() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        // isPick() is read here and again for each request, so a subclass override switches both
        // the adapter mode and the request route.
        adapter = new RecBrandListAdapter(view.getHostActivity(), isPick());
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                // Retry uses the first-load type so the loading layout covers the list again while
                // the request runs.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only a first load (70004) shows the loading layout; a pull-to-refresh (70001) relies on
        // the swipe layout's own indicator.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        // The pick list is requested without a category; the normal list sends the page id as cid,
        // for example page 12 becomes "12".
        if (isPick()) {
            params.put("r", "brand/pick-list");
        } else {
            params.put("r", "brand/brand-list");
            params.put("cid", "" + view.getPageId());
        }
        disposables.add(ApiClient.create("http://mapi.catalog.example/").getBrandList(ParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<BrandBean>>>() {
                    @Override
                    public void accept(BaseResult<List<BrandBean>> response) {
                        if (view.getLoadingLayout() == null) {
                            return;//列表页已销毁（视图已解绑）
                        }
                        if (response.getStatus() == ApiCode.SUCCESS) {
                            view.getLoadingLayout().setVisibility(View.GONE);
                            view.getSwipeLayout().setRefreshing(false);
                            hasData = true;
                            // A null list is replaced by an empty one, so the adapter always
                            // receives a list. An empty reply still counts as data and sets
                            // hasData.
                            adapter.setBrandList(response.getData() == null ? new ArrayList<BrandBean>() : response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("BrandListPresenterImpl--brands--HTTP_ERROR->" + throwable.toString());
                        showError();
                    }
                }));
    }

    /**
     * 已有数据时保留列表，没有数据时显示出错重试
     */
    private void showError() {
        if (view.getLoadingLayout() == null) {
            return;
        }
        showError(view.getLoadingLayout(), view.getSwipeLayout(), view.getErrorLayout(), hasData);
    }

    /**
     * Takes the views as arguments instead of reading them from the view. With hasData false the
     * error layout appears; with true, only loading is hidden and the refresh stops.
     */
    static void showError(LinearLayout loading, SwipeToLoadLayout swipe, LinearLayout error, boolean hasData) {
        loading.setVisibility(View.GONE);
        swipe.setRefreshing(false);
        if (!hasData) {
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroy() {
        disposables.dispose();
        // adapter is null if loadData() never ran, so the timer cancel is skipped.
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }
}
