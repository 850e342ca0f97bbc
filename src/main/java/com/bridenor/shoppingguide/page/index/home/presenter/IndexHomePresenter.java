/*
 * Builds the home tab. loadData fetches config that fills the search hint and a floating ad, and
 * initTabs fetches category tabs and fills the pager with a pick page followed by one page per
 * category. The pages and titles lists are state shared by showTabs, getPage and loadCategoryGrid,
 * so the last two only see data after a successful tab load. A tab failure shows an error view
 * whose retry repeats both requests.
 */
package com.bridenor.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bridenor.shoppingguide.adapter.TabFragmentAdapter;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.bridenor.shoppingguide.page.index.home.HomePickNewFragment;
import com.bridenor.shoppingguide.page.index.home.IndexHomeView;
import com.bridenor.shoppingguide.page.index.home.bean.HomeIndexConfigBean;
import com.bridenor.shoppingguide.page.index.home.bean.HomeTabBean;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.navigation.SearchNavigator;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.dtk.lib_net.util.ParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页Tab的Presenter
 */
public class IndexHomePresenter {
    // 热门搜索词，搜索框提示用
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    /**
     * Source tag given to every page fragment that showTabs creates.
     */
    private static final String FROM_STAT = "首页顶部分类";

    private IndexHomeView view;
    private Activity activity;
    /**
     * Hint keyword chosen by initSearch and passed to the search screen; null when no hot word is
     * marked for recommending.
     */
    private Goods_Search_Hot_New searchKeyword;
    private List<Fragment> pages = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /**
     * 首页配置：热门搜索词（搜索框提示）和浮动广告
     */
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "home/index-config");
        ApiClient.create("http://mapi.guide.example/").getHomeIndexConfig(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<HomeIndexConfigBean>>() {
                    @Override
                    public void accept(BaseResult<HomeIndexConfigBean> result) {
                        // On failure or an empty body nothing changes, so the earlier hint, hot
                        // word list and ad state stay as they were.
                        if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                            // The static list is replaced only when the server sends one, so a
                            // config without hot words keeps the earlier list for the hint.
                            if (result.getData().getHot_search() != null) {
                                hotSearchList = result.getData().getHot_search();
                            }
                            initSearch();
                            showFloatAd(result.getData().getFloat_ad());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexHomePresenter--loadData--HTTP_ERROR->" + throwable.toString());
                    }
                });
    }

    /**
     * 取顶部分类，每个分类一页，Tab栏与分页联动；取不到时显示网络错误页
     */
    public void initTabs() {
        // Hidden first so a retry starts from a clean screen; it shows again only if this request
        // fails.
        view.getErrorReloadView().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "home/category-tabs");
        ApiClient.create("http://mapi.guide.example/").getHomeTabList(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<HomeTabBean>>>() {
                    @Override
                    public void accept(BaseResult<List<HomeTabBean>> result) {
                        if (result.getStatus() == ApiCode.SUCCESS && result.getData() != null) {
                            showTabs(result.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexHomePresenter--initTabs--HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    private void showTabs(List<HomeTabBean> tabs) {
        // Cleared first so a retry or repeated call rebuilds the tabs instead of appending a
        // second set.
        pages.clear();
        titles.clear();
        // 第0页"精选"，分类页随之后移
        titles.add("精选");
        pages.add(HomePickNewFragment.newInstance("精选", "0", 0, FROM_STAT));
        for (HomeTabBean tab : tabs) {
            titles.add(tab.getName());
            // Each category page gets its pager index, read before it is added: with tabs A and B
            // the titles are the pick title, A, B, and A gets index 1, B index 2.
            pages.add(HomeCategoryNewFragment.newInstance(tab.getName(), tab.getId(), pages.size(), FROM_STAT));
        }
        // A new adapter is set on each call, on the host fragment's child fragment manager;
        // binding the tab bar to the pager then keeps tabs and pages in step.
        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getFragment().getChildFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showErrorReload() {
        view.getErrorReloadView().setVisibility(View.VISIBLE);
        // Retry runs both loadData and initTabs, not only the request that failed.
        view.getErrorReloadView().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                initTabs();
            }
        });
    }

    /**
     * 搜索框提示：第一个推荐（assign为1）的热门词，没有时显示"搜索"
     */
    public void initSearch() {
        // Reset first so a stale keyword is dropped when the new list has no recommended word.
        searchKeyword = null;
        for (Goods_Search_Hot_New hotSearch : hotSearchList) {
            if (hotSearch.getAssign() == 1) {
                searchKeyword = hotSearch;
                break;
            }
        }
        view.getSearchRecommendView().setText(searchKeyword != null ? searchKeyword.getName() : "搜索");
    }

    /**
     * Passes searchKeyword as it is, so it may be null while the hint shows the default text.
     */
    public void toSearch() {
        SearchNavigator.openSearchResult(activity, "intent_search_from_normal_start",
                EventTracker.buildStatPath(false, "首页", "搜索"), searchKeyword);
    }

    private void showFloatAd(final HomeIndexConfigBean.FloatAdBean floatAd) {
        // No ad, or an empty image URL, hides the floating area, which also clears an ad shown by
        // an earlier load.
        if (floatAd == null || TextUtils.isEmpty(floatAd.getImage())) {
            view.getFloatBase().setVisibility(View.GONE);
            return;
        }
        view.getFloatBase().setVisibility(View.VISIBLE);
        ImageLoader.load(activity, floatAd.getImage(), view.getFloatImage());
        view.getFloatImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no jump target does nothing.
                if (floatAd.getJump() != null) {
                    JumpUtil.jump(floatAd.getJump(), EventTracker.buildStatPath(false, "首页", "浮动广告"), activity);
                }
            }
        });
        view.getFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the view; the next successful loadData shows the ad again if
                // it is still configured.
                view.getFloatBase().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 签到按钮：积分接口关掉签到任务时不显示
     */
    public void initSignIn() {
        // Only a stored display flag of 1 shows the sign-in area; refreshSignIn then picks which
        // of its two states to show.
        view.getRelativeSignBase().setVisibility(AppPrefs.getDisplaySign() == 1 ? View.VISIBLE : View.GONE);
        refreshSignIn();
    }

    /**
     * 今日已签到（登录且最近的积分信息为已签到）显示签到动图，否则显示"签到"
     */
    public void refreshSignIn() {
        PointInfoBean pointInfo = PointInfoPrefs.get(activity);
        // All three must hold: logged in, point info saved, and its sign flag equal to 1;
        // otherwise the not-signed view shows, including for logged-out users.
        boolean signed = LoginUtil.isLogin(activity) && pointInfo != null && pointInfo.getHasSign() == 1;
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    /**
     * 消息中心不在此重建，没有未读消息：红点不显示
     */
    public void refreshMsgPoint() {
        view.getMsgPointView().setVisibility(View.GONE);
    }

    /**
     * 分类弹窗：全部顶部分类，与Tab同序
     */
    public void loadCategoryGrid() {
        // Built from titles, so the grid is empty until showTabs has run, and then it lists the
        // pick page first, in the same order as the tabs.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(activity, R.layout.item_index_home_category_grid, titles));
    }

    public void onPageInvisible() {
        LogUtil.log("IndexHomePresenter--onPageInvisible-->" + view.getViewPager().getCurrentItem());
    }

    /**
     * 推送的网页（类型6）
     */
    public void openUrl(String url) {
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setType(6);
        intentDataBean.setUrl(url);
        JumpUtil.jump(intentDataBean, activity);
    }

    public BaseFragment getPage(int position) {
        // Throws when position is outside the loaded pages, including before showTabs has run, and
        // the cast fails if a page is not a BaseFragment.
        return (BaseFragment) pages.get(position);
    }
}
