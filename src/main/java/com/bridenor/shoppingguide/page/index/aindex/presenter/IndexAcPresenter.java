/*
 * Presenter for the home screen's bottom-tab pager: it builds the pager pages and the bottom
 * indicator, keeps the two in step, and shows pop-ups on top of them. initTabs creates five local
 * tabs, builds one page for each tab with jump type 4, wires the indicator, then requests the
 * remote page config. That config replaces the tabs when its version differs from the saved one.
 * Separate requests drive the activity pop-up, the time-window pop-up and the app update check.
 * The activity pop-up is cached in a local table so that show counts and last-show times survive
 * refreshes, and the time-window pop-up is requested again by a countdown when the next window
 * opens. Tab positions and pager positions are matched by jump value rather than by index, because
 * only type-4 tabs get pages.
 */
package com.bridenor.shoppingguide.page.index.aindex.presenter;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.dao.AdPopularizeDaoImpl;
import com.bridenor.shoppingguide.dao.api.AdPopularizeDao;
import com.bridenor.shoppingguide.database.UpdateInfoDaoImpl;
import com.bridenor.shoppingguide.database.contract.UpdateInfoDao;
import com.bridenor.shoppingguide.storage.prefs.AdStatistics;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.model.AdPopularizeInfoBean;
import com.bridenor.shoppingguide.model.AdPopularizeListBean;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.model.db.Ad_Popularize_Data;
import com.bridenor.shoppingguide.model.db.Update_Info_Bean;
import com.bridenor.shoppingguide.model.response.ResponseAdPopularize;
import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.model.response.ResponseMessage;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.ddq.DdqActivity;
import com.bridenor.shoppingguide.page.index.aindex.IndexAcView;
import com.bridenor.shoppingguide.page.index.aindex.IndexColumnFragment;
import com.bridenor.shoppingguide.page.index.aindex.adapter.IndexFragmentAdapterFix;
import com.bridenor.shoppingguide.page.index.aindex.adapter.RecIndexIndicatorAdapter;
import com.bridenor.shoppingguide.page.index.aindex.bean.BottomGuidanceDataBean;
import com.bridenor.shoppingguide.page.index.aindex.bean.GlobalConfigBean;
import com.bridenor.shoppingguide.page.index.aindex.bean.HomePageModulesInfoBean;
import com.bridenor.shoppingguide.page.index.aindex.bean.IndexFragmentBean;
import com.bridenor.shoppingguide.page.index.aindex.bean.IndexIndicatorBean;
import com.bridenor.shoppingguide.page.index.aindex.bean.ResponsePageConfig;
import com.bridenor.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.bridenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.bridenor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.bridenor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.bridenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.bridenor.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.bridenor.shoppingguide.page.web.WebViewAdActivity;
import com.bridenor.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.bridenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.bridenor.shoppingguide.ui.widget.dialog.CommonDialog;
import com.bridenor.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;
import com.bridenor.shoppingguide.ui.widget.dialog.global.popup.IntervalCountdown;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.network.NetworkUtil;
import com.bridenor.shoppingguide.util.permission.PermissionUtil;
import com.bridenor.shoppingguide.util.stat.PageTracker;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.bridenor.shoppingguide.util.update.ApkDownloadTask;
import com.bridenor.shoppingguide.util.update.ApkPathUtil;
import com.bridenor.shoppingguide.util.update.ApkUpdateConstants;
import com.bridenor.shoppingguide.util.update.AppUpdater;
import com.bridenor.shoppingguide.util.update.DownloadApkService;
import com.bridenor.shoppingguide.util.update.UpdateNetworkUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_net.util.ParamsUtil;
import com.dtk.lib_stat.device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 首页Presenter
 */

public class IndexAcPresenter implements IndexPresenter {
    /**
     * activity is used wherever an activity is needed: dialogs, starting screens and services, and
     * the fragment manager. context is the application context, used for resources, image loading,
     * tracking and the indicator layout manager.
     */
    private BaseIndexActivity activity;
    private Context context;
    /**
     * At most one countdown is pending at a time, because scheduleNextRequest cancels and clears
     * any previous timer before it starts a new one; when a timer finishes it issues a fresh
     * timing pop-up request.
     */
    IntervalCountdown countDownTimer;
    /**
     * Launch intent captured once in the constructor; the push data read later by handlePushClick
     * and handleLaunchIntent comes from this same instance.
     */
    private Intent intent;
    /**
     * Read from the "from_type" extra with a default of 0; handleLaunchIntent acts only on 1 and
     * 3, and any other value does nothing.
     */
    private int fromType;  //1 消息通知 3返回首页
    /**
     * Read from the "need_permisison" extra, with the key spelled as it is stored; when true, the
     * constructor asks for the permissions from getPermissions right away.
     */
    private boolean needPermission;  //是否需要权限请求
    private IndexAcView view;

    /**
     * fragments, tabTitles and fragmentBeans are parallel lists rebuilt together by initFragments,
     * and index i of each describes pager page i. They hold only tabs with jump type 4, so their
     * indexes can differ from indicator positions.
     */
    private List<BaseChildFragment> fragments;
    private List<String> tabTitles;
    private List<IndexFragmentBean> fragmentBeans;
    /**
     * initFragments sets this to the same list object as fragmentBeans, not to a copy of it.
     */
    private List<IndexFragmentBean> pageBeans;

    /**
     * Created on the first initFragments call and attached to the pager; later rebuilds only push
     * new titles and fragments through setData. It stays null until init runs, so getFragment
     * returns null before then.
     */
    private IndexFragmentAdapterFix fragmentAdapter;

    /**
     * Holds one entry per bottom tab in display order, including tabs that open other screens
     * instead of a page. The selection handlers set current on the matching entry and clear it on
     * the others, changing the entry objects in place and passing a new list to the adapter.
     */
    private List<IndexIndicatorBean> indicatorBeans;//导航元数据
    private RecIndexIndicatorAdapter indicatorAdapter;
    /**
     * Its span count equals the number of tabs, so all tabs share one row; updatePageData resets
     * it when the remote config brings a different tab count.
     */
    private GridLayoutManager indicatorLayoutManager;
    private AdPopularizeDao adPopularizeDao;
    /**
     * Last successful activity pop-up response and its info block. setAdPopData and
     * showAdPopularize read the display rules, image size and close-button flag from
     * adPopularizeInfo, so it must be assigned before either runs, as handleAdResponse does.
     */
    private ResponseAdPopularize.AdPopularizeDataBean adPopularizeData;
    private AdPopularizeInfoBean adPopularizeInfo;
    /**
     * Starts empty and is replaced by the response list on every successful pop-up response.
     */
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();
    /**
     * Rows built from the latest response before they are written to the local table; rebuilt for
     * every non-empty response.
     */
    private List<Ad_Popularize_Data> popDataList = new ArrayList<>();
    // 从数据库中查询出来的弹窗广告缓存
    private List<Ad_Popularize_Data> cachedPopData = new ArrayList<>();  //从数据库查询出来的
    private boolean dialogShown = false;  //弹窗是否展示
    private AppUpdater.UpdateCallback updateCallback;
    /**
     * Installed version code, set in checkAppUpdate before the check starts; checkUpdate acts only
     * when the remote latest version code is larger.
     */
    private int versionCode;
    private String appChannel;
    /**
     * Holds the update info last shown in a dialog. showUpdateDialog replaces the table contents
     * with that single record, and the success callback reads the first row back to decide whether
     * to prompt again.
     */
    private UpdateInfoDao updateInfoDao = new UpdateInfoDaoImpl();

    /**
     * Needs a view whose getActivity and getIntent return non-null values, because the application
     * context and the launch extras are read here. The constructor only captures state and may ask
     * for permissions; the tabs are built later by init.
     */
    public IndexAcPresenter(IndexAcView view) {
        this.view = view;
        adPopularizeDao = new AdPopularizeDaoImpl();
        activity = view.getActivity();
        context = activity.getApplicationContext();
        intent = view.getIntent();
        fromType = intent.getIntExtra("from_type", 0);
        needPermission = intent.getBooleanExtra("need_permisison", false);
        dialogShown = false;
        if (needPermission) {
            requestPermissions();
        }
    }

