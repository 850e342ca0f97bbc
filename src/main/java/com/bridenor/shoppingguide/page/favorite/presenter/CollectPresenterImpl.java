/*
 * Drives the favourites page. init builds the adapter, binds it to the list and wires the manage,
 * select-all, invalid, delete and reload clicks, so it must run before loadData. loadData checks
 * login, fetches the collection list and applies the result on the main thread; a delete posts the
 * checked ids and reloads on success. The goods list and manageMode are shared by these callbacks,
 * and refreshCheckState recounts boxes and numbers after every selection or data change.
 */
package com.bridenor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.favorite.CollectView;
import com.bridenor.shoppingguide.page.favorite.adapter.RecCollectGoodsAdapter;
import com.bridenor.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.bridenor.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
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
 * 我的收藏：未登录显示登录提示；登录后加载收藏列表，管理模式下可全选、选失效商品并删除
 */
public class CollectPresenterImpl implements CollectPresenter {
    private static final String BASE_URL = "http://mapi.catalog.example/";

    private CollectView view;
    private Activity activity;
    private RecCollectGoodsAdapter adapter;
    /**
     * Same list object the adapter shows after each load; refreshCheckState counts over it.
     */
    private List<CollectGoodsBean> goodsList = new ArrayList<>();
    private boolean manageMode = false;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        adapter = new RecCollectGoodsAdapter(activity);
        adapter.setOnCheckChangeListener(new RecCollectGoodsAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange() {
                // Recount after each row toggle so both boxes and counts follow the selection.
                refreshCheckState();
            }
        });
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(activity));
        view.getGoodsListView().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between manage and normal mode; each switch clears the selection.
                setManageMode(!manageMode);
            }
        });
        view.getAllCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the box's state: if every goods is checked, all get
                // unchecked, otherwise all get checked.
                adapter.checkGoods(!view.getCollectAllCheckBox().isChecked(), false);
                refreshCheckState();
            }
        });
        view.getInvalidCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for invalid goods only; checks on valid goods are kept.
                adapter.checkGoods(!view.getCollectInvalidCheckBox().isChecked(), true);
                refreshCheckState();
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses the first-load code so the loading layout shows again.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int code) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Not logged in: stop any pull-to-refresh, hide the manage button and show the login
        // prompt without sending a request.
        if (!LoginUtil.isLogin(activity)) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.getCollectManageLayout().setVisibility(View.GONE);
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        // Only the first-load code shows the loading layout; any other code, such as the refresh
        // 70001, skips it.
        if (code == 70002) {
            view.getLoadingMessageText().setText("加载中...");
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", "center/collection-list");
        // The request runs on an IO thread and both callbacks on the main thread, since they
        // change views.
        ApiClient.create(BASE_URL)
                .getCollectList(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<CollectGoodsBean>>>() {
                    @Override
                    public void accept(BaseResult<List<CollectGoodsBean>> response) {
                        // Both indicators are cleared whatever the status.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() != ApiCode.SUCCESS) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        // setData also clears all checks, so a reload starts with nothing
                        // selected; manage mode stays on unless the list is empty.
                        goodsList = response.getData();
                        adapter.setData(goodsList);
                        if (goodsList.isEmpty()) {
                            // An empty list leaves manage mode, which hides the bottom bar and the
                            // manage button below.
                            setManageMode(false);
                        }
                        view.getCollectManageLayout().setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
                        refreshCheckState();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Request failure gets the same cleanup as a bad status, plus a log line.
                        LogUtil.error("CollectPresenterImpl-loadData-->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 管理模式：显示勾选框和底部的全选、失效商品、删除
     */
    private void setManageMode(boolean manageMode) {
        // The adapter call clears checks, so refreshCheckState runs afterwards to reset boxes and
        // counts.
        this.manageMode = manageMode;
        view.getCollectManageText().setText(manageMode ? "完成" : "管理");
        view.getAllBaseLayout().setVisibility(manageMode ? View.VISIBLE : View.GONE);
        view.getCollectDeleteLayout().setVisibility(manageMode ? View.VISIBLE : View.GONE);
        adapter.setManageMode(manageMode);
        refreshCheckState();
    }

    /**
     * 全选框、失效商品框的勾选状态和数量：全选后为已选数量，失效商品后为失效商品数量
     */
    private void refreshCheckState() {
        // E.g. 5 goods, 2 invalid, with one invalid and one valid checked: invalidNum 2,
        // invalidChecked 1, so the invalid box stays unchecked, the all count shows 2 and the all
        // box stays unchecked since 2 differs from 5.
        List<String> checkedIds = adapter.getCheckedIds();
        int invalidNum = 0;
        int invalidChecked = 0;
        for (CollectGoodsBean goods : goodsList) {
            if (goods.getInvalid() == 1) {
                invalidNum++;
                if (checkedIds.contains(goods.getId())) {
                    invalidChecked++;
                }
            }
        }
        // An empty list never shows as all checked, though 0 checked would equal its size of 0.
        view.getCollectAllCheckBox().setChecked(!goodsList.isEmpty() && checkedIds.size() == goodsList.size());
        view.getCollectAllNumText().setText("" + checkedIds.size());
        view.getCollectInvalidCheckBox().setChecked(invalidNum > 0 && invalidChecked == invalidNum);
        view.getInvalidNumText().setText("" + invalidNum);
        // The invalid row appears only in manage mode and only when at least one invalid goods
        // exists.
        view.getInvalidBaseLayout().setVisibility(manageMode && invalidNum > 0 ? View.VISIBLE : View.GONE);
    }

    private void deleteChecked() {
        // Nothing checked: only a hint, no request.
        if (adapter.getCheckedIds().isEmpty()) {
            ToastUtil.show("请选择要删除的商品");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", ParamsUtil.toPart("center/del-collection"));
        // Ids are joined by commas, e.g. ["12", "34"] becomes "12,34".
        paramsMap.put("id", ParamsUtil.toPart(TextUtils.join(",", adapter.getCheckedIds())));
        ApiClient.create(BASE_URL)
                .postCenter(ParamsUtil.buildBody(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseUserCenter>() {
                    @Override
                    public void accept(ResponseUserCenter response) {
                        if (response.getStatus() == ApiCode.SUCCESS) {
                            ToastUtil.show("删除成功");
                            // Reload as a refresh, so no loading layout; the new data clears the
                            // selection.
                            loadData(70001);
                        } else {
                            ToastUtil.show("删除失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-deleteChecked-->" + throwable.toString());
                        // A failed delete leaves the list and selection as they were.
                        ToastUtil.show("网络连接失败~");
                    }
                });
    }
}
