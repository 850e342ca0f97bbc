/*
 * Shows a search bar with a suggested hot keyword above a two-pane category browser: vertical tabs
 * on one side and a paged view on the other. Once the view is inflated and the fragment is
 * visible, lazyLoad fills the keyword and, on the first load for that view, starts a network
 * request for the category list. The request runs on an IO thread and is delivered on the main
 * thread. There it sizes the tab column, installs the tab adapter and hands the list to the pager
 * adapter. On failure it shows an error view whose button repeats the request. Tab selection and
 * page selection are kept in step by listeners set in initViews, and onDestroyView disposes the
 * pending request and clears the static view references.
 */
package com.bridenor.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.bridenor.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.bridenor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.bridenor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.bridenor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout.CheckableTabItemLayout;
import com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.bridenor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.bridenor.shoppingguide.util.navigation.SearchNavigator;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.dtk.lib_net.util.ParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the category page: a vertical tab list on the left drives a paged category view on
 * the right. The tab layout, pager, adapter and activity are static, so only one live instance can
 * own them, and a newer instance overwrites what an older one set; they are released with the view.
 */
public class IndexCategoryPro2Fg extends BaseChildFragment
        implements
        View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener
{
    /**
     * Static, so the static showCategories and refreshAdapterData reach it without an instance.
     */
    static DummyViewPager categoryViewPager;
    /**
     * Padded at the top by the status bar height so the search bar sits below the status bar.
     */
    LinearLayout topBase;
    static VerticalTabLayout categoryTabLayout;
    static FragmentActivity activity;
    /**
     * Hot keyword chosen by showHotSearchKeyword and passed to the search screen when the search
     * bar is clicked.
     */
    Goods_Search_Hot_New searchKeyword;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    static CategoryLevel2FgAdapter categoryAdapter;
    /**
     * Holds the category request so onDestroyView can dispose it with clear(). Unlike dispose(),
     * clear() leaves the container usable for requests from a later view.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //新建实例
    public static IndexCategoryPro2Fg newInstance()
    {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 填充视图
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2 , container , false);
        topBase = rootView.findViewById(R.id.index_category_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0 , statusBarHeight , 0 , 0);

        // These statics must be assigned before lazyLoad runs below, because lazyLoad reads
        // categoryViewPager and loadCategories reads activity.
        categoryTabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
        categoryViewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        categoryViewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        //标识完成创建视图
        isPrepared = true;
        //加载数据
        lazyLoad();
    }

    public static boolean isNotBackKey(int keyCode , KeyEvent event)
    {
        // The event is not consulted; the result is true for every key code except back.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 返回视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState)
    {
        return super.onCreateView(inflater , container , savedInstanceState);
    }

    //可见并且填充了视图，可以加载数据
    @Override
    protected void lazyLoad()
    {
        // Both flags are needed: isPrepared is only set after inflation, and the base class
        // controls isVisibleToUser, so data loads only for a visible, inflated fragment.
        if (isVisibleToUser && isPrepared)
        {
            //加载数据
            showHotSearchKeyword();
            try
            {
                // loadCategories installs an adapter before its request even starts, so this
                // branch runs once per view. Later visibility changes only refresh the keyword,
                // even if that first request failed. After a failure, reloads come from the reload
                // button or onRefresh.
                if (categoryViewPager.getAdapter() == null)
                {
                    loadCategories();
                }
            }
            catch (Exception e)
            {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        // Records a page view each time the fragment becomes visible, not only on the first load.
        PageTracker.trackPage(getContext() , "超级分类");
    }

    //懒加载开始
    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (isDataLoaded)
        {
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Disposing the pending request here stops its callbacks from touching views that
        // ButterKnife has just unbound.
        requests.clear();
        categoryViewPager = null;
        categoryTabLayout = null;
        activity = null;
        categoryAdapter = null;
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void initViews()
    {
        // Logs a click event, then opens search results with the current searchKeyword.
        // searchKeyword is whatever showHotSearchKeyword last picked.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StatEvent statEvent = new StatEvent();
                statEvent.setEventType("click");
                statEvent.setEventName("超级分类搜索");
                statEvent.setPageId("超级分类");
                statEvent.setPageType("normal");
                EventTracker.onEvent(activity.getApplicationContext() , statEvent.getEventType() , statEvent.getEventName() , statEvent.getPageId() , statEvent.getPageType() , statEvent.getProperties());

                // pageCode is built from the same page id and event name as the event just logged,
                // and is passed to the search screen.
                String pageCode = EventTracker.buildStatPath(
                        false ,
                        statEvent.getPageId() ,
                        statEvent.getEventName()
                );

                SearchNavigator.openSearchResult(activity ,
                        "intent_search_from_normal_start" ,
                        pageCode ,
                        searchKeyword);
            }
        });

        // bindTabListeners dereferences the static tab layout and pager, so it relies on
        // inflateLayout having assigned them for this view.
        bindTabListeners();

        openNetSettings();
    }

    /**
     * 展示分类
     */
    public static void showCategories(List<CategoryLevel1> categories)
    {
        // A single category with a non-empty image widens the tab column. For example, with three
        // categories where only the second has an image, the loop stops at the second and the tabs
        // get weight 0.3 against 0.7. With no images, or an empty list, the split is 0.25 against
        // 0.75.
        boolean isBigImage = false;
        for (CategoryLevel1 category1 : categories)
        {
            if (!TextUtils.isEmpty(category1.getImage()))
            {
                isBigImage = true;
                break;
            }
        }
        if (isBigImage)
        {
            // Width 0 with a weight makes the parent LinearLayout share its width between the two
            // views in proportion to their weights.
            categoryTabLayout.setLayoutParams(new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.MATCH_PARENT , 0.3f));
            categoryViewPager.setLayoutParams(new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.MATCH_PARENT , 0.7f));
        }
        else
        {
            categoryTabLayout.setLayoutParams(new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.MATCH_PARENT , 0.25f));
            categoryViewPager.setLayoutParams(new LinearLayout.LayoutParams(0 , ViewGroup.LayoutParams.MATCH_PARENT , 0.75f));
        }
        // Every tab gets a fixed 45dp height, converted to pixels.
        categoryTabLayout.setTabHeight(DensityUtil.dp2px(45.0));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity , categories);
        categoryTabLayout.setTabAdapter(tabAdapter);
    }

    public void onVisibleEmpty()
    {

    }

    public void openNetSettings()
    {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NetSettingNavigator.openNetSetting(getActivity());
            }
        });
    }

    /**
     * 绑定联动事件
     */
    private void bindTabListeners()
    {
        // A two-way link: choosing a tab moves the pager to the same index, and settling on a page
        // selects the matching tab. Tab and page indexes must therefore refer to the same category
        // order.
        categoryTabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(CheckableTabItemLayout tab , int position)
            {
                categoryViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabItemLayout tab , int position)
            {

            }
        });
        categoryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageScrolled(int position , float positionOffset , int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                categoryTabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 加载分类数据
     */
    private void loadCategories()
    {
        // INVISIBLE, rather than GONE, hides the content but keeps its space in the layout while
        // loading.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        ArrayList<CategoryLevel1> datas = new ArrayList<>();
        // A fresh adapter with an empty list is installed on every call, replacing any earlier
        // one. Its pages are filled later by refreshAdapterData when the response arrives.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager() , datas , categoryViewPager ,
                "超级分类");
        categoryViewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80dp margin drawn in white.
        categoryViewPager.setPageMargin(DensityUtil.dp2px(80.0));
        categoryViewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        //刷新数据
        linearErrorReload.setVisibility(View.GONE);
        // The request parameters start from this single route entry and are completed by
        // ParamsUtil.buildParams before the call.
        Map<String , String> params = new HashMap<>();
        params.put("r" , "list/cates");
        //注册RxJava
        requests.add(ApiClient.create("http://api.shopguide.example/").getCategoryList(ParamsUtil.buildParams(params , getActivity()))
                .subscribeOn(Schedulers.io()) //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread()) //回调到主线程
                .subscribe(new Consumer<ResponseCategoryProNew>()
                {
                    @Override
                    public void accept(ResponseCategoryProNew responseCategoryPro)
                    {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null)
                        {
                            List<CategoryLevel1> categories = responseCategoryPro.getData();
                            // Loading is hidden and content shown first; the tabs are then laid
                            // out and the pager's data replaced. Both static calls read fields
                            // that onDestroyView nulls, which is why the request is disposed
                            // there.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            showCategories(categories);
                            refreshAdapterData(categories);
                        }
                        else
                        {
                            showErrorReload();
                        }
                    }
                } , new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // Any request or parsing failure ends in the reload view. The throwable is
                        // logged twice, once as a message and once as a stack trace.
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                }));

    }

    /**
     * 显示刷新页面
     */
    private void showErrorReload()
    {
        // linearErrorReload is null after ButterKnife unbinds the view, so the error view is only
        // shown while the views are bound.
        if (linearErrorReload != null)
        {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again on each failure. Pressing the button calls loadCategories,
            // which hides the error view and shows loading once more.
            btnErrorReload.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 刷新分类数据
     *
     * @param categoryList
     */
    public static void refreshAdapterData(List<CategoryLevel1> categoryList)
    {
        // No-op when no adapter exists, for example after onDestroyView has cleared it.
        if (categoryAdapter != null)
        {
            categoryAdapter.refreshData(categoryList);
        }
    }

    /* -------------------------------其他操作---------------------------- */
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {

        }
    }

    @Override
    public void onRefresh()
    {
        // A pull-to-refresh performs a full reload, building a new pager adapter rather than
        // updating the current one.
        loadCategories();
    }

    private void showHotSearchKeyword()
    {
        if (tvSearch != null)
        {
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            // Assumes IndexHomePresenter.hotSearchList is non-null; a null list throws here, and
            // lazyLoad catches it only when it happens inside its try block. This call is
            // outside that block.
            LogUtil.debug("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from an empty entry, then takes the last entry whose assign value is 1, since
            // the loop never breaks. For example, with entries A (0), B (1) and C (1), C is
            // chosen. When the chosen name is null or empty, the fixed placeholder text is shown
            // instead.
            searchKeyword = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New goodsSearchHotNew : hotSearchList)
            {
                if (goodsSearchHotNew.getAssign() == 1)
                {
                    searchKeyword = goodsSearchHotNew;
                }
            }
            String searchKeywordString = searchKeyword.getName();
            if (!TextUtils.isEmpty(searchKeywordString))
            {
                tvSearch.setText(searchKeywordString);
            }
            else
            {
                tvSearch.setText("搜索");
            }
        }
    }
}
