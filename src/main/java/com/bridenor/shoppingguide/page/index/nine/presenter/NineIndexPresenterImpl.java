/*
 * Drives the nine-yuan index page. loadData fetches nine/index, then builds the horizontal
 * navigation strip and one NineNewListFragment per category tab in the ViewPager. A push target
 * set through jumpToUrl is kept in jumpUrl and applied as soon as matching tabs exist, whether it
 * arrives before or after they load. Once tabs exist, refresh hands off to the current tab's
 * fragment. A failure shows the empty layout, whose button reloads.
 */
package com.bridenor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.index.nine.NineIndexView;
import com.bridenor.shoppingguide.page.index.nine.NineNewListFragment;
import com.bridenor.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.bridenor.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.bridenor.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.bridenor.shoppingguide.page.index.nine.bean.NineIndexBean;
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
 * 9.9包邮：顶部导航和类目Tab，每个类目一页商品列表
 */
public class NineIndexPresenterImpl {
    private NineIndexView nineIndexView;
    /**
     * Starts empty, so a jump made before loading matches nothing and waits.
     */
    private List<NineNewTabBean> tabList = new ArrayList<>();
    /**
     * 推送要打开的类目（类目id），类目加载后切换
     */
    private String jumpUrl;

    public NineIndexPresenterImpl(NineIndexView nineIndexView) {
        this.nineIndexView = nineIndexView;
    }

    /**
     * 加载导航和类目：70002 首次加载（显示加载中），70001 下拉刷新
     */
    public void loadData(int type) {
        // Only a first load shows the loading layout; a pull refresh relies on the swipe spinner.
        if (type == 70002) {
            nineIndexView.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides any previous error before each attempt.
        nineIndexView.getEmptyLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "nine/index");
        ApiClient.create("http://mapi.guide.example/").getNineIndex(ParamsUtil.buildParams(params, nineIndexView.getCurrentActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<NineIndexBean>>() {
                    @Override
                    public void accept(BaseResult<NineIndexBean> response) {
                        // Both indicators are cleared on any reply, so neither stays on after a
                        // failure.
                        nineIndexView.getLoadingLayout().setVisibility(View.GONE);
                        nineIndexView.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() == ApiCode.SUCCESS) {
                            showNavigation(response.getData().getNavigation());
                            showTabs(response.getData().getTabs());
                        } else {
                            showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("NineIndexPresenterImpl--loadData--error->" + throwable);
                        nineIndexView.getLoadingLayout().setVisibility(View.GONE);
                        nineIndexView.getSwipeToLoadLayout().setRefreshing(false);
                        showError();
                    }
                });
    }

    /**
     * 下拉刷新：刷新当前类目的商品；类目还没加载时重新加载类目
     */
    public void refresh() {
        ViewPager viewPager = nineIndexView.getViewPager();
        // No adapter means the tabs never loaded, so the whole index is fetched again instead of
        // one list being refreshed.
        if (viewPager.getAdapter() == null) {
            loadData(70001);
        } else {
            ((NineNewListFragment) ((TabFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem())).refreshData();
        }
    }

    /**
     * 推送跳转：切换到 url 所指的类目（类目id）
     */
    public void jumpToUrl(String url) {
        // Stored first, so that showTabs can apply it if the tabs arrive later.
        jumpUrl = url;
        selectJumpTab();
    }

    private void selectJumpTab() {
        for (int i = 0; i < tabList.size(); i++) {
            // Ids are compared as text, e.g. tab id 12 matches "12". On a match the target is
            // cleared, so a later tab load does not switch again.
            if ((tabList.get(i).getId() + "").equals(jumpUrl)) {
                nineIndexView.getViewPager().setCurrentItem(i);
                jumpUrl = null;
            }
        }
    }

    private void showNavigation(List<NineNavigationBean> navigationList) {
        // Rebuilt on every successful load, replacing the previous adapter.
        nineIndexView.getRecyclerView().setLayoutManager(new LinearLayoutManager(nineIndexView.getCurrentActivity(), LinearLayoutManager.HORIZONTAL, false));
        nineIndexView.getRecyclerView().setAdapter(new NineNavigationAdapter(nineIndexView.getCurrentActivity(), navigationList));
    }

    private void showTabs(List<NineNewTabBean> tabs) {
        // Keeps the tabs for later jump matching.
        tabList = tabs;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each fragment gets its tab bean and its position.
            fragments.add(NineNewListFragment.newInstance(tabs.get(i), i, "nine"));
            titles.add(tabs.get(i).getTitle());
        }
        ViewPager viewPager = nineIndexView.getViewPager();
        // A new adapter replaces the old pages on reload, and the tab strip is bound to it again.
        viewPager.setAdapter(new TabFragmentAdapter(nineIndexView.getFragmentManagerForPager(), fragments, titles));
        nineIndexView.getTabLayout().setViewPager(viewPager);
        // Applies a jump that arrived before the tabs.
        selectJumpTab();
    }

    private void showError() {
        nineIndexView.getEmptyLayout().setVisibility(View.VISIBLE);
        // The reload uses 70002, so the loading layout shows again.
        nineIndexView.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }
}
