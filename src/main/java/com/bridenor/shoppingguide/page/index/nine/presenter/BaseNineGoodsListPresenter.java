/*
 * Shared paging logic for the goods lists. Subclasses supply the route and filter parameters
 * through buildParams, call initList once to wire the RecyclerView, status layouts and floating
 * button, and then call requestGoodsList. Each request reads pageNum. A successful reply replaces
 * the list on page 1 or appends to it on later pages, advances pageNum, and sets the adapter
 * footer status that the scroll listener checks before it requests the next page. A failure shows
 * the error layout on page 1 and a footer retry state on later pages. Replies are handled on the
 * main thread.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 9.9包邮商品列表（类目、合集、抓拍）共用：分页加载，滑到底部加载下一页，
 * 悬浮按钮（滑动时显示"当前/总数"，停下显示回到顶部），加载中、出错重新加载、下拉刷新。
 * 请求类型：70002/70004 首次加载（显示加载中），70001 下拉刷新，70003 下一页
 */
public abstract class BaseNineGoodsListPresenter {
    /**
     * Page size sent with each request; a reply shorter than this marks the last page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 要请求的页
     */
    protected int pageNum = 1;
    private Activity activity;
    private View statusBase;
    private LinearLayout linearLoading;
    private LinearLayout linearErrorReload;
    private SwipeToLoadLayout swipeToLoadLayout;
    private NineGoodsListAdapter adapter;
    /**
     * 第一页没有商品时显示的空布局，没有时为null
     */
    protected View emptyView;

    /**
     * 请求参数：接口路由和列表条件
     */
    protected abstract Map<String, String> buildParams();

    /**
     * 回到顶部之后
     */
    protected void onBackToTop() {
    }

