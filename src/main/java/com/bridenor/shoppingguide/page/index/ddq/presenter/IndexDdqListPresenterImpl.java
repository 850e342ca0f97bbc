/*
 * Drives one ddq round's goods list for its view. initList attaches a RecDdqGoodsListAdapter and a
 * scroll listener. requestData fetches the round's goods on an io thread, handles the result on
 * the main thread, and switches between the loading, list, empty and error-reload states. The
 * floating counter and back-to-top button are updated from scroll events through
 * setCurrentPosition. initList must run before requestData, because a successful response writes
 * to the adapter it creates.
 */
package com.bridenor.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.bridenor.shoppingguide.page.index.ddq.adapter.RecDdqGoodsListAdapter;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app764635.R;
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
 * 咚咚抢 一轮的商品列表：首次加载、下拉刷新、空数据、出错重试，及共用的浮动按钮
 */
public class IndexDdqListPresenterImpl implements DdqListPresenterContract {
    /**
     * Source of every widget; each one is fetched from the view on use rather than cached.
     */
    private IndexDdqListView view;
    /**
     * Null until initList runs; until then setCurrentPosition reports a total of 0.
     */
    private RecDdqGoodsListAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    /**
     * 浮动按钮为各轮列表共用，由显示中的列表设置
     */
    @Override
    public void setCurrentPosition(int position) {
        // Shown once the last visible index reaches 10, the 11th item; the counter is 1-based, so
        // index 14 in a list of 40 reads 15 and 40.
        view.getRelativeFloatBtn().setVisibility(position >= 10 ? View.VISIBLE : View.GONE);
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_current)).setText("" + (position + 1));
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_total)).setText("" + (adapter == null ? 0 : adapter.getItemCount()));
        // The listener is set again on every call, each time with the same actions.
        view.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top without animation, reopens the app bar, and hides the button.
                view.getRecyclerGoodsList().scrollToPosition(0);
                view.getAppBarLayout().setExpanded(true, true);
                view.getRelativeFloatBtn().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initList() {
        adapter = new RecDdqGoodsListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动中显示 当前/总数，停下显示回到顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getLinearFloatBtnNum().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getLinearFloatBtnToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the counter follows the last visible row.
                setCurrentPosition(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    @Override
    public void requestData(int type) {
        // Only the first-load type shows the full loading view; other types leave it as it is.
        if (type == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Clears any earlier error before the new request.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "ddq/goods-list");
        // The round number comes from the view's round bean, so each list asks only for its own
        // round.
        params.put("round", "" + view.getRoundBean().getRound());
        ApiClient.create("http://mapi.guide.example/").getRushBuyGoods(ParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<StoreGoodsBean>>>() {
                    @Override
                    public void accept(BaseResult<List<StoreGoodsBean>> response) {
                        if (view.getLinearLoading() == null) {
                            return;//列表页已销毁（视图已解绑）
                        }
                        if (response.getStatus() == ApiCode.SUCCESS) {
                            // A success with null data counts as an empty list, which shows the
                            // empty view.
                            List<StoreGoodsBean> goodsList = response.getData() == null ? new ArrayList<StoreGoodsBean>() : response.getData();
                            view.getLinearLoading().setVisibility(View.GONE);
                            // Both indicators are stopped whichever type started the request.
                            view.getSwipeLayout().setRefreshing(false);
                            adapter.setGoodsList(goodsList);
                            view.getEmptyView().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // Any non-success status takes the same path as a network failure.
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqListPresenterImpl--goods--HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    /**
     * Shared by the error-status path and the network-failure path.
     */
    private void showErrorReload() {
        if (view.getLinearLoading() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry uses the first-load type, so the loading view shows again.
                requestData(70004);
            }
        });
    }
}
