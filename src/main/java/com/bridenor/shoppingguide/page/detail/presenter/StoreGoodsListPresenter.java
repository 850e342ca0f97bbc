/*
 * Drives the paged product list of one seller. The constructor reads the seller id from the page
 * intent. init() must run before start(), because it creates the layout manager and adapter that
 * the scroll listener, loadGoods and the result handlers use. start() reloads page 1, and further
 * pages are fetched from the scroll listener when the last row is visible and the footer shows
 * that the previous request has settled. Each response goes to showGoods or showFailure, which
 * update the shared page counter and the footer status that gate the next load.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.GoodsListView;
import com.bridenor.shoppingguide.page.detail.adapter.RecStoreGoodsListAdapter;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 店铺商品列表：details/store-goods-list 分页（第一页首条为店铺），滑到底部加载下一页，点击商品打开详情。
 * start: 70002 首次加载（显示加载中），70001 下拉刷新
 */
public class StoreGoodsListPresenter implements ShareStarter {

    /**
     * Also the end-of-list threshold: a page with fewer than 20 items sets the footer to 2,
     * meaning no more pages.
     */
    private static final int PAGE_SIZE = 20;

    private GoodsListView view;
    private Activity activity;
    private String sellerId;
    private LinearLayoutManager layoutManager;
    private RecStoreGoodsListAdapter adapter;
    /**
     * The last page that loaded successfully. It only advances in showGoods, so a failed page N+1
     * is requested again as N+1 on the next scroll to the bottom.
     */
    private int page = 1;

    public StoreGoodsListPresenter(GoodsListView view) {
        this.view = view;
        activity = view.getActivity();
        // Read once here and reused for every page request, including refreshes.
        sellerId = view.getPageIntent().getStringExtra("intent_seller_id");
    }

    @Override
    public void init() {
        layoutManager = new LinearLayoutManager(activity);
        view.getRecyclerView().setLayoutManager(layoutManager);
        // Starts empty; rows appear only after the first successful response passes through
        // showGoods.
        adapter = new RecStoreGoodsListAdapter(activity, new ArrayList<StoreGoodsBean>());
        adapter.setItemClickListener(new RecStoreGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                // The id is read from the adapter at click time, so it matches the current list
                // after refreshes or appends.
                intentBean.setId(adapter.getGoods(position).getId());
                GoodsDetailLauncher.launch(activity, intentBean);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the count badge shows and the back-to-top button hides;
                // once scrolling goes idle they swap.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // The float button shows only once the first visible position is 6 or more, that
                // is, after scrolling past six rows.
                view.getRelativeFloatBtn().setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
                // The counter is 1-based, so last visible index 9 shows 10. The total subtracts
                // one row from the adapter count, so 21 rows shows 20.
                view.getFloatBtnNumCurrentText().setText("" + (lastPosition + 1));
                view.getFloatBtnNumTotalText().setText("" + (adapter.getItemCount() - 1));
                // 滑到底部（底栏可见）时加载下一页：只在上一页已加载（3）或加载失败（4）时
                if (lastPosition == adapter.getItemCount() - 1 && (adapter.getFooterStatus() == 3 || adapter.getFooterStatus() == 4)) {
                    // Setting status 0 before the request makes later scroll events fail the
                    // 3-or-4 check, so one arrival at the bottom triggers one load, not one per
                    // scroll frame.
                    adapter.setFooterStatus(0);
                    // Requests the page after the last loaded one: with page 2 loaded it asks for
                    // 3.
                    loadGoods(page + 1);
                }
            }
        });
        view.getFloatBtnToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry behaves like a first load and shows the loading layout again.
                start(70002);
            }
        });
    }

    @Override
    public void start(int code) {
        // Any earlier error layout is hidden before every reload. Only code 70002 shows the
        // loading overlay; any other code just reloads page 1.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (code == 70002) {
            view.getLoadingMessageText().setText("正在加载...");
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Always page 1 here, so showGoods replaces the list instead of appending to it.
        loadGoods(1);
    }

    private void loadGoods(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "details/store-goods-list");
        params.put("seller_id", "" + sellerId);
        params.put("page", "" + pageNo);
        params.put("pageSize", "" + PAGE_SIZE);
        ApiClient.create("http://mapi.catalog.example/")
                .getStoreGoodsList(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<StoreGoodsBean>>>() {
                    @Override
                    public void accept(BaseResult<List<StoreGoodsBean>> result) {
                        // A success status with null data counts as failure, so showGoods never
                        // receives null. An empty list still counts as success.
                        if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                            showGoods(pageNo, result.getData());
                        } else {
                            showFailure(pageNo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log("StoreGoodsListPresenter--loadGoods-onError->" + throwable);
                        // Network and parsing errors take the same path as a bad status, so the
                        // error layout or footer is updated either way.
                        showFailure(pageNo);
                    }
                });
    }

    private void showGoods(int pageNo, List<StoreGoodsBean> goodsList) {
        // Both the loading overlay and the pull-to-refresh spinner are cleared, whichever of them
        // started this request.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // Page 1 replaces the list, on a first load or a refresh; later pages are appended.
        if (pageNo == 1) {
            adapter.setGoodsList(goodsList);
        } else {
            adapter.appendGoods(goodsList);
        }
        // Recorded only on success, so the next scroll-triggered load asks for pageNo + 1.
        page = pageNo;
        // A page of 12 items gives footer 2 and stops further loads; a page of 20 gives 3, which
        // allows another load. A final page of exactly 20 still gets 3, so the end is only
        // detected by a following shorter page.
        adapter.setFooterStatus(goodsList.size() < PAGE_SIZE ? 2 : 3);
    }

    /**
     * 第一页失败显示网络异常布局，之后的页失败时底栏提示
     */
    private void showFailure(int pageNo) {
        // Loaders are hidden on failure too, so a failed refresh does not leave the spinner
        // running.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        if (pageNo == 1) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            // Footer 4 keeps the scroll trigger armed, so reaching the bottom again retries the
            // same page.
            adapter.setFooterStatus(4);
        }
    }
}