    /**
     * @param statusBase 加载中和出错布局的外层，没有时为null
     */
    protected void initList(Activity activity, final RecyclerView recyclerView, String eventRoute, View statusBase,
                            LinearLayout linearLoading, LinearLayout linearErrorReload, Button btnErrorReload,
                            SwipeToLoadLayout swipeToLoadLayout, final RelativeLayout relativeFloatBtn,
                            final LinearLayout linearFloatBtnNum, final TextView tvFloatBtnNumCurrent,
                            final TextView tvFloatBtnNumTotal, final LinearLayout linearFloatBtnToTop) {
        this.activity = activity;
        this.statusBase = statusBase;
        this.linearLoading = linearLoading;
        this.linearErrorReload = linearErrorReload;
        this.swipeToLoadLayout = swipeToLoadLayout;
        // 列表页已设置布局管理器时沿用
        final LinearLayoutManager layoutManager = recyclerView.getLayoutManager() != null
                ? (LinearLayoutManager) recyclerView.getLayoutManager() : new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here, so initList has to run before any requestGoodsList, which
        // uses the adapter.
        adapter = new NineGoodsListAdapter(activity, eventRoute);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list is scrolling the position counter shows; once it is idle, the
                // back-to-top button replaces it.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                linearFloatBtnNum.setVisibility(idle ? View.GONE : View.VISIBLE);
                linearFloatBtnToTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // The whole floating button appears only after more than five rows have scrolled
                // past the top, e.g. first visible position 6 shows it and 5 hides it.
                relativeFloatBtn.setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
                // min caps the counter at the goods count when the last visible row lies past the
                // goods, e.g. 40 goods with last position 40 shows 40/40 instead of 41.
                tvFloatBtnNumCurrent.setText("" + Math.min(lastPosition + 1, adapter.getGoodsCount()));
                tvFloatBtnNumTotal.setText("" + adapter.getGoodsCount());
                // 底栏可见时加载下一页：还有下一页（3）或上次加载失败（4）
                if (lastPosition == adapter.getItemCount() - 1 && (adapter.getFooterStatus() == 3 || adapter.getFooterStatus() == 4)) {
                    // Setting the footer to 0 before the request stops later scroll events from
                    // firing the same request again until the reply sets 2, 3 or 4.
                    adapter.setFooterStatus(0);
                    requestGoodsList(70003);
                }
            }
        });
        linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row, hides the floating button, then lets the
                // subclass react through onBackToTop.
                recyclerView.scrollToPosition(0);
                relativeFloatBtn.setVisibility(View.GONE);
                onBackToTop();
            }
        });
        btnErrorReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries as a first load, so the loading layout shows and the list restarts at
                // page 1.
                requestGoodsList(70002);
            }
        });
    }

    /**
     * Any type other than 70003 restarts at page 1, and only 70002 and 70004 show the loading
     * layout, so a pull refresh (70001) keeps the current list visible until the reply arrives;
     * e.g. after pages 1 and 2 succeed, the next 70003 sends page=3 and pageSize=20.
     */
    public void requestGoodsList(int type) {
        if (type != 70003) {
            pageNum = 1;
        }
        if (type == 70002 || type == 70004) {
            showStatus(linearLoading);
        }
        // buildParams has to return a new mutable map on each call, since the page keys are
        // written into it.
        Map<String, String> params = buildParams();
        params.put("page", "" + pageNum);
        params.put("pageSize", "" + PAGE_SIZE);
        ApiClient.create("http://mapi.guide.example/").getNineGoodsList(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<StoreGoodsBean>>>() {
                    @Override
                    public void accept(BaseResult<List<StoreGoodsBean>> result) {
                        // The refresh spinner is stopped on every reply, whichever request type
                        // started it.
                        swipeToLoadLayout.setRefreshing(false);
                        // A success status with null data is handled as a failure.
                        if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                            showGoods(result.getData());
                        } else {
                            showFailure();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("NineGoodsList--requestGoodsList--error->" + throwable);
                        // Network or parsing errors end the same way as a failed status: the
                        // spinner stops and the failure is shown for the current page.
                        swipeToLoadLayout.setRefreshing(false);
                        showFailure();
                    }
                });
    }

    private void showGoods(List<StoreGoodsBean> goodsList) {
        // Hides the loading and error layouts before binding the goods.
        showStatus(null);
        // pageNum is still the page just requested, so 1 means a first load or a refresh, and the
        // list is replaced.
        if (pageNum == 1) {
            adapter.setGoodsList(goodsList);
            if (emptyView != null) {
                // Only page 1 decides the empty layout; a later page with no goods only ends
                // paging.
                emptyView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else {
            adapter.appendGoods(goodsList);
        }
        // Advanced only on success, so a failed next page is requested again with the same number.
        pageNum++;
        // E.g. 20 goods give 3 (more pages; scrolling to the bottom loads the next one), and 13
        // goods give 2 (last page; the scroll listener ignores it).
        adapter.setFooterStatus(goodsList.size() < PAGE_SIZE ? 2 : 3);
    }

    /**
     * 第一页失败显示出错布局，之后的页失败时底栏提示
     */
    private void showFailure() {
        // pageNum is 1 for a first load or any refresh, so a failed refresh also shows the error
        // layout.
        if (pageNum == 1) {
            showStatus(linearErrorReload);
        } else {
            // Footer 4 lets the next scroll to the bottom retry the same page.
            adapter.setFooterStatus(4);
        }
    }

    /**
     * 显示加载中或出错布局，null 时都隐藏
     */
    private void showStatus(View status) {
        // Passing one of the two layouts shows it and hides the other. The outer base, when
        // present, is visible only while one of them is.
        linearLoading.setVisibility(status == linearLoading ? View.VISIBLE : View.GONE);
        linearErrorReload.setVisibility(status == linearErrorReload ? View.VISIBLE : View.GONE);
        if (statusBase != null) {
            statusBase.setVisibility(status == null ? View.GONE : View.VISIBLE);
        }
    }
}
