/*
 * Fills the brand page. start sets the title from the intent, requests the tab list on an io
 * thread and handles the reply on the main thread. A successful, non-empty reply builds one
 * fragment per tab into the ViewPager and binds the tab strip to it. Any failure, including a
 * network error, shows the error layout; its button hides the layout and calls start again.
 */
package com.bridenor.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.brand.BrandCategoryListFragment;
import com.bridenor.shoppingguide.page.brand.BrandPickListFragment;
import com.bridenor.shoppingguide.page.brand.TabbedPageView;
import com.bridenor.shoppingguide.page.brand.bean.BrandTabData;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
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
 * 品牌特卖首页：标题、顶部背景图，每个分类一页品牌列表（精选品牌单独一种列表）
 */
public class BrandActivityPresenterImpl implements BrandActivityPresenter {
    private TabbedPageView view;

    public BrandActivityPresenterImpl(TabbedPageView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The title comes from the intent_title extra; if the extra is missing, setText receives
        // null and the title shows empty.
        view.getTitleText().setText(view.getBaseActivity().getIntent().getStringExtra("intent_title"));
        Map<String, String> params = new HashMap<>();
        params.put("r", "brand/cate-list");
        // The map holding the r route goes through ParamsUtil.buildParams before being sent as
        // query parameters.
        ApiClient.create("http://mapi.catalog.example/").getBrandTabs(ParamsUtil.buildParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BrandTabData>>() {
                    @Override
                    public void accept(BaseResult<BrandTabData> response) {
                        // Tabs are shown only for a success code with a non-null, non-empty list.
                        // An empty list is handled like an error and offers a reload.
                        if (response.getStatus() == ApiCode.SUCCESS && response.getData() != null
                                && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                            showTabs(response.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("BrandActivityPresenterImpl--tabs--HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    private void showTabs(BrandTabData data) {
        // The background image is optional; TextUtils.isEmpty also covers null, so a missing
        // top_pic leaves the current image.
        if (!TextUtils.isEmpty(data.getTop_pic())) {
            ImageLoader.load(view.getBaseActivity(), data.getTop_pic(), view.getBackgroundImage());
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The loop index is passed to each fragment as its position, so tab i and page i match.
        // Titles are collected in the same order.
        for (int i = 0; i < data.getList().size(); i++) {
            BrandTabData.TabBean tab = data.getList().get(i);
            if (tab.getIs_pick() == 1) {
                fragments.add(BrandPickListFragment.newInstance(tab.getId(), tab.getName(), i, tab.getPic(), "品牌特卖栏目页"));
            } else {
                fragments.add(BrandCategoryListFragment.newInstance(tab.getId(), tab.getName(), i, tab.getPic(), "品牌特卖栏目页"));
            }
            titles.add(tab.getName());
        }
        // setAdapter replaces any earlier adapter, so a successful reload rebuilds every page.
        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showErrorReload() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each error. Rerunning start also resets the title before
        // the new request.
        view.getErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                start();
            }
        });
    }
}