    @Override
    public BaseChildFragment getFragment(int position) {
        // Delegates to the adapter once initFragments has created it; before that, every position
        // returns null.
        if (null != fragmentAdapter)
            return fragmentAdapter.getFragmentAt(position);
        return null;
    }

    @Override
    public void selectTab(String jumpValue) {
        // Finds the first pager page whose value equals jumpValue and switches to it without
        // animation. fragmentBeans is filled by initFragments, so init must run first, and
        // jumpValue must be non-null because equals is called on it.
        for (int i = 0; i < fragmentBeans.size(); i++) {
            if (jumpValue.equals(fragmentBeans.get(i).getFgValue())) {
                view.getViewPager().setCurrentItem(i, false);
                return;
            }
        }
        // 底部没有咚咚抢Tab时打开咚咚抢页面
        if ("DdqList".equals(jumpValue)) {
            // Reached only when no page matched; in that case any value other than "DdqList" does
            // nothing.
            activity.startActivity(new Intent(activity, DdqActivity.class));
        }
    }

    /**
     * 新增 用户打开APP,不带登陆接口的统计
     */
    @Override
    public void userVisit() {
        // Sends the device id and the version code as multipart parts on the io scheduler and
        // handles the result on the main thread. Nothing is sent when DeviceInfo returns an empty
        // id. The response only feeds a log line, so a failed request has no effect beyond the
        // stack trace printed in onError.
        String imei = DeviceInfo.getImei(context);
        int versionCode = LoginUtil.getVersionCode();
        LogUtil.info("IndexAcPresenter_userVisit---versionCode->" + versionCode);
        if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(versionCode + "")) {
            Map map = new HashMap<>();
            map.put("r", ParamsUtil.toPart("center/user-visit"));
            map.put("imei", ParamsUtil.toPart(imei));
            map.put("version", ParamsUtil.toPart(versionCode + ""));
            ApiClient
                    .create("http://api.shopping.example/")
                    .postUserVisit(ParamsUtil.buildBody(map, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.info("IndexAcPresenterFix-call--HTTP_ERROR-->异常");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Object o) {
                            // The observer is typed Object, so the body is cast to the endpoint's
                            // response type before it is handled; every request in this class
                            // follows the same pattern.
                            ResponseMessage responseMessage = (ResponseMessage) o;
                            handleVisitResponse(responseMessage);

                        }

                        public void handleVisitResponse(ResponseMessage responseMessage) {
                            if (responseMessage != null) {
                                // Logs the message of the first data entry only.
                                LogUtil.info("IndexAcPresenterFix-userVisit-call---getMsg->" + responseMessage.getData().get(0).getMsg());
                            }
                        }

                    });
        }

    }

    /****
     * @desc 底部导航使用配置新的数据更新
     */
    public void updatePageData(GlobalConfigBean globalConfigBean, String configVersion) {
        //处理底部导航背景
        setBottomBarBackground(globalConfigBean.getBottom_guidance().getModule_info());
        //处理底部导航数据
        List<BottomGuidanceDataBean> bottomGuidanceDataBeanList = globalConfigBean.getBottom_guidance().getModule_data();
        // Builds indicator entries from the remote module data, marking the first entry current so
        // the first tab starts selected. Icons come from URLs (resId false) rather than local
        // drawables, and each entry keeps the jump type and value that decide whether it becomes a
        // pager page.
        List<IndexIndicatorBean> remoteIndicatorBeans = new ArrayList<>();
        if (bottomGuidanceDataBeanList != null) {
            for (int i = 0; i < bottomGuidanceDataBeanList.size(); i++) {
                BottomGuidanceDataBean guidanceDataBean = bottomGuidanceDataBeanList.get(i);
                IndexIndicatorBean newIndicatorBean = new IndexIndicatorBean();
                if (i == 0) {
                    newIndicatorBean.setCurrent(true);
                }
                newIndicatorBean.setTabIconUrl(guidanceDataBean.getUrl());//网络图
                newIndicatorBean.setTabIconUrlSelected(guidanceDataBean.getChosen_img());
                newIndicatorBean.setTabTvColor(guidanceDataBean.getColor());
                newIndicatorBean.setTabTvColorSelected(guidanceDataBean.getSelected_color());
                newIndicatorBean.setResId(false);
                newIndicatorBean.setTabTitle(guidanceDataBean.getTitle());
                newIndicatorBean.setTabSubTitle(guidanceDataBean.getSubtitle());
                newIndicatorBean.setTabSubTitleColor(guidanceDataBean.getSubtitle_color());
                newIndicatorBean.setTabSubTitleBgColor(guidanceDataBean.getSubtitle_bg());
                newIndicatorBean.setWidth(guidanceDataBean.getWidth());
                newIndicatorBean.setHeight(guidanceDataBean.getHeight());
                LogUtil.info("IndexAcPresenterFix---updatePageData--jumpType-jumpValue--->" + guidanceDataBean.getJump_type() + "---" + guidanceDataBean.getJump_value());
                newIndicatorBean.setJumpType(guidanceDataBean.getJump_type());
                newIndicatorBean.setJumpValue(guidanceDataBean.getJump_value());
                remoteIndicatorBeans.add(newIndicatorBean);
            }
        }
        // An empty or missing module list keeps the current tabs; the config version is still
        // saved below.
        if (remoteIndicatorBeans.size() > 0) {
            // Pages are rebuilt only when the ordered list of type-4 jump values changes. Example:
            // local pages HomePage, Nine, CategoryPage, Collection, OwnPage against a remote set
            // that swaps Nine for DdqList differ at index 1, so initFragments runs. A remote set
            // that only changes icons or colours gives an equal list, and the existing fragments
            // are kept.
            boolean tabsChanged = !tabValues(remoteIndicatorBeans).equals(tabValues(indicatorBeans));
            // Assigned before initFragments runs, because that method builds its pages from
            // indicatorBeans.
            indicatorBeans = remoteIndicatorBeans;
            if (tabsChanged) {
                //底部Tab的页面变了，按配置重建页面
                initFragments();
            }
            //为导航适配器，更新数据
            indicatorAdapter.setData(indicatorBeans);
            // Keeps one grid column per tab; for example, the count goes from 5 to 4 when the
            // remote config has four tabs.
            indicatorLayoutManager.setSpanCount(indicatorBeans.size());
        }
        if (view.getViewPager() != null) {
            // The pager switch is skipped when there are no tabs at all.
            if (indicatorBeans.size() > 0) {
                // handlePushClick returns 0 on every path in its code, so this shows the first
                // page after a config update.
                int currentTab = handlePushClick();
                LogUtil.info("IndexAcPresenterFix---updatePageData--currentTab-->" + currentTab);
                view.getViewPager().setCurrentItem(currentTab, false);
            }
        }
        // Saved last, so handlePageConfig ignores a later response that carries the same version.
        AppPrefs.setConfigVersion(configVersion);
    }

    /**
     * 推送跳转（已由 handleLaunchIntent 打开），返回要切换到的Tab
     */
    private int handlePushClick() {
        // Reads the push data bean from the launch intent; the navigation for a push happens in
        // handleLaunchIntent. Any exception while reading the extra is logged, and the default tab
        // 0 is returned.
        int currentTab = 0;
        try {
            IntentDataBean pushDataBean = (IntentDataBean) intent.getSerializableExtra("launcher_push_intent_data_bean");
            if (null != pushDataBean) {
                String pushJumpValue = pushDataBean.getUrl();
                int pushJumpType = pushDataBean.getType();
                if (pushJumpType == 4) {
                    currentTab = 0;
                }
                LogUtil.info("IndexAcPresenterFix---pushClick--pushDataBean-getUrl->" + pushDataBean.getUrl());
            } else {
                LogUtil.info("IndexAcPresenterFix---pushClick--pushDataBean-getUrl->" + pushDataBean);
            }
        } catch (Exception e) {
            LogUtil.error("IndexAcPresenterFix---pushClick--pushDataBean-->" + Log.getStackTraceString(e));
        }
        return currentTab;
    }

    /**
     * Entry point for building the tab UI: initTabs creates the local tabs, pages and indicator,
     * and that chain ends by requesting the remote page config.
     */
    @Override
    public void init() {
        //配置底部Tab数据
        initTabs();
    }

    @Override
    public void requestPageConfig() {
        // Asks for the global page config. A network error or a null body resets the saved config
        // version to "0", so the next successful response is applied unless the server version is
        // itself "0".
        Map<String, String> map = new HashMap<>();
        map.put("r", "modules/modules");
        map.put("page_name", "global");
        ApiClient
                .create("http://api.shopping.example/")
                .postModules(ParamsUtil.buildParams(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.info("IndexAcPresenterFix---getHomePageDataFromServer--HTTP_ERROR-->" + e.toString());
                e.printStackTrace();
                AppPrefs.setConfigVersion("0");

            }

            @Override
            public void onNext(Object o) {
                ResponsePageConfig pageConfig = (ResponsePageConfig) o;
                handlePageConfig(pageConfig);
            }

            public void handlePageConfig(ResponsePageConfig responsePageConfig) {
                if (responsePageConfig != null) {
                    LogUtil.info("IndexAcPresenterFix---getHomePageDataFromServer--getConfig_version-->" + responsePageConfig.getData().getConfig_version());
                    GlobalConfigBean globalConfigBean = responsePageConfig.getData().getGlobal();
                    //1 检测本地数据版本号
                    String configVersionLocal = AppPrefs.getConfigVersion();
                    String server_config_version = responsePageConfig.getData().getConfig_version();
                    // Equal versions mean the tabs already reflect this config, so nothing is
                    // redrawn. Any difference, including the "0" forced at startup, calls
                    // updatePageData, which then saves the server version.
                    if (configVersionLocal.equals(server_config_version)) {
                        //版本号相同，本地存在就不刷新
                    } else {
                        updatePageData(globalConfigBean, server_config_version);
                    }
                } else {
                    AppPrefs.setConfigVersion("0");
                }
            }
        });
    }

    @Override
    public void handleLaunchIntent() {
        // Acts on the launch source read in the constructor. Case 1 hands the push payload from
        // the intent to JumpUtil, case 3 switches the pager to the first page without animation,
        // and other values do nothing.
        switch (fromType) {
            case 1:
                IntentDataBean pushDataBean = (IntentDataBean) intent.getSerializableExtra("launcher_push_intent_data_bean");
                JumpUtil.jump(pushDataBean, activity);
                break;

            case 3:
                view.getViewPager().setCurrentItem(0, false);
                break;
            default:
                break;
        }
    }

    // ======================================================================
    // 【活动弹窗接口】
    // ====================================================================

    @Override
    public void requestAdPopularize() {
        // Fetches the activity pop-up. Only a response with status ApiCode.SUCCESS, emptyList 0
        // and a non-empty list rewrites the cached rows and may show the pop-up. A success with an
        // empty list leaves the ad layout as it is, a failed status or a null body hides it, and
        // network errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("r", "recommend/pop");
        ApiClient
                .create("http://api.shopping.example/")
                .postRecommendPop(ParamsUtil.buildParams(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.info("IndexAcPresenterFix---setAdPop_call--HTTP_ERROR-->异常");
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                ResponseAdPopularize adPopularize = (ResponseAdPopularize) o;
                handleAdResponse(adPopularize);
            }

            public void handleAdResponse(ResponseAdPopularize adPopularize) {
                if (adPopularize != null) {
                    int status = adPopularize.getStatus();
                    if (status == ApiCode.SUCCESS) {

                        // Stored in fields because setAdPopData and showAdPopularize later read
                        // their display rules from adPopularizeInfo.
                        adPopularizeData = adPopularize.getData();
                        adPopularizeInfo = adPopularizeData.getInfo();
                        adPopularizeList = adPopularizeData.getList();

                        long serverTime = adPopularizeInfo.getServer_time();
                        // Updates the shared server clock before any timing decision is made from
                        // it.
                        ServerTimeUtil.setServerTime(serverTime);
                        LogUtil.info("IndexAcPresenterFix--setAdPop-serverTime->" + serverTime);

                        //查询数据库中对应数据并更新
                        cachedPopData = adPopularizeDao.query(90001, "show_time");
                        //数据库存储
                        int emptyList = adPopularizeInfo.getEmptyList();
                        // The previous rows for ad type 90001 were read just above, so their
                        // counters can be copied onto the new rows.
                        if (emptyList == 0 && !adPopularizeList.isEmpty()) {
                            popDataList = new ArrayList<>();
                            //遍历弹窗数据，取出ID和显示次数对应存入数据库
                            for (AdPopularizeListBean bean : adPopularizeList) {
                                // Each response item becomes one row of ad type 90001. Items with
                                // a jump block get jump_tag 1 plus its title, type, value and sub
                                // column. Items without one get jump_tag 0, which makes
                                // handleAdClick use the content type instead.
                                Ad_Popularize_Data popDbBean = new Ad_Popularize_Data();
                                popDbBean.setAd_id(bean.getAd_id());
                                popDbBean.setTitle(bean.getTitle());
                                popDbBean.setImg_url(bean.getImg_url());
                                popDbBean.setContent_type(bean.getContent_type());
                                popDbBean.setContent(bean.getContent());
                                popDbBean.setImg_height(bean.getImg_height());
                                popDbBean.setImg_width(bean.getImg_width());
                                popDbBean.setOpen_type(bean.getOpen_type());
                                popDbBean.setAd_type(90001);
                                JumpBean jumpBean = bean.getJump();
                                if (jumpBean != null) {
                                    popDbBean.setJump_tag(1);
                                    popDbBean.setJump_title(jumpBean.getJump_title());
                                    popDbBean.setJump_type(jumpBean.getJump_type());
                                    popDbBean.setJump_value(jumpBean.getJump_value());
                                    popDbBean.setJump_sub_column(jumpBean.getJump_sub_column());
                                    LogUtil.info("IndexAcPresenterFix--setAdPop-JumpBean->" + jumpBean.getJump_value());
                                } else {
                                    popDbBean.setJump_tag(0);
                                }
                                //显示次数从已经缓存的数据中查询出来赋值
                                for (Ad_Popularize_Data data : cachedPopData) {
                                    // Copies show_time and server_time from the cached row with
                                    // the same ad id, so the counters survive the delete and
                                    // insert below. A new ad id keeps the new row's defaults, and
                                    // if cached ids repeat, the last match wins.
                                    if (data.getAd_id() == (bean.getAd_id())) {
                                        popDbBean.setShow_time(data.getShow_time());
                                        popDbBean.setServer_time(data.getServer_time());
                                    }
                                }
                                popDataList.add(popDbBean);
                            }
                            // 清空旧数据.......插入新数据
                            adPopularizeDao.delete(90001);
                            // The old rows are deleted just before this insert, so the table holds
                            // only the current response's items together with any counters carried
                            // over.
                            adPopularizeDao.insert(popDataList);
                            // Re-read from the table so the list passed to setAdPopData reflects
                            // what was stored; it holds at least the rows just inserted.
                            cachedPopData = adPopularizeDao.query(90001, "show_time");
                            setAdPopData(cachedPopData);
                        }
                    } else {
                        //status!=0
                        hideAdPop();
                    }
                } else {
                    //response null
                    hideAdPop();
                }
            }

        });
    }

    // ======================================================================
    // 【定时弹窗接口】
    // ====================================================================
    @Override
    public void requestTimingPop() {
        // Fetches the time-window pop-ups; the countdown from scheduleNextRequest also calls this
        // again. A network error hides the user pop-up layout, while a null body or a missing list
        // changes nothing.
        Map<String, String> map = new HashMap<>();
        map.put("r", "recommend/timing-pop");
        ApiClient
                .create("http://api.shopping.example/")
                .postTimingPop(ParamsUtil.buildParams(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("IndexAcPresenterFix--setUserAdPop-onError---->" + e.toString());
                hideCloseButton();
            }

            @Override
            public void onNext(Object o) {
                ResponseGlobalDialog globalDialog = (ResponseGlobalDialog) o;
                handleTimingPopResponse(globalDialog);

            }

            public void handleTimingPopResponse(ResponseGlobalDialog responseGlobalDialog) {
                if (responseGlobalDialog != null) {
                    long serverTime = responseGlobalDialog.getServer_time();
                    // Refreshes the shared server clock first, because setUserPopData and
                    // scheduleNextRequest compare the window start and end times against it.
                    ServerTimeUtil.setServerTime(serverTime);
                    //处理请求成功
                    List<ResponseGlobalDialog.DataBean> globalDialogList = responseGlobalDialog.getData();
                    if (globalDialogList != null) {
                        int dialogListSize = globalDialogList.size();
                        LogUtil.info("IndexAcPresenterFix--setUserAdPop-onNext--dialogListSize-->" + dialogListSize);
                        // An empty list leaves the current pop-up and any pending countdown
                        // untouched.
                        if (dialogListSize > 0) {
                            setUserPopData(globalDialogList);
                        }
                    } else {
                        //globalDialogList=null
                    }
                } else {
                    //handlePop ==null
                }
            }
        });
    }

    @Override
    public void checkAppUpdate() {
        // Captures the version code and channel before the check starts, because checkUpdate
        // compares against versionCode from inside the success callback.
        versionCode = LoginUtil.getVersionCode();
        appChannel = LoginUtil.getChannel();
        updateCallback = new AppUpdater.UpdateCallback() {
            @Override
            public void onFailure() {
                // A failed check only records state 60004 through markUpdateSkipped; no dialog is
                // shown.
                markUpdateSkipped();
            }

            @Override
            public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                // On success, the update state and the check state are recorded before any dialog
                // decision is made.
                AppPrefs.setUpdateState(1);
                ApkUpdateConstants.updateCheckState = 60005;
                Update_Info_Bean remoteUpdateInfo = responseAppUpdate.getData();
                // Only the first returned row is used as the last-shown update info. An empty
                // table leaves it null, and checkUpdate then shows the dialog for a non-forced
                // update whose APK is already downloaded.
                List<Update_Info_Bean> localUpdateInfoList = updateInfoDao.query("id=id", "id");
                Update_Info_Bean localUpdateInfo = null;
                if (localUpdateInfoList.size() > 0) {
                    localUpdateInfo = localUpdateInfoList.get(0);
                }

                checkUpdate(localUpdateInfo, remoteUpdateInfo);
            }
        };
        AppUpdater.checkUpdate(activity, versionCode, appChannel, updateCallback, 60002);
    }

    /**
     * Chooses between a dialog, a silent download or nothing. Nothing happens unless the remote
     * latest version code exceeds versionCode, for example 120 against an installed 118. When
     * UpdateNetworkUtil.isApkDownloaded is true, a forced update always prompts. A non-forced one
     * prompts when there is no local record, when the recorded version differs, or when the record
     * has is_remember 0 and CouponTimeStatus.isOverInterval accepts the saved dialog time, remote
     * time and cycle. When the APK is not downloaded, a forced update prompts and any other starts
     * a silent download.
     */
    private void checkUpdate(Update_Info_Bean localUpdateInfo, Update_Info_Bean remoteUpdateInfo) {
        LogUtil.info("IndexAcPresenter_onGetSuccessPro--getUpdateDialogTime-->" + AppPrefs.getUpdateDialogTime());
        if (remoteUpdateInfo.getLatest_version_code() > versionCode) {
            //带按键确认界面
            if (UpdateNetworkUtil.isApkDownloaded(remoteUpdateInfo)) {
                //wifi
                if (remoteUpdateInfo.getIs_force() == 1) {
                    showUpdateDialog(remoteUpdateInfo);
                } else {
                    //is_force=0
                    if (localUpdateInfo != null) {
                        //本地表里面不为空
                        if (localUpdateInfo.getLatest_version_code() != remoteUpdateInfo.getLatest_version_code()) {
                            //最新版本号不同的话，即使不提示了也弹出来，
                            showUpdateDialog(remoteUpdateInfo);
                        } else {
                            // For the same version, a record whose is_remember is anything other
                            // than 0 suppresses the prompt entirely.
                            if (localUpdateInfo.getIs_remember() == 0) {
                                //点了不再提示了,超过了周期才继续提示
                                if (CouponTimeStatus.isOverInterval(AppPrefs.getUpdateDialogTime(), remoteUpdateInfo.getTime(), remoteUpdateInfo.getCycle())) {
                                    //只有进入当前周期才会显示提示webViewDialog
                                    showUpdateDialog(remoteUpdateInfo);
                                }
                            } else {
                                //没有点击过了不再提示
                            }
                        }
                    } else {
                        //表为空直接弹窗
                        showUpdateDialog(remoteUpdateInfo);
                    }
                }
            } else {
                //非Wifi  静默下载
                if (remoteUpdateInfo.getIs_force() == 1) {
                    showUpdateDialog(remoteUpdateInfo);
                } else {
                    // 非强制更新，静默下载
                    ApkDownloadTask task = new ApkDownloadTask();
                    // The file name is the remote APK name plus ".apk". The only difference from
                    // the download started from the dialog is the silent flag, which is true here
                    // and false there.
                    task.setFileName(remoteUpdateInfo.getApk_name() + ".apk");
                    task.setFileUrl(remoteUpdateInfo.getApk_download());
                    task.setMd5(remoteUpdateInfo.getMd5_file());
                    task.setVersionCode(remoteUpdateInfo.getLatest_version_code());
                    task.setSilent(true);
                    downloadApk(remoteUpdateInfo, task);
                }
            }
        } else {
            //小于当前的版本不更新
        }
    }

    /**
     * Starts DownloadApkService with the task and the update info as serializable extras under
     * "download_task_bean" and "update_info_bean". With no network the request is dropped, and
     * nothing in this class retries it later.
     */
    private void downloadApk(Update_Info_Bean updateInfoBean, ApkDownloadTask fileDownloadTask) {
        LogUtil.info("IndexAcPresenter_downloadApk--getFileUrl-->" + fileDownloadTask.getFileUrl());
        if (NetworkUtil.isNetworkAvailable()) {
            //打开下载服务
            Intent downloadintent = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("download_task_bean", fileDownloadTask);
            bundle.putSerializable("update_info_bean", updateInfoBean);
            downloadintent.putExtras(bundle);
            activity.startService(downloadintent);
        }
    }


    /**
     * Shows one cached pop-up row. The close button appears only when the info block's close_btn
     * is 1, and its click hides the layout and reports through AdStatistics only if the layout is
     * currently shown. A null row leaves the layout untouched, although the close button state is
     * still set.
     */
    private void showAdPopularize(int designWidth, int designHeight, Ad_Popularize_Data adPopularizeInfoBeans) {
        final Ad_Popularize_Data adPopularizeInfoBeansFinal = adPopularizeInfoBeans;
        int close_button = adPopularizeInfo.getClose_btn();
        if (close_button == 1) {
            view.getAdCloseButton().setVisibility(View.VISIBLE);
            view.getAdCloseButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view.getAdLayout().isShown()) {
                        view.getAdLayout().setVisibility(View.GONE);
                        AdStatistics.report(1);
                    }
                }
            });
        } else {
            view.getAdCloseButton().setVisibility(View.GONE);
        }
        if (adPopularizeInfoBeansFinal != null) {
            // Stores this ad id's show count plus one, starting from the count carried on the row;
            // the next refresh copies the stored count onto the new row.
            long adId = adPopularizeInfoBeansFinal.getAd_id();
            int showTime = adPopularizeInfoBeansFinal.getShow_time();
            /**
             * 展示活动弹窗,--将显示时间存入数据库
             */
            String where = "ad_id=" + adId;
            ContentValues values = new ContentValues(); //要更新的数据以及对应的列
            values.put("show_time", showTime + 1);
            adPopularizeDao.update(values, where);
            // 弹窗显示
            float defScreenW = 720;
            // Scales the design size from a 720-pixel-wide design to the screen width. Example: a
            // 1080-pixel screen gives a rate of 1.5, so a 600 by 800 design becomes round(900.5) =
            // 901 by round(1200.5) = 1201 pixels; because of the added 0.5, an exact 900 comes out
            // as 901.
            double rate = DensityUtil.getScreenWidth() / defScreenW;
            int imgW = (int) Math.round(designWidth * rate + 0.5);
            int imgH = (int) Math.round(designHeight * rate + 0.5);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = imgW;
            layoutParams.height = imgH;
            view.getAdImage().setLayoutParams(layoutParams);
            // The layout becomes visible before the image finishes loading, unlike the user
            // pop-up, which waits for the load callback.
            view.getAdLayout().setVisibility(View.VISIBLE);
            String imgUrl = adPopularizeInfoBeansFinal.getImg_url(); //图片链接
            final String content = adPopularizeInfoBeansFinal.getContent();//具体跳转数据
            /***======1 加载图片====***/
            ImageLoader.load(context, imgUrl, view.getAdImage());
            /***======2 点击图片跳转到H5/详情/弹出关闭====***/
            view.getAdLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAdClick(adPopularizeInfoBeansFinal, content);
                }
            });

        } else {
            //popInfo==null
        }
    }

    /**
     * @desc 处理活动弹窗跳转逻辑
     */
    private void handleAdClick(Ad_Popularize_Data adPopularizeInfoBeansFinal, String content) {
        // Hides the pop-up first, whatever the target. With jump_tag 1, a JumpBean is rebuilt from
        // the stored jump fields and passed to JumpUtil with an empty second argument. Otherwise,
        // content type 2 opens goods detail with content as the goods id, and content type 1 with
        // non-empty content opens the web view on that address. Any other case only hides the
        // pop-up.
        hideAdPop();
        int jumpTag = adPopularizeInfoBeansFinal.getJump_tag(); //整体跳转还是单个跳转

        if (jumpTag == 1) {
            //整体跳转
            int jumpType = adPopularizeInfoBeansFinal.getJump_type();
            JumpBean jumpBean = new JumpBean();
            jumpBean.setJump_title(adPopularizeInfoBeansFinal.getJump_title());
            jumpBean.setJump_type(jumpType);
            jumpBean.setJump_value(adPopularizeInfoBeansFinal.getJump_value());
            jumpBean.setJump_sub_column(adPopularizeInfoBeansFinal.getJump_sub_column());
            JumpUtil.jump(jumpBean, "", activity);
        } else {
            //单个跳转
            int contentType = adPopularizeInfoBeansFinal.getContent_type();
            if (contentType == 2) {
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                intentGoodsDetailBean.setId(content);
                intentGoodsDetailBean.setFromType(20011);
                GoodsDetailLauncher.launch(activity, intentGoodsDetailBean);
            } else if (contentType == 1 && content != null && !content.equals("")) {
                //h5页面
                Intent mIntent = new Intent(activity, WebViewAdActivity.class);
                mIntent.putExtra("intent_webview_address", content);
                mIntent.putExtra("intent_type", 30000);
                activity.startActivity(mIntent);
            }
        }
    }

    /**
     * 显示新版本信息
     */
    private void showUpdateDialog(final Update_Info_Bean updateInfoBean) {
        //保存当前显示数据
        updateInfoDao.deleteAll();
        // Leaves this one record in the table, together with the dialog time saved below, as the
        // reference the next checkUpdate compares against when deciding whether to prompt again.
        updateInfoDao.insert(updateInfoBean);
        final Update_Info_Bean updateInfoBeanFinal = updateInfoBean;
        AppPrefs.setUpdateDialogTime(updateInfoBean.getTime());
        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(activity);
        // The builder is non-cancelable for every update. The negative button's boolean argument
        // is false for forced updates and true otherwise, and each has a listener that dismisses
        // the dialog.
        commonDialogBuilder.setCancelable(false);
        SpannableString message = new SpannableString("最新版本：" + updateInfoBeanFinal.getLatest_version_name() + "\n" + updateInfoBeanFinal.getUpdate_description());
        commonDialogBuilder.setMessage(message);
        String updateTextBtn = "下载更新";
        // The label reflects whether the APK is downloaded when the dialog is built. The click
        // handler checks again, so it installs if the file has appeared in the meantime.
        if (UpdateNetworkUtil.isApkDownloaded(updateInfoBean)) {
            updateTextBtn = "无需流量，立即更新";
        }
        commonDialogBuilder.setPositiveButton(new SpannableString(updateTextBtn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Installs from ApkPathUtil.getApkPath() when the APK is present; otherwise it
                // starts a download with silent set to false, built from the same fields as the
                // silent download in checkUpdate.
                if (UpdateNetworkUtil.isApkDownloaded(updateInfoBean)) {
                    String apkPath = ApkPathUtil.getApkPath();
                    AppUpdater.install(activity, apkPath);
                } else {
                    ApkDownloadTask task = new ApkDownloadTask();
                    task.setFileName(updateInfoBeanFinal.getApk_name() + ".apk");
                    task.setFileUrl(updateInfoBeanFinal.getApk_download());
                    task.setMd5(updateInfoBeanFinal.getMd5_file());
                    task.setVersionCode(updateInfoBeanFinal.getLatest_version_code());
                    task.setSilent(false);
                    downloadApk(updateInfoBean, task);

                }
            }
        });
        if (updateInfoBeanFinal.getIs_force() == 1) {
            commonDialogBuilder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            commonDialogBuilder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        CommonDialog commonDialog = commonDialogBuilder.create();
        // For forced updates, outside touches are disabled and the first back press is consumed,
        // while repeated key events return false.
        if (updateInfoBeanFinal.getIs_force() == 1) {
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            commonDialog.setCanceledOnTouchOutside(true);
        }
        commonDialog.show();
    }

    /**
     * 设置底部导航的背景图或背景色
     */
    private void setBottomBarBackground(HomePageModulesInfoBean moduleInfo) {
        // Fixes the bar at 50dp high and full width, then uses the background image when there is
        // one. Otherwise it uses the colour string, falling back to white for an empty or
        // unparseable colour. A null module info leaves the bar unchanged. Example: "#FF5500" is
        // applied, while "orange-ish" makes Color.parseColor throw and the bar turns white.
        if (moduleInfo != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getIndicatorBackground().getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(50.0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            String bgImage = moduleInfo.getBg_image();
            String bgColor = moduleInfo.getBg_color();
            if (TextUtils.isEmpty(bgImage)) {
                if (TextUtils.isEmpty(bgColor)) {
                    view.getIndicatorBackground().setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        view.getIndicatorBackground().setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        view.getIndicatorBackground().setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                ImageLoader.load(context, bgImage, view.getIndicatorBackground());
            }
        }
    }

    /**
     * @desc 设置广告图片之前，根据用户的设置确定展示数据
     */
    private void setAdPopData(List<Ad_Popularize_Data> adPopList) {
        // Decides whether to show a cached row, and which one, from close_after in the info block.
        // The list must be non-empty because the first row's server_time is read as the last show
        // time; the caller passes rows it has just inserted. Each branch that shows a row first
        // writes the new last-show time to all rows of ad type 90001, then calls showAdPopularize
        // with the info block's image size.
        LogUtil.info("IndexAcPresenterFix-setAdPopData-adPopList-size-->" + adPopList.size());
        int closeAfter = adPopularizeInfo.getClose_after(); //1 按天显示 4 按间隔时间显示 其余每次启动都显示
        LogUtil.info("IndexAcPresenterFix---setAdPopData--showType-->" + closeAfter);
        long currentTime = ServerTimeUtil.getServerTime();
        long serverTime = adPopularizeInfo.getServer_time();
        LogUtil.info("IndexAcPresenterFix-setAdPopData-server_time--->" + serverTime);
        long intervalTime = adPopularizeInfo.getPop_interval();
        LogUtil.info("IndexAcPresenterFix---setAdPopData--intervalTime-->" + intervalTime);
        // Every update below targets the whole ad type, so all rows share one server_time and the
        // first row stands for the last show.
        long lastShowTime = adPopList.get(0).getServer_time();
        LogUtil.info("IndexAcPresenterFix---setAdPopData--lastShowTime-->" + lastShowTime);
        Ad_Popularize_Data showPopularizeInfoBean = new Ad_Popularize_Data();
        // Mode 1 shows a row when CouponTimeStatus.isOverInterval accepts the last show time, the
        // response server time and 24 hours converted to seconds, and hides the pop-up otherwise.
        // After a row is shown, the response server time becomes the new last show time.
        if (closeAfter == 1) {
            if (CouponTimeStatus.isOverInterval(adPopList.get(0).getServer_time(), adPopularizeInfo.getServer_time(), CouponTimeStatus.hoursToSeconds(24))) {
                // content_source 2 picks a row through PriceFormatter.randomIndex(0, size); 1 and
                // any other value take the first row in query order. Each branch repeats the same
                // choice.
                if (adPopularizeInfo.getContent_source() == 1) {
                    showPopularizeInfoBean = adPopList.get(0);
                } else if (adPopularizeInfo.getContent_source() == 2) {
                    showPopularizeInfoBean = adPopList.get(PriceFormatter.randomIndex(0, adPopList.size()));
                } else {
                    showPopularizeInfoBean = adPopList.get(0);
                }
                ContentValues values = new ContentValues(); //要更新的数据以及对应的列
                values.put("server_time", adPopularizeInfo.getServer_time());
                adPopularizeDao.update(values, "ad_type=90001");

                showAdPopularize(adPopularizeInfo.getImg_width(), adPopularizeInfo.getImg_height(), showPopularizeInfoBean);
            } else {
                hideAdPop();
            }
        } else if (closeAfter == 4) {
            // Mode 4 shows a row once the seconds since the last show reach pop_interval. Example:
            // last show 1000, server time 5000 and interval 3600 give 4000 >= 3600, so a row is
            // shown and 5000 is stored; a server time of 4000 gives 3000, and the pop-up is
            // hidden.
            long diffTime = serverTime - lastShowTime;
            LogUtil.info("IndexAcPresenterFix---setAdPopData--diffTime-->" + diffTime);
            if (diffTime >= intervalTime) {
                if (adPopularizeInfo.getContent_source() == 1) {
                    showPopularizeInfoBean = adPopList.get(0);
                } else if (adPopularizeInfo.getContent_source() == 2) {
                    showPopularizeInfoBean = adPopList.get(PriceFormatter.randomIndex(0, adPopList.size()));
                } else {
                    showPopularizeInfoBean = adPopList.get(0);
                }
                ContentValues values = new ContentValues(); //要更新的数据以及对应的列
                values.put("server_time", serverTime);
                adPopularizeDao.update(values, "ad_type=90001");

                showAdPopularize(adPopularizeInfo.getImg_width(), adPopularizeInfo.getImg_height(), showPopularizeInfoBean);
            } else {
                hideAdPop();
            }
        } else {
            //每次启动都显示
            if (adPopularizeInfo.getContent_source() == 1) {
                showPopularizeInfoBean = adPopList.get(0);
            } else if (adPopularizeInfo.getContent_source() == 2) {
                showPopularizeInfoBean = adPopList.get(PriceFormatter.randomIndex(0, adPopList.size()));
            } else {
                showPopularizeInfoBean = adPopList.get(0);
            }
            ContentValues values = new ContentValues(); //要更新的数据以及对应的列
            // Other modes show a row on every launch and store 0 as the last show time, so a later
            // switch to mode 4 measures the whole server time against the interval.
            values.put("server_time", 0);
            adPopularizeDao.update(values, "ad_type=90001");
            showAdPopularize(adPopularizeInfo.getImg_width(), adPopularizeInfo.getImg_height(), showPopularizeInfoBean);
        }
    }

    /**
     * @desc 自定义弹窗,显示弹窗数据,显示当前的弹窗按钮,在弹窗图片加载完成后显示
     */
    private void showUserPop(final ResponseGlobalDialog.DataBean pop) {
        // Sizes the image with the same 720-pixel-based scaling as the activity pop-up, then loads
        // it. The layout becomes visible only in onLoadSuccess and is hidden in onLoadFailed, so a
        // failed image load leaves it hidden.
        LogUtil.info("IndexAcPresenterFix---setUserPopShowOrDismiss--start-->" + pop.getStart());
        int designWidth = pop.getWidth();
        int designHeight = pop.getHeight();
        float defScreenW = 720;
        double rate = DensityUtil.getScreenWidth() / defScreenW;
        int imgW = (int) Math.round(designWidth * rate + 0.5);
        int imgH = (int) Math.round(designHeight * rate + 0.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = imgW;
        layoutParams.height = imgH;
        view.getUserPopImage().setLayoutParams(layoutParams);
        String imgUrl = pop.getImage();
        LogUtil.info("IndexAcPresenterFix---setUserPopShowOrDismiss--imgUrl-->" + imgUrl);
        ImageLoader.loadWithListener(context, imgUrl, view.getUserPopImage(), new ImageLoader.LoadListener() {
            @Override
            public void onLoadSuccess() {
                showCloseButton();
            }

            @Override
            public void onLoadFailed() {
                hideCloseButton();
            }
        });

        // The close control and the layout click both hide the layout; only the layout click also
        // follows the pop-up's jump target.
        view.getUserPopCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCloseButton();
            }
        });
        //跳转
        view.getUserPopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCloseButton();
                jumpToDialogTarget(pop);
            }
        });
    }

    /**
     * Both helpers toggle the whole user pop-up layout, and skip the call when the view returns no
     * layout.
     */
    private void showCloseButton() {
        if (view.getUserPopLayout() != null) {
            view.getUserPopLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideCloseButton() {
        if (view.getUserPopLayout() != null) {
            view.getUserPopLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Hides the activity pop-up layout; it is called on failed responses, on missed show intervals
     * and before any click navigation.
     */
    private void hideAdPop() {
        view.getAdLayout().setVisibility(View.GONE);
    }

    /**
     * 设置弹窗数据的开始显示和隐藏
     */
    private void setUserPopData(List<ResponseGlobalDialog.DataBean> mGlobalDialogList) {
        // Walks the windows in list order against the server clock, in seconds, and stops at the
        // first one that has not ended. Example: now is 1000 with windows 100-500, 900-1200 and
        // 2000-3000. The first window has ended and is skipped, the second covers now and is
        // shown, and a request is scheduled for 2000. If now is 50, nothing is shown and a request
        // is scheduled for 100. If every window has ended, nothing is shown or scheduled. The
        // early break relies on windows being sorted by start.
        long currentTime = ServerTimeUtil.getServerTime();
        LogUtil.info("IndexAcPresenterFix--setUserPopData-currentTime--after-->" + currentTime);
        LogUtil.info("IndexAcPresenterFix---setUserPopData--currentTimeStr-->" + CouponTimeStatus.format(currentTime * 1000));
        for (int i = 0; i < mGlobalDialogList.size(); i++) {
            ResponseGlobalDialog.DataBean pop = mGlobalDialogList.get(i);
            long popStart = pop.getStart();
            long popEnd = pop.getEnd();
            //当前时间小于最先一个开始时间，设置下次请求
            if (currentTime < popStart) {
                scheduleNextRequest(pop);
                break;
            } else if (currentTime >= popStart && currentTime <= popEnd) {
                //展示图片和设置下一次请求
                if (pop != null) {
                    showUserPop(pop);
                } else {
                    hideCloseButton();
                }
                //设置下一次,请求
                if (i + 1 < mGlobalDialogList.size()) {
                    // The next request targets the following entry's start, whatever the current
                    // window's end; the last entry schedules nothing.
                    scheduleNextRequest(mGlobalDialogList.get(i + 1));
                }
                break;
            } else {
                //当前时间已超过结束时间，继续检查下一条数据
            }
        }
    }

    /**
     * 设置下次请求,倒计时结束后重新请求定时弹窗
     */
    private void scheduleNextRequest(ResponseGlobalDialog.DataBean pop) {
        // endTime holds the given pop-up's start. The gap in seconds to the server clock is turned
        // into milliseconds; for example, a start of 2000 at now 1000 gives 1,000,000 ms. Any
        // pending countdown is cancelled first, and when the gap is zero or negative no new one
        // starts, so the cancelled one is not replaced.
        long endTime = pop.getStart();
        LogUtil.info("IndexAcPresenterFix---setNextRequest--endTime-->" + endTime);
        LogUtil.info("IndexAcPresenterFix---setNextRequest--endTimeStr-->" + pop.getStart_format());
        long currentTime = ServerTimeUtil.getServerTime();
        LogUtil.info("IndexAcPresenterFix---setNextRequest--currentTime-->" + currentTime);
        long timeLeft = (endTime - currentTime) * 1000;
        LogUtil.info("IndexAcPresenterFix---setNextRequest--timeLeft-->" + timeLeft);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timeLeft > 0) {
            // When the countdown finishes, requestTimingPop fetches the list again, which runs
            // setUserPopData once more and schedules the window after that.
            countDownTimer = new IntervalCountdown(timeLeft, 10) {
                @Override
                public void onFinish() {
                    requestTimingPop();
                    LogUtil.info("IndexAcPresenterFix--setNextRequest-onFinish---->");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.info("IndexAcPresenterFix--setNextRequest-onTick---->" + millisUntilFinished);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 弹窗跳转到对应页
     */
    private void jumpToDialogTarget(ResponseGlobalDialog.DataBean pop) {
        // Copies the pop-up's title, jump type and jump value into an IntentDataBean and lets
        // JumpUtil navigate, the same path the indicator uses for tabs that have no page.
        IntentDataBean dataBean = new IntentDataBean();
        dataBean.setTitle(pop.getTitle());
        int jumpType = pop.getJump_type();
        String jumpValue = pop.getJump_value();
        dataBean.setType(jumpType);
        dataBean.setUrl(jumpValue);
        JumpUtil.jump(dataBean, activity);
    }

    /**
     * 初始化Tab按钮 这里先根据本地默认的tab来显示
     */
    private void initTabs() {
        //初始化指示器数据源
        indicatorBeans = new ArrayList<>();
        // Default tabs, used until a remote config arrives. There are five entries, all with jump
        // type 4 so each gets a page, all with local drawable icons (resId true), and the first
        // marked current. Their jump values match cases in initFragments, so each maps to its own
        // fragment.
        IndexIndicatorBean newIndicatorBean = new IndexIndicatorBean();
        newIndicatorBean.setTabTitle("首页");
        newIndicatorBean.setCurrent(true);
        newIndicatorBean.setTabIconResId(R.drawable.home_tab_home_normal);
        newIndicatorBean.setTabIconResIdSelected(R.drawable.home_tab_home_selected);
        newIndicatorBean.setResId(true); //是否是使用本地的
        newIndicatorBean.setJumpType(4);
        newIndicatorBean.setJumpValue("HomePage");
        indicatorBeans.add(newIndicatorBean);

        IndexIndicatorBean newIndicatorBean2 = new IndexIndicatorBean();
        newIndicatorBean2.setTabTitle("9.9包邮");
        newIndicatorBean2.setCurrent(false);
        newIndicatorBean2.setTabIconResId(R.drawable.home_tab_nine_normal);
        newIndicatorBean2.setTabIconResIdSelected(R.drawable.home_tab_nine_selected);
        newIndicatorBean2.setResId(true);     //是否是使用本地的
        newIndicatorBean2.setJumpType(4);
        newIndicatorBean2.setJumpValue("Nine");
        indicatorBeans.add(newIndicatorBean2);

        IndexIndicatorBean newIndicatorBean5 = new IndexIndicatorBean();
        newIndicatorBean5.setTabTitle("分类");
        newIndicatorBean5.setCurrent(false);
        newIndicatorBean5.setTabIconResId(R.drawable.home_tab_clasfi_normal);
        newIndicatorBean5.setTabIconResIdSelected(R.drawable.home_tab_clasfi_selected);
        newIndicatorBean5.setResId(true);     //是否是使用本地的
        newIndicatorBean5.setJumpType(4);
        newIndicatorBean5.setJumpValue("CategoryPage");
        indicatorBeans.add(newIndicatorBean5);

        IndexIndicatorBean newIndicatorBean6 = new IndexIndicatorBean();
        newIndicatorBean6.setTabTitle("收藏");
        newIndicatorBean6.setCurrent(false);
        newIndicatorBean6.setTabIconResId(R.drawable.home_tab_like_normal);
        newIndicatorBean6.setTabIconResIdSelected(R.drawable.home_tab_like_selected);
        newIndicatorBean6.setResId(true);     //是否是使用本地的
        newIndicatorBean6.setJumpType(4);
        newIndicatorBean6.setJumpValue("Collection");
        indicatorBeans.add(newIndicatorBean6);

        IndexIndicatorBean newIndicatorBean4 = new IndexIndicatorBean();
        newIndicatorBean4.setTabTitle("我的");
        newIndicatorBean4.setCurrent(false);
        newIndicatorBean4.setTabIconResId(R.drawable.home_tab_profile_normal);
        newIndicatorBean4.setTabIconResIdSelected(R.drawable.home_tab_profile_selected);
        newIndicatorBean4.setResId(true);     //是否是使用本地的
        newIndicatorBean4.setJumpType(4);
        newIndicatorBean4.setJumpValue("OwnPage");
        indicatorBeans.add(newIndicatorBean4);
        // The pages must exist, and the adapter must be attached to the pager, before
        // initIndicator sets the offscreen limit and the page listener and triggers the config
        // request.
        initFragments();
        initIndicator();
    }

    /**
     * 按底部导航数据中切换Tab（jump_type 4）的项建立页面
     */
    private void initFragments() {
        //初始化fragment数据源
        fragments = new ArrayList<>();
        // The parallel lists are replaced with new ones on every call, so index i of fragments,
        // tabTitles and fragmentBeans always describes the same page.
        tabTitles = new ArrayList<>();
        fragmentBeans = new ArrayList<>();
        pageBeans = new ArrayList<>();

        // Initial value only; each type-4 entry assigns its own fragment in the switch, so this
        // instance never reaches the list.
        BaseChildFragment fragment = IndexColumnFragment.newInstance("");
        IndexFragmentBean columnPageBean = new IndexFragmentBean();

        //设置tablayout
        for (int i = 0; i < indicatorBeans.size(); i++) {
            IndexIndicatorBean indicatorBean = indicatorBeans.get(i);
            int jumpType = indicatorBean.getJumpType();
            String title = indicatorBean.getTabTitle();
            String jumpValue = indicatorBean.getJumpValue();

            // Only type-4 entries produce pages, so indicator and pager indexes diverge when other
            // types sit between them. Example: tabs HomePage (type 4), a link tab and Nine (type
            // 4) give the pages HomePage and Nine, so indicator 2 matches page 1. This is why the
            // click and page-change listeners match by jump value.
            if (jumpType == 4) {
                IndexFragmentBean indexFragmentBean = new IndexFragmentBean();
                indexFragmentBean.setFgTitle(indicatorBeans.get(i).getTabTitle());
                indexFragmentBean.setFgValue(jumpValue);
                fragmentBeans.add(indexFragmentBean);
                tabTitles.add(title);
                //注册需要显示的 fragment
                switch (jumpValue) {
                    case "HomePage":
                        fragment = IndexHomeNewFragment.newInstance(title);
                        break;
                    case "Nine":
                        fragment = IndexNineNewFragment.newInstance(title);
                        break;
                    case "CategoryPage":
                        fragment = IndexCategoryPro2Fg.newInstance();
                        break;
                    case "Collection":
                        fragment = IndexCollectFragment.newInstance(title);
                        break;
                    case "OwnPage":
                        fragment = IndexPersonalCenterFragment.newInstance(title);
                        break;
                    case "DdqList":
                        fragment = IndexDdqNewFragment.newInstance(title);
                        break;
                    default:
                        // Any value without a dedicated case gets a column fragment titled with
                        // the tab title.
                        fragment = IndexColumnFragment.newInstance(title);
                        break;
                }
                fragments.add(fragment);
            }
        }
        pageBeans = fragmentBeans;
        // The adapter is created and attached only once; later calls from updatePageData reuse it
        // and swap its data, so the pager keeps the same adapter instance.
        if (fragmentAdapter == null) {
            fragmentAdapter = new IndexFragmentAdapterFix(activity.getSupportFragmentManager(), activity);
            view.getViewPager().setAdapter(fragmentAdapter);
        }
        // Titles and fragments are handed over in the same order as fragmentBeans, which
        // selectTab, the click listener and onPageSelected rely on to turn jump values into pager
        // positions.
        fragmentAdapter.setData(tabTitles, fragments);
    }

    /**
     * Returns the type-4 jump values in display order. List.equals compares them element by
     * element, so a reordering counts as a change, just like an added or removed page.
     */
    private List<String> tabValues(List<IndexIndicatorBean> beans) {
        List<String> values = new ArrayList<>();
        for (IndexIndicatorBean bean : beans) {
            if (bean.getJumpType() == 4) {
                values.add(bean.getJumpValue());
            }
        }
        return values;
    }

    private void initIndicator() {
        // Keeps as many pages off screen as there are tabs, which covers every page, because pages
        // come only from tabs.
        view.getViewPager().setOffscreenPageLimit(indicatorBeans.size());
        int mTabLayoutCount = indicatorBeans.size();
        // One span per tab puts every tab in a single grid row. indicatorBeans is handed to the
        // adapter here and replaced through setData afterwards.
        indicatorLayoutManager = new GridLayoutManager(context, mTabLayoutCount);
        view.getIndicatorRecycler().setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new RecIndexIndicatorAdapter(activity, indicatorBeans);
        indicatorAdapter.setHasStableIds(true);
        view.getIndicatorRecycler().setAdapter(indicatorAdapter);
        indicatorAdapter.setOnItemClickListener(new RecIndexIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every click is reported first. PageTracker gets the 1-based position, and the
                // event properties carry gid for jump type 1, or the jump fields from
                // EventTracker.addJumpProperties for other types.
                IndexIndicatorBean indexIndicatorBean = indicatorBeans.get(position);
                int jumpType = indexIndicatorBean.getJumpType();
                String jumpValue = indexIndicatorBean.getJumpValue();
                String currentTabTitle = indexIndicatorBean.getTabTitle();
                //点击埋点
                PageTracker.trackPage(context, "" + (position + 1), "首页-底部导航", "", "");
                //点击统计
                JumpBean jumpBean = new JumpBean();
                jumpBean.setJump_type(jumpType);
                jumpBean.setJump_value(jumpValue);
                jumpBean.setJump_title(currentTabTitle);
                StatEvent statEvent = new StatEvent();
                statEvent.setEventType("click");
                statEvent.setEventName("底部导航".concat("" + (position + 1)));
                statEvent.setPageId("首页");
                Properties properties = new Properties();
                if (jumpType == 1) {
                    statEvent.setPageType("goods");
                    properties.put("gid", jumpValue);
                } else {
                    statEvent.setPageType("normal");
                    properties = EventTracker.addJumpProperties(properties, jumpBean);
                }
                statEvent.setProperties(properties);
                EventTracker.onEvent(context, statEvent.getEventType(), statEvent.getEventName(), statEvent.getPageId(), statEvent.getPageType(), statEvent.getProperties());
                //点击切换当前选中  或者跳转到其他页面
                if (jumpType == 4) {
                    // A type-4 click marks only the clicked entry current, refreshes the adapter,
                    // and switches without animation to the page whose value matches. If no page
                    // matches (-1), the selection changes but the page stays. Other types keep the
                    // selection and navigate through JumpUtil.
                    List<IndexIndicatorBean> newList = new ArrayList<>();
                    for (int j = 0; j < indicatorBeans.size(); j++) {
                        IndexIndicatorBean bean = indicatorBeans.get(j);
                        //先全部置为未选择
                        bean.setCurrent(false);
                        if (j == position) {
                            //指定position置为选择
                            bean.setCurrent(true);
                        }
                        newList.add(bean);
                    }
                    // The adapter gets a new list, but it holds the same entry objects, now with
                    // updated flags.
                    indicatorBeans = newList;
                    indicatorAdapter.setData(newList);
                    //最终切换current
                    int currentFg = -1;
                    // The scan covers all pages without breaking, so if values repeat, the last
                    // match is used.
                    for (int i1 = 0; i1 < fragmentBeans.size(); i1++) {
                        String itemValue = fragmentBeans.get(i1).getFgValue();
                        if (jumpValue.equals(itemValue)) {
                            currentFg = i1;
                        }
                    }
                    if (currentFg != -1) {
                        view.getViewPager().setCurrentItem(currentFg, false);
                    }
                    LogUtil.info("IndexAcPresenterFix---onItemClick--currentIndicatorJumpValue-->" + jumpValue);
                    LogUtil.info("IndexAcPresenterFix---onItemClick--currentFg-->" + currentFg);
                } else {
                    IntentDataBean mIntent = new IntentDataBean();
                    mIntent.setTitle(currentTabTitle);
                    mIntent.setType(jumpType);
                    mIntent.setUrl(jumpValue);
                    JumpUtil.jump(mIntent, activity);
                }
            }
        });

        view.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the indicator in step with swipes: the selected page's value picks the
            // indicator entry with the same jump value. Every entry's current flag is cleared in
            // place first, and the adapter is refreshed only when a match is found.
            @Override
            public void onPageSelected(int position) {
                //fragment的顺序需要和indicator的数据顺序保持一致
                IndexFragmentBean fgBean = fragmentBeans.get(position);
                String fgValue = fgBean.getFgValue();
                List<IndexIndicatorBean> newList = new ArrayList<>();
                int currentIndicatorPosition = -1;  //当前Indicator位置
                for (int j = 0; j < indicatorBeans.size(); j++) {
                    IndexIndicatorBean bean = indicatorBeans.get(j);
                    //先全部置为未选择
                    bean.setCurrent(false);
                    String indiJumpValue = bean.getJumpValue();
                    if (fgValue.equals(indiJumpValue)) {
                        //指定position置为选择
                        bean.setCurrent(true);
                        currentIndicatorPosition = j;
                    }
                    newList.add(bean);
                }
                if (currentIndicatorPosition != -1) {
                    indicatorAdapter.setData(newList);
                }
            }
        });
        //首次请求配置,首次请求置为0
        AppPrefs.setConfigVersion("0");
        // The saved version has just been reset to "0", so this first response is applied over the
        // local tabs unless the server version is also "0".
        requestPageConfig();
    }

    // ======================================================================
    // 【工具方法】
    // ======================================================================

    private void markUpdateSkipped() {
        // Its only caller is the failure callback of the update check.
        ApkUpdateConstants.updateCheckState = 60004;
    }

    /**
     * Permission request
     */
    private void requestPermissions() {
        // Passes the full list from getPermissions to PermissionUtil in a single request; only the
        // constructor calls it, when the need_permisison extra is true.
        String[] permissions = getPermissions();
        PermissionUtil.request(activity, permissions);
    }

    /**
     * 获取需要申请的权限
     */
    protected String[] getPermissions() {
        String[] array;
        // Jelly Bean and later ask for storage read and write, internet, phone state and both
        // location permissions; older versions ask only for storage write and internet. The method
        // is protected, so a subclass can change the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            array = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            array = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
        }
        return array;
    }

}
