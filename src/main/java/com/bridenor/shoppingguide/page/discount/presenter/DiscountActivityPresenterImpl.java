/*
 * Loads the tab list for a discount-style screen and turns each tab into a list page. loadData
 * requests the tabs from the configured route. A successful, non-empty result goes to showTabs,
 * which builds one fragment and one title per tab and attaches them to the pager and tab strip.
 * Anything else shows the network error layout, whose button calls loadData again. A subclass can
 * reuse this flow for another screen by passing a different route and overriding
 * createListFragment.
 */
package com.bridenor.shoppingguide.page.discount.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.discount.DiscountListFragment;
import com.bridenor.shoppingguide.page.discount.DiscountView;
import com.bridenor.shoppingguide.page.discount.bean.DiscountTabBean;
import com.bridenor.shoppingguide.util.common.LogUtil;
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
 * 折上折专场：请求栏目，每个栏目一页商品列表，Tab与分页联动；出错显示重新加载
 */
public class DiscountActivityPresenterImpl implements DiscountActivityPresenter {
    private DiscountView view;
    /**
     * Sent under the key r and fixed at construction. The public constructor uses the discount
     * category list route.
     */
    private String route;

    public DiscountActivityPresenterImpl(DiscountView view) {
        this(view, "discount/cate-list");
    }

    /**
     * @param route 栏目列表的接口
     */
    protected DiscountActivityPresenterImpl(DiscountView view, String route) {
        this.view = view;
        this.route = route;
    }

    @Override
    public void loadData() {
        // The error layout is hidden first so a retry starts clean; it reappears only if this
        // attempt fails.
        view.getNetErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        ApiClient.create("http://mapi.catalog.example/").getDiscountTabs(ParamsUtil.buildParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<DiscountTabBean>>>() {
                    @Override
                    public void accept(BaseResult<List<DiscountTabBean>> response) {
                        // An empty list is also treated as failure, so the user sees the reload
                        // layout rather than a pager with no pages.
                        if (response.getStatus() == ApiCode.SUCCESS && response.getData() != null && !response.getData().isEmpty()) {
                            showTabs(response.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Transport errors lead to the same reload layout as a bad status.
                        LogUtil.error("DiscountActivityPresenterImpl--tabs--HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    /**
     * 一个栏目的商品列表页
     */
    protected Fragment createListFragment(DiscountTabBean tab, int index) {
        // Passes the tab's id, name, position and param. Subclasses override this to build a
        // different fragment for each tab.
        return DiscountListFragment.newInstance(tab.getId(), tab.getName(), index, tab.getParam(), "");
    }

    private void showTabs(List<DiscountTabBean> tabs) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are filled in the same loop, so index i in both lists belongs to
        // tab i; three tabs give three pages titled in server order.
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(createListFragment(tabs.get(i), i));
            titles.add(tabs.get(i).getName());
        }
        // A new adapter is created on every successful load, replacing any previous pages. The tab
        // strip is bound only after the adapter is set.
        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showErrorReload() {
        view.getNetErrorLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each failure. setOnClickListener replaces the previous
        // listener, so one click triggers only one reload.
        view.getNetErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
