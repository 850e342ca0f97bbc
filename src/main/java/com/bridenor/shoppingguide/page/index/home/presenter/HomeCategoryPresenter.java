/*
 * Drives one category's goods grid. initListView builds the adapter and the scroll handling,
 * initOrderView ties sort changes to reloads, loadGoodsList fetches page one and loadMoreGoods
 * appends later pages. Both loads go through requestGoods, which reads the shared sort field and
 * the view's category id. pageNo and the adapter's footer status together track paging.
 * initListView must run before any load or scroll update, because every other method uses the
 * adapter it creates.
 */
package com.bridenor.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.index.home.HomeCategoryView;
import com.bridenor.shoppingguide.page.index.home.adapter.RecHomeCategoryGoodsAdapter;
import com.bridenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页分类页：分类商品两列列表，分页、下拉刷新、排序，加载中/网络错误页，浮动按钮（计数/回到顶部）
 */
public class HomeCategoryPresenter implements HomeCategoryPresenterApi {
    /**
     * Page size sent to the server; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;
    // 最后可见位置超过这个数时显示浮动按钮
    private static final int FLOAT_BTN_SHOW_POSITION = 10;

    private HomeCategoryView view;
    private Activity activity;
    private RecHomeCategoryGoodsAdapter adapter;
    /**
     * Next page for load-more to request; reset to 2 after each successful first-page load.
     */
    private int pageNo = 1;
    /**
     * Current sort key; the order view replaces it and every request sends it, so pages loaded
     * after a sort change use the new order.
     */
    private String sort = "0";

    public HomeCategoryPresenter(HomeCategoryView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void updateBackToTop(int position) {
        // Positions up to 10 hide the whole float button, so it only appears after scrolling past
        // the first rows.
        if (position <= FLOAT_BTN_SHOW_POSITION) {
            view.getFloatBtn().setVisibility(View.GONE);
            return;
        }
        view.getFloatBtn().setVisibility(View.VISIBLE);
        // Capped at the goods count so the counter never exceeds the total: last visible position
        // 39 with 40 goods shows 40 / 40, and position 40 also shows 40 / 40.
        view.getFloatNumCurrent().setText(Math.min(position + 1, adapter.getGoodsCount()) + "");
        view.getFloatNumTotal().setText(adapter.getGoodsCount() + "");
        // Reassigned on every call; the tap jumps to the top without animation and hides the
        // button at once.
        view.getFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                view.getFloatBtn().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListView() {
        adapter = new RecHomeCategoryGoodsAdapter(activity, view.getStatId());
        view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 商品两列，空提示和加载更多占满一行
                return adapter.getItemViewType(position) == 2 ? 1 : 2;
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动中显示计数，停下显示回到顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNum().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll event refreshes the float button from the last visible row.
                int lastPosition = view.getLayoutManager().findLastVisibleItemPosition();
                updateBackToTop(lastPosition);
                // 滑到加载更多一行时取下一页：还有下一页（3）或上次失败（4）
                if (lastPosition == adapter.getItemCount() - 1 && (adapter.getFooterStatus() == 3 || adapter.getFooterStatus() == 4)) {
                    loadMoreGoods();
                }
            }
        });
    }

    @Override
    public void initOrderView() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String orderSort) {
                // Sort is stored before the reload so requestGoods picks it up; reloading with
                // 70002 shows the loading view and restarts from page 1.
                sort = orderSort;
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void loadGoodsList(int loadType) {
        // Only a first load shows the full-page loading view; a pull refresh such as 70001 relies
        // on the swipe layout's indicator, which both callbacks turn off.
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        requestGoods(1).subscribe(new Consumer<BaseResult<List<StoreGoodsBean>>>() {
            @Override
            public void accept(BaseResult<List<StoreGoodsBean>> result) {
                view.getSwipeToLoadLayout().setRefreshing(false);
                // A non-success status or null data is treated like a network failure and shows
                // the error page.
                if (result.getStatus() != ApiCode.SUCCESS || result.getData() == null) {
                    showErrorReload();
                    return;
                }
                view.getLinearLoading().setVisibility(View.GONE);
                // Page 1 is now loaded, so the next load-more asks for page 2.
                pageNo = 2;
                adapter.setGoodsList(result.getData());
                // A full page of 20 sets status 3, so scrolling to the end fetches more; a short
                // page such as 13 items sets 2, which the scroll listener ignores, ending paging.
                adapter.setFooterStatus(result.getData().size() < PAGE_SIZE ? 2 : 3);
                view.getRecyclerView().scrollToPosition(0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error("HomeCategoryPresenter--loadGoodsList--HTTP_ERROR->" + throwable.toString());
                view.getSwipeToLoadLayout().setRefreshing(false);
                showErrorReload();
            }
        });
    }

    private void loadMoreGoods() {
        // Moving the footer out of 3 and 4 before the request stops further scroll events from
        // starting a second load while this one is pending.
        adapter.setFooterStatus(0);
        requestGoods(pageNo).subscribe(new Consumer<BaseResult<List<StoreGoodsBean>>>() {
            @Override
            public void accept(BaseResult<List<StoreGoodsBean>> result) {
                // pageNo stays unchanged, and status 4 lets the next scroll to the footer retry
                // the same page.
                if (result.getStatus() != ApiCode.SUCCESS || result.getData() == null) {
                    adapter.setFooterStatus(4);
                    return;
                }
                pageNo++;
                adapter.appendGoods(result.getData());
                adapter.setFooterStatus(result.getData().size() < PAGE_SIZE ? 2 : 3);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error("HomeCategoryPresenter--loadMoreGoods--HTTP_ERROR->" + throwable.toString());
                adapter.setFooterStatus(4);
            }
        });
    }

    /**
     * Builds the request for one page of the current category and sort, runs it on an IO thread
     * and delivers the result on the main thread; nothing is sent until the caller subscribes.
     */
    private Observable<BaseResult<List<StoreGoodsBean>>> requestGoods(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "product/category-goods");
        params.put("cid", view.getCategoryId());
        params.put("sort", sort);
        params.put("pageNo", page + "");
        params.put("pageSize", PAGE_SIZE + "");
        return ApiClient.create("http://mapi.guide.example/")
                .getHomeCategoryGoods(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void showErrorReload() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Retry reloads as a first load, so the loading view covers the page while it runs.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
    }
}
