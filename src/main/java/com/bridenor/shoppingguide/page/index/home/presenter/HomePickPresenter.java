/*
 * Builds the home feed: a list of server-configured modules on top, followed by a paged goods
 * list. Loading the modules takes two stages. The module list call records each module's id in
 * server order, then a detail request is fired per module. Each response is turned into a
 * HomePickData row holding a JSON payload and stored in homeModuleMap. A main-thread Handler
 * tracks which detail requests are still open; once none are, updateHomePickAdapter orders the
 * rows, caches them and hands them to the adapter. loadHomeData is the entry point: it builds the
 * adapter from the disk cache (or empty) before any network call, and the scroll listener then
 * drives paging, title fading, the back-to-top button and pull-refresh enabling.
 */
package com.bridenor.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.database.ConfigDao;
import com.bridenor.shoppingguide.database.UpdateInfoDaoImpl;
import com.bridenor.shoppingguide.database.contract.UpdateInfoDao;
import com.bridenor.shoppingguide.local.TodayGoodsDaoImpl;
import com.bridenor.shoppingguide.local.contract.TodayGoodsDao;
import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.model.db.Today_Goods_News;
import com.bridenor.shoppingguide.model.db.Update_Info_Bean;
import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.model.response.ResponseCommonData;
import com.bridenor.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.index.home.HomePickView;
import com.bridenor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.bridenor.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.bridenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleBannerFixVH;
import com.bridenor.shoppingguide.page.index.home.bean.MGoodsData;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleBanner;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleBrandSale;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleCabinetAct;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleCabinetColumn;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleCouponLive;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleGuidance;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleNewFlash;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleTkConfig;
import com.bridenor.shoppingguide.page.index.home.bean.ModuleWeb;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeModuleList;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeModuleListDetail;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomePickGoodsList;
import com.bridenor.shoppingguide.page.index.home.obj.HomePickData;
import com.bridenor.shoppingguide.page.index.home.obj.MBrandSaleData;
import com.bridenor.shoppingguide.page.index.home.obj.MCabinetActBean;
import com.bridenor.shoppingguide.page.index.home.obj.MCabinetColumnData;
import com.bridenor.shoppingguide.page.index.home.obj.MCouponLiveData;
import com.bridenor.shoppingguide.page.index.home.obj.MFindGoodsTitle;
import com.bridenor.shoppingguide.page.index.home.obj.MGuidanceData;
import com.bridenor.shoppingguide.page.index.home.obj.MNewsFlashData;
import com.bridenor.shoppingguide.page.index.home.obj.MTkPoster;
import com.bridenor.shoppingguide.page.index.home.obj.MTkTools;
import com.bridenor.shoppingguide.page.index.home.obj.MTopBannerData;
import com.bridenor.shoppingguide.page.index.home.obj.MWebData;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.ui.widget.dialog.CommonDialog;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.ListScrollUtil;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.collection.group.ListUtil;
import com.bridenor.shoppingguide.util.common.CacheUtil;
import com.bridenor.shoppingguide.util.common.ColorUtil;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.date.TimeParser;
import com.bridenor.shoppingguide.util.format.CouponTimeStatus;
import com.bridenor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.bridenor.shoppingguide.util.navigation.jump.IntentFromUtil;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.network.NetworkUtil;
import com.bridenor.shoppingguide.util.stat.track.event.EventTracker;
import com.bridenor.shoppingguide.util.stat.track.event.StatEvent;
import com.bridenor.shoppingguide.util.update.ApkDownloadTask;
import com.bridenor.shoppingguide.util.update.ApkPathUtil;
import com.bridenor.shoppingguide.util.update.ApkUpdateConstants;
import com.bridenor.shoppingguide.util.update.AppUpdater;
import com.bridenor.shoppingguide.util.update.DownloadApkService;
import com.bridenor.shoppingguide.util.update.UpdateNetworkUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_net.util.ParamsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter behind HomePickView. Several fields are static, so their values are shared with any
 * other instance and with view holders or fragments that read them.
 */
public class HomePickPresenter implements HomePickContract {

    private HomePickView homePickView;

    /**
     * Filled from the module-list response. Read later when the title row, the top background and
     * the header colour are built, so they keep the last server values until the next list
     * arrives.
     */
    public static String topBgColor, bottomBgColor;

    /**
     * Module type, as a string, that the list should scroll to. setHomePickScroll clears it only
     * after a matching row was found and scrolled to.
     */
    public static String scrollTag = "";
    /**
     * Reset to empty at the start of every module-list request, then filled from that response.
     * Only assembleTkModule reads them: the "3" pair goes to the three-item tools row, the "1"
     * pair to the poster row.
     */
    private String tkbg1Color, tkbg1Pic, tkbg3Color, tkbg3Pic;

    private Activity activity;
    /**
     * Title alpha after setTitleAlpha's snapping, kept static so other classes can read the
     * current value.
     */
    public static float alpha = 0;
    private Context context;
    private RecHomePickAdapter adapter;

    /**
     * Both values are read fresh in checkAppUpdate. versionCode is the local build that
     * compareAppUpdate compares the server version against.
     */
    private int versionCode;
    private String appChannel;
    private AppUpdater.UpdateCallback updateCallback;

    /**
     * These codes are also the values stored per module in pendingLoads: 0 means finished and 1
     * means still loading. The sum of the map's values is therefore zero exactly when every
     * recorded module has finished.
     */
    private final int MSG_LOAD_COMPLETE = 0;
    private final int MSG_LOAD_START = 1;
    private final int MSG_ASSEMBLE_DONE = 200;
    /**
     * Set true when module requests start. Cleared only through setRefreshing, and only when the
     * view has a refresh layout.
     */
    public boolean isRefreshing = false;

    /**
     * pageNo is 1 for the first goods page, becomes 2 after it succeeds, and grows by one for each
     * non-empty extra page. lastVisiblePosition is refreshed by every scroll callback.
     */
    private int lastVisiblePosition, pageNo;
    /**
     * totalNum is the server's goods total as text; it is parsed with Integer.parseInt when an
     * extra page comes back empty. pageId is returned by the server and sent back with the next
     * page request. cacheKey is built per user in the constructor.
     */
    private String totalNum, pageId, cacheKey;
    /**
     * Replaced by each response's page list rather than grown; the adapter keeps the accumulated
     * goods through setGoods and addGoods.
     */
    private List<MGoodsData> goodsList;

    /**
     * firstLoad makes only the first adapter update jump the list back to the top.
     */
    private boolean scrollPending = false, firstLoad = true;

    /**
     * Height of row 0, captured whenever that row is the first visible one. It stays 0 until then.
     */
    private int itemHeight;
    /**
     * Kept so scrollRecycleView can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Holds every network subscription made here so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Module id (as text) mapped to MSG_LOAD_START or MSG_LOAD_COMPLETE. A repeated id overwrites
     * its own entry, so it counts once.
     */
    private HashMap<String, Integer> pendingLoads;
    private Handler messageHandler;
    /**
     * Module rows currently shown. Its size is the offset subtracted from adapter positions to
     * count goods rows.
     */
    private List<HomePickData> homePickDataList;
    private UpdateInfoDao updateInfoDao;
    /**
     * Modules in server order, minus proModelId 5. This order decides the display order of the
     * assembled rows.
     */
    private List<ResponseHomeModuleList.DataBean.ModelIdsBean> modelIds;
    /**
     * Assembled rows keyed by numeric module id. A new map is created for every module-list
     * request, so rows from an earlier load are not reused.
     */
    private Map<Integer, HomePickData> homeModuleMap;

    /**
     * Mirror of the first goods page, written to the local table so the next cold start can show
     * goods before the network answers.
     */
    private List<Today_Goods_News> todayNewsList;
    private TodayGoodsDao todayGoodsDao;

    private String todayUpdateCount;

    /**
     * Sets up empty collections and the load-tracking Handler before reading the activity from the
     * view. The view must already return a non-null activity here.
     */
    public HomePickPresenter(HomePickView homePickView) {
        this.pageNo = 1;
        this.pageId = "";
        this.todayNewsList = new ArrayList<>();
        this.cacheKey = "";
        this.itemHeight = 0;
        this.pendingLoads = new HashMap<>();
        this.homePickDataList = new ArrayList<>();
        this.modelIds = new ArrayList<>();
        this.homeModuleMap = new HashMap<>();

        this.goodsList = new ArrayList<>();

        // 记录各模块详情的加载状态，全部加载完成后刷新列表
        this.messageHandler = new Handler() {
            // Created with the no-argument constructor, so it runs on the looper of the thread
            // that builds the presenter. All pendingLoads changes therefore happen in one queue.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Marks one module as done, then sums every entry. Example: ids 11 and 12 are
                    // started, giving {11:1, 12:1}. 11 finishes, the sum is 1 and nothing happens.
                    // 12 finishes, the sum is 0 and MSG_ASSEMBLE_DONE is posted.
                    case MSG_LOAD_COMPLETE:
                        String k = (String) msg.obj;
                        pendingLoads.put(k, MSG_LOAD_COMPLETE);
                        int endCode = 0;
                        for (Map.Entry<String, Integer> startCodeEntry : pendingLoads.entrySet()) {
                            endCode += startCodeEntry.getValue();
                            LogUtil.info("HomePickFgNewPresenter---loadSharePic---loadHash-->Key: " + startCodeEntry.getKey() + " Value: " + startCodeEntry.getValue());
                        }
                        LogUtil.info("HomePickFgNewPresenter---endCode---loadHash-->" + endCode);
                        if (endCode == 0) {
                            messageHandler.sendEmptyMessage(MSG_ASSEMBLE_DONE);
                        }
                        break;
                    // A start is recorded before that module's request is subscribed, so its
                    // completion message is always queued after it.
                    case MSG_LOAD_START:
                        String k1 = (String) msg.obj;
                        pendingLoads.put(k1, MSG_LOAD_START);
                        break;
                    // Rebuilds the adapter rows from homeModuleMap on the Handler's thread.
                    case MSG_ASSEMBLE_DONE:
                        updateHomePickAdapter();
                        break;
                }
            }
        };
        // Local stores: one for the last update record, one for the mirrored first goods page.
        this.updateInfoDao = new UpdateInfoDaoImpl();
        this.todayGoodsDao = new TodayGoodsDaoImpl();
        this.homePickView = homePickView;
        this.activity = homePickView.getActivity();
        // The application context is used for resources, colour parsing and event tracking. The
        // activity itself is kept for dialogs, services and navigation.
        this.context = homePickView.getActivity().getApplicationContext();

        // Prefixing the cache key with the user id gives each logged-in user a separate module
        // cache.
        this.cacheKey = LoginUtil.getUserId() + "_home_modules_config";
    }

    /**
     * 添加发现好货标题
     *
     * @param homeModuleList
     * @return
     */
    private List<HomePickData> addFindGoodsTitle(List<HomePickData> homeModuleList) {
        // Appends a synthetic title row after the server modules, typed 9999999, with a serialized
        // MFindGoodsTitle carrying the current static bottomBgColor. The passed list itself is
        // changed and returned.
        MFindGoodsTitle findGoodsTitle = new MFindGoodsTitle();
        HomePickData homePickData = new HomePickData();
        homePickData.setModuleType(9999999);
        homePickData.setModuleTitle("");
        findGoodsTitle.setBottomColor(HomePickPresenter.bottomBgColor);
        findGoodsTitle.setTitle("发现好货");
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        homePickData.setModuleDataJsonStr(new Gson().toJson(findGoodsTitle));
        homeModuleList.add(homePickData);

        return homeModuleList;
    }

    /**
     * 显示远程升级弹窗
     *
     * @param updateDialogData
     */
    private void showUpdateDialog(final Update_Info_Bean updateDialogData) {
        // Replaces any stored update record with this one and saves its time as the last dialog
        // time. compareAppUpdate reads both on the next check.
        updateInfoDao.deleteAll();
        updateInfoDao.insert(updateDialogData);
        AppPrefs.setUpdateDialogTime(updateDialogData.getTime());

        // setCancelable(false) applies to every update dialog. Only the forced case below also
        // blocks outside touches and the Back key.
        CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(activity);
        dialogBuilder.setCancelable(false);
        String dialogTitle = "最新版本：" + updateDialogData.getLatest_version_name() + "\n" + updateDialogData.getUpdate_description();
        dialogBuilder.setMessage(new SpannableString(dialogTitle));

        // The button label depends on whether the APK for this update already exists locally.
        String dialogBtnConfirm = UpdateNetworkUtil.isApkDownloaded(updateDialogData) ? "无需流量，立即更新" : "下载更新";
        dialogBuilder.setPositiveButton(new SpannableString(dialogBtnConfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download state is checked again at click time. A download that finished
                // while the dialog was open is therefore installed rather than fetched again.
                if (UpdateNetworkUtil.isApkDownloaded(updateDialogData)) {
                    String apkPath = ApkPathUtil.getApkPath();
                    AppUpdater.install(activity, apkPath);
                } else {
                    // A visible (non-silent) download of the same file, URL, checksum and version
                    // described by the record.
                    ApkDownloadTask apkDownloadTask = new ApkDownloadTask();
                    apkDownloadTask.setFileName(updateDialogData.getApk_name() + ".apk");
                    apkDownloadTask.setFileUrl(updateDialogData.getApk_download());
                    apkDownloadTask.setMd5(updateDialogData.getMd5_file());
                    apkDownloadTask.setVersionCode(updateDialogData.getLatest_version_code());
                    apkDownloadTask.setSilent(false);
                    downloadApk(apkDownloadTask);
                }
            }
        });

        // Both branches just dismiss. They differ only in the boolean handed to CommonDialog's
        // builder for the negative button.
        if (updateDialogData.getIs_force() == 1) {
            dialogBuilder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialogBuilder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        CommonDialog dialog = dialogBuilder.create();
        // For forced updates an outside touch does nothing, and the key listener consumes the
        // first Back press (repeat count 0), so Back does not close the dialog.
        if (updateDialogData.getIs_force() == 1) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    /***
     * 比较本地版本和当前的最新版本
     * 确定应用升级弹窗显示策略
     * 直接下载应用升级数据
     */
    private void compareAppUpdate(Update_Info_Bean oldUpdateData, Update_Info_Bean updateData) {

        // Decision table, assuming server version 12 and local version 10. If the APK is
        // downloaded and the update is forced, the dialog shows. If it is downloaded but not
        // forced, the stored record decides. If it is not downloaded and forced, the dialog shows.
        // If it is not downloaded and not forced, a silent background download starts. If the
        // server version is 10 or lower, nothing happens.
        LogUtil.info("HomePickFgNewPresenter--onGetSuccessPro-getUpdateDialogTime--->" + AppPrefs.getUpdateDialogTime());

        if (updateData.getLatest_version_code() > versionCode) {

            // Only when the file is already on disk does a non-forced update get a dialog;
            // otherwise it is only downloaded.
            if (UpdateNetworkUtil.isApkDownloaded(updateData)) {

                if (updateData.getIs_force() == 1) {

                    showUpdateDialog(updateData);
                } else {

                    // No stored record means this update has never been shown, so the dialog
                    // appears.
                    if (oldUpdateData != null) {

                        /**
                         * 版本号不一致：弹出最新版本对应的文案
                         * 版本号一致：未勾选记住且超过弹窗间隔时再弹出
                         * */
                        if (oldUpdateData.getLatest_version_code() != updateData.getLatest_version_code()) {

                            showUpdateDialog(updateData);
                        } else {

                            // Same version as last time: the dialog shows again only if
                            // is_remember is 0 and CouponTimeStatus reports that the cycle has
                            // passed since the saved dialog time.
                            if (oldUpdateData.getIs_remember() == 0
                                    && CouponTimeStatus.isOverInterval(AppPrefs.getUpdateDialogTime(), updateData.getTime(), updateData.getCycle())) {

                                showUpdateDialog(updateData);
                            }
                        }
                    } else {

                        showUpdateDialog(updateData);
                    }
                }
            } else {

                if (updateData.getIs_force() == 1) {

                    showUpdateDialog(updateData);
                } else {

                    // A non-forced update without the file is fetched silently, with no dialog.
                    // The next check finds it downloaded and can offer the install dialog then.
                    ApkDownloadTask apkDownloadTask = new ApkDownloadTask();
                    apkDownloadTask.setFileName(updateData.getApk_name() + ".apk");
                    apkDownloadTask.setFileUrl(updateData.getApk_download());
                    apkDownloadTask.setMd5(updateData.getMd5_file());
                    apkDownloadTask.setVersionCode(updateData.getLatest_version_code());
                    apkDownloadTask.setSilent(true);

                    downloadApk(apkDownloadTask);
                }
            }
        }
    }

    /**
     * 请求模块详情数据
     *
     * @param modelIdsObject
     */
    private void requestModuleDetail(ResponseHomeModuleList.DataBean.ModelIdsBean modelIdsObject) {
        // Sets isRefreshing before the request; it is cleared later through setRefreshing.
        isRefreshing = true;
        String pid = modelIdsObject.getId() + "";

        // Registers the module as pending before the network call. This keeps the pending sum
        // above zero until this module reports back.
        Message msg_load_start = new Message();
        msg_load_start.what = MSG_LOAD_START;
        msg_load_start.obj = pid;
        messageHandler.sendMessage(msg_load_start);

        // The "r" route plus modelId select the detail; ParamsUtil.buildParams builds the final
        // parameter map from these and the activity.
        Map<String, String> paraItem = new HashMap<>();
        paraItem.put("r", "product/model-detail-by-model-id-new");
        paraItem.put("modelId", pid);

        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getModuleDetail(ParamsUtil.buildParams(paraItem, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribeWith(new DisposableObserver<Object>() {

                    // A non-success status still produces a row, with null data. The module then
                    // keeps its slot as an empty placeholder.
                    public void handleDetail(ResponseHomeModuleListDetail responseHomeModuleListDetail) {
                        if (responseHomeModuleListDetail.getStatus() == ApiCode.SUCCESS) {

                            JsonElement moduleDataJson = responseHomeModuleListDetail.getData();

                            assembleHomeModule(modelIdsObject, moduleDataJson);
                        } else {
                            assembleHomeModule(modelIdsObject, null);
                        }

                        // Completion is reported on success, on non-success and in onError alike,
                        // so every started module eventually counts as finished.
                        Message msgLoadComplete = new Message();
                        msgLoadComplete.what = MSG_LOAD_COMPLETE;
                        msgLoadComplete.obj = pid;
                        messageHandler.sendMessage(msgLoadComplete);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure builds the same placeholder row as a non-success
                        // status before reporting completion.
                        assembleHomeModule(modelIdsObject, null);

                        Message msg_load_complete = new Message();
                        msg_load_complete.what = MSG_LOAD_COMPLETE;
                        msg_load_complete.obj = pid;
                        messageHandler.sendMessage(msg_load_complete);
                    }

                    @Override
                    public void onNext(Object response) {
                        // The observer is typed Object, so each emission is cast to the detail
                        // response type here.
                        handleDetail((ResponseHomeModuleListDetail) response);
                    }
                }));
    }

    /**
     * 组装顶部banner模块
     *
     * @param proModels
     * @param topBannerModuleObject
     */
    private void assembleBannerModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleBanner
            topBannerModuleObject) {
        // The module id is the map key later looked up by updateHomePickAdapter; the type is the
        // server's proModelId.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MTopBannerData bannerData = new MTopBannerData();
        ModuleBanner.ConfigBean firstConfig;
        // With a null object or an empty config list, an empty MTopBannerData is still serialized,
        // so the row exists without banner items.
        if (topBannerModuleObject != null) {
            List<ModuleBanner.ConfigBean> topConfigList = topBannerModuleObject.getConfig();
            if (topConfigList != null && topConfigList.size() > 0) {
                // The first config sets the size for the whole banner. Items after it keep their
                // own images and links, but not their own size.
                firstConfig = topConfigList.get(0);
                if (firstConfig != null) {
                    bannerData.setWidth(firstConfig.getWidth());
                    bannerData.setHeight(firstConfig.getHeight());
                }
                List<MTopBannerData.BannerItem> bannerItemDataList = new ArrayList<>();
                for (ModuleBanner.ConfigBean configObject : topConfigList) {
                    MTopBannerData.BannerItem bannerItem = new MTopBannerData.BannerItem();
                    bannerItem.setBannerImgUrl(configObject.getPic());
                    // Each item's colour is parsed from its text value, with
                    // R.color.color_setting_logout passed to ColorUtil as the default resource.
                    bannerItem.setBannerColor(ColorUtil.parseColor(context, R.color.color_setting_logout, configObject.getBannerColor()));
                    bannerItem.setJumpBean(configObject.getJump());

                    bannerItemDataList.add(bannerItem);
                }
                bannerData.setBannerItemList(bannerItemDataList);

                /**
                 * 顶部是否有活动背景色
                 */
                bannerData.setHaveAct(applyBannerBackground());

                /**
                 * 设置顶部背景色
                 * */
                bannerData.setActColor(getActColor());
            }
        }

        // The row is built even when nothing was parsed, so the module keeps its position in the
        // final order.
        HomePickData bannerModule = new HomePickData();
        bannerModule.setModuleTitle("");
        bannerModule.setModuleId(moduleId + "");
        bannerModule.setModuleType(moduleType);
        bannerModule.setModuleBacImg(proModels.getBgImg());
        bannerModule.setModuleBacColor(proModels.getBgColor());
        bannerModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        bannerModule.setModuleDataJsonStr(new Gson().toJson(bannerData));

        // Storing under the numeric id overwrites any earlier row for the same module.
        homeModuleMap.put(moduleId, bannerModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleBannerModules--moduleId-->" + moduleId);
    }

    /**
     * 品牌特卖模块
     *
     * @param proModels
     * @param brandSaleModuleObject
     */
    private void assembleBrandSaleModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleBrandSale
            brandSaleModuleObject) {
        // Brand count comes straight from the response; each config maps its address to an icon
        // URL and its jump target, with a blank title.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MBrandSaleData brandSaleData = new MBrandSaleData();
        // A null object leaves brandSaleData empty; the row is still stored.
        if (brandSaleModuleObject != null) {
            brandSaleData.setBrandNum(brandSaleModuleObject.getBrandNum());
            List<ModuleBrandSale.ConfigBean> configList = brandSaleModuleObject.getConfig();
            if (configList != null && configList.size() > 0) {
                List<MBrandSaleData.BrandItem> brandItemList = new ArrayList<>();

                for (int i = 0; i < configList.size(); i++) {
                    ModuleBrandSale.ConfigBean brandSaleConfig = configList.get(i);
                    MBrandSaleData.BrandItem brandItem = new MBrandSaleData.BrandItem();
                    brandItem.setItemIconUrl(brandSaleConfig.getAddress());
                    brandItem.setItemTitle("");
                    brandItem.setJumpBean(brandSaleConfig.getJump());

                    brandItemList.add(brandItem);
                }

                brandSaleData.setBrandList(brandItemList);
            }
        }

        HomePickData brandSaleModule = new HomePickData();
        brandSaleModule.setModuleTitle("");
        brandSaleModule.setModuleId(moduleId + "");
        brandSaleModule.setModuleType(moduleType);
        brandSaleModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        brandSaleModule.setModuleBacColor(proModels.getBgColor());
        brandSaleModule.setModuleBacImg(proModels.getBgImg());
        brandSaleModule.setModuleDataJsonStr(new Gson().toJson(brandSaleData));

        homeModuleMap.put(moduleId, brandSaleModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleBrandSaleModules--moduleId-->" + moduleId);
    }

    /**
     * 活动展柜模块
     *
     * @param proModels
     * @param activityCabinetModuleObject
     */
    private void assembleCabinetActModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleCabinetAct
            activityCabinetModuleObject) {
        // The first config becomes the top cabinet; the rest become the list below it.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        ModuleCabinetAct.ConfigBean firstItem;
        ModuleCabinetAct.ConfigBean nextItem;
        MCabinetActBean modulesMcActCabinet = new MCabinetActBean();

        if (activityCabinetModuleObject != null) {
            List<ModuleCabinetAct.ConfigBean> configBeanList = activityCabinetModuleObject.getConfig();
            if (configBeanList != null && configBeanList.size() > 0) {
                // Example with four configs: top = config 0, list = configs 1, 2, 3. If config 0
                // is null there is no top item, but the loop still skips index 0.
                firstItem = configBeanList.get(0);
                if (firstItem != null) {
                    MCabinetActBean.CabinetAct cabinetActData = new MCabinetActBean.CabinetAct();
                    cabinetActData.setCabImgUrl(firstItem.getAddress());
                    cabinetActData.setCabTitle("");
                    cabinetActData.setJumpBean(firstItem.getJump());

                    modulesMcActCabinet.setCabinetActTop(cabinetActData);
                }

                // Any exception thrown here reaches the catch in assembleHomeModule, which
                // replaces the row with a placeholder.
                List<MCabinetActBean.CabinetAct> cabinetActList = new ArrayList<>();
                for (int i = 0; i < configBeanList.size(); i++) {
                    if (i != 0) {
                        nextItem = configBeanList.get(i);
                        MCabinetActBean.CabinetAct cabinetActItem = new MCabinetActBean.CabinetAct();
                        cabinetActItem.setCabImgUrl(nextItem.getAddress());
                        cabinetActItem.setCabTitle("");
                        cabinetActItem.setJumpBean(nextItem.getJump());

                        cabinetActList.add(cabinetActItem);
                    }
                }

                modulesMcActCabinet.setCabinetActList(cabinetActList);
            }
        }

        // Background image and colour come from the module-list entry, not from the detail
        // response.
        HomePickData actCabinetModule = new HomePickData();
        actCabinetModule.setModuleTitle("");
        actCabinetModule.setModuleId(moduleId + "");
        actCabinetModule.setModuleType(moduleType);
        actCabinetModule.setModuleBacColor(proModels.getBgColor());
        actCabinetModule.setModuleBacImg(proModels.getBgImg());
        actCabinetModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        actCabinetModule.setModuleDataJsonStr(new Gson().toJson(modulesMcActCabinet));

        homeModuleMap.put(moduleId, actCabinetModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleActCabinetModules--moduleId-->" + moduleId);
    }

    /**
     * 一栏多宫格样式
     *
     * @param proModels
     * @param cabinetColumnModuleObject
     */
    private void assembleCabinetColumnModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleCabinetColumn cabinetColumnModuleObject) {
        // Combines a countdown goods panel on the left with up to two fixed slots on the right.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MCabinetColumnData cabinetColumnData = new MCabinetColumnData();
        if (cabinetColumnModuleObject != null) {
            // The countdown panel is created whenever the object is non-null. Without count-time
            // data it simply has no reminder or end time.
            MCabinetColumnData.CabinetDdq ddqCabinet = new MCabinetColumnData.CabinetDdq();

            ModuleCabinetColumn.CountTimeBean countDownBean = cabinetColumnModuleObject.getCountTime();
            if (countDownBean != null) {
                ddqCabinet.setCountRemind(countDownBean.getField());
                ddqCabinet.setCountEndTime(countDownBean.getTime());
            }

            // The panel's tap target is fixed in code (jump type 4, value "DdqList") rather than
            // taken from the response.
            JumpBean localJumpBean = new JumpBean();
            localJumpBean.setJump_type(4);
            localJumpBean.setJump_value("DdqList");

            ddqCabinet.setJumpBean(localJumpBean);

            // Prices are kept as text, built by string concatenation of the numeric getters.
            List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> cabinetDdqGoodsList = new ArrayList<>();
            List<ModuleCabinetColumn.DdqGoodsListBean> ddqGoodsListBeanList = cabinetColumnModuleObject.getDdqGoodsList();
            if (ddqGoodsListBeanList != null && ddqGoodsListBeanList.size() > 0) {
                for (ModuleCabinetColumn.DdqGoodsListBean ddqGoodsListBean : ddqGoodsListBeanList) {
                    MCabinetColumnData.CabinetDdq.CabinetDdqGoods goodsItem = new MCabinetColumnData.CabinetDdq.CabinetDdqGoods();
                    goodsItem.setGoodsImgUrl(ddqGoodsListBean.getPic());
                    goodsItem.setPrice(ddqGoodsListBean.getPrice() + "");
                    goodsItem.setTop(ddqGoodsListBean.getTop());
                    goodsItem.setOriginalPrice(ddqGoodsListBean.getOrginPrice() + "");

                    cabinetDdqGoodsList.add(goodsItem);
                }
                if (cabinetDdqGoodsList != null && cabinetDdqGoodsList.size() > 0) {
                    // The goods are grouped by ListUtil.splitList with a size of 4 for the panel's
                    // pages; this is skipped when the list is empty.
                    ddqCabinet.setDdqGoodsBanner(ListUtil.splitList(cabinetDdqGoodsList, 4));
                }
            }

            cabinetColumnData.setCabinetDdq(ddqCabinet);

            List<ModuleCabinetColumn.ConfigBean> configBeanList = cabinetColumnModuleObject.getConfig();
            if (configBeanList != null && configBeanList.size() > 0) {
                // Config 0 fills the first right slot and config 1 the second. Any configs beyond
                // two are ignored.
                ModuleCabinetColumn.ConfigBean rightOne = configBeanList.get(0);
                if (rightOne != null) {
                    MCabinetColumnData.CabinetRight1 cabinetRight1 = new MCabinetColumnData.CabinetRight1();
                    cabinetRight1.setCabImage(rightOne.getAddress());
                    cabinetRight1.setCabTitle("");
                    cabinetRight1.setJumpBean(rightOne.getJump());

                    cabinetColumnData.setCabinetRight1(cabinetRight1);
                }

                if (configBeanList.size() > 1) {
                    ModuleCabinetColumn.ConfigBean rightTwo = configBeanList.get(1);
                    if (rightTwo != null) {
                        MCabinetColumnData.CabinetRight2 cabinetRight2 = new MCabinetColumnData.CabinetRight2();
                        cabinetRight2.setCabImage(rightTwo.getAddress());
                        cabinetRight2.setCabTitle("");
                        cabinetRight2.setJumpBean(rightTwo.getJump());

                        cabinetColumnData.setCabinetRight2(cabinetRight2);
                    }
                }
            }
        }

        // The row takes its background from the module entry, like the other assembled modules.
        HomePickData cabinetColumnModule = new HomePickData();
        cabinetColumnModule.setModuleTitle("");
        cabinetColumnModule.setModuleId(moduleId + "");
        cabinetColumnModule.setModuleType(moduleType);
        cabinetColumnModule.setModuleBacImg(proModels.getBgImg());
        cabinetColumnModule.setModuleBacColor(proModels.getBgColor());
        cabinetColumnModule.setModuleDataJsonStr(new Gson().toJson(cabinetColumnData));

        homeModuleMap.put(moduleId, cabinetColumnModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleColumnCabinetModules--moduleId-->" + moduleId);
    }

    /**
     * 优惠券直播间
     *
     * @param proModels
     * @param couponLiveModuleObject
     */
    private void assembleCouponLiveModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleCouponLive couponLiveModuleObject) {
        // Builds a paged list of coupon goods plus a header with a base coupon count and time.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MCouponLiveData couponLiveData = new MCouponLiveData();
        if (couponLiveModuleObject != null) {

            // couponGetRemind is stored as created, without any fields set in this method.
            MCouponLiveData.CouponRemind couponRemind = new MCouponLiveData.CouponRemind();
            MCouponLiveData.CouponGetRemind couponGetRemind = new MCouponLiveData.CouponGetRemind();
            List<List<MCouponLiveData.CouponLiveGoods>> couponLiveGoodsBannerList = new ArrayList<>();

            ModuleCouponLive.ConfigBean configBean = couponLiveModuleObject.getConfig();
            if (configBean != null) {
                ModuleCouponLive.ConfigBean.TotalQuanOverBean totalQuanOver = configBean.getTotal_quan_over();
                if (totalQuanOver != null) {
                    // If the time cannot be parsed, the base time stays 0 instead of failing the
                    // module.
                    couponRemind.setBaseCouponNum(totalQuanOver.getNow_num());

                    // Only this parse is wrapped in try; the per-goods parse further down is not.
                    String nowTimeString = totalQuanOver.getNow_time();
                    long checkTime = 0L;
                    try {
                        checkTime = TimeParser.parseTime(nowTimeString);
                    } catch (Exception e) {

                    }
                    couponRemind.setBaseTime(checkTime);
                }

                List<MCouponLiveData.CouponLiveGoods> couponLiveGoodsList = new ArrayList<>();

                List<ModuleCouponLive.ConfigBean.ListBean> listForFind = configBean.getList();
                if (listForFind != null && listForFind.size() > 0) {
                    for (ModuleCouponLive.ConfigBean.ListBean listBean : listForFind) {
                        MCouponLiveData.CouponLiveGoods liveGoods = new MCouponLiveData.CouponLiveGoods();
                        liveGoods.setGoodsId(listBean.getId() + "");
                        liveGoods.setGoodsImgUrl(listBean.getPic());
                        liveGoods.setGoodsTitle(listBean.getDtitle());
                        liveGoods.setPrice(listBean.getPrice() + "");
                        liveGoods.setCouponValue(listBean.getCouponPrice() + "");
                        liveGoods.setSaleNum(listBean.getSalesNum() + "");

                        // couponRate is the share of coupons still left. Example: 20 left and 80
                        // taken gives 20/100 = 0.2. When both counts are 0 the float division
                        // yields NaN, and any comparison with NaN is false.
                        int couponLeft = listBean.getCouponNum();
                        int couponGet = listBean.getCouponOver();
                        String couponEndTimeRemind = listBean.getCouponTime();
                        long timeStart = ServerTimeUtil.getServerTime();
                        // If this throws, the exception reaches assembleHomeModule's catch and the
                        // whole module becomes a placeholder.
                        long timeEnd = TimeParser.parseTime(couponEndTimeRemind);
                        long detaTime = timeEnd - timeStart;

                        // 是否将过期
                        float couponRate = (couponLeft * 1.0f) / (couponLeft + couponGet) * 1.0f;
                        boolean beOver = false;
                        // Flagged when 30% or fewer coupons remain, or when the time left is at
                        // most 12*60*60 = 43200 in the unit shared by ServerTimeUtil and
                        // TimeParser. Example: 60 left and 40 taken gives 0.6, so only the time
                        // test can flag it.
                        if (couponRate <= 0.3 || detaTime <= (12 * 60 * 60)) {
                            beOver = true;
                        } else {
                            beOver = false;
                        }
                        liveGoods.setIsBeOver(beOver ? 1 : 0);
                        liveGoods.setCouponGet(couponGet);

                        couponLiveGoodsList.add(liveGoods);
                    }

                    if (couponLiveGoodsList != null && couponLiveGoodsList.size() > 0) {
                        // The goods are grouped by ListUtil.splitList with a size of 3 for the
                        // banner pages. The list stays empty when there are no goods.
                        couponLiveGoodsBannerList = ListUtil.splitList(couponLiveGoodsList, 3);
                    }
                }
            }

            // These are set even when the config was null, so the payload always carries the
            // header objects.
            couponLiveData.setCouponRemind(couponRemind);
            couponLiveData.setCouponGetRemind(couponGetRemind);
            couponLiveData.setCouponLiveGoodsBannerList(couponLiveGoodsBannerList);
        }

        HomePickData couponLiveModule = new HomePickData();
        couponLiveModule.setModuleTitle("");
        couponLiveModule.setModuleId(moduleId + "");
        couponLiveModule.setModuleType(moduleType);
        couponLiveModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        couponLiveModule.setModuleBacImg(proModels.getBgImg());
        couponLiveModule.setModuleBacColor(proModels.getBgColor());
        couponLiveModule.setModuleDataJsonStr(new Gson().toJson(couponLiveData));

        homeModuleMap.put(moduleId, couponLiveModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleCouponLiveModules--moduleId-->" + moduleId);
    }

    /**
     * 功能入口模块
     *
     * @param proModels
     * @param guideCabinetModuleObject
     */
    private void assembleGuidanceModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleGuidance
            guideCabinetModuleObject) {
        // Rows of entry icons: num gives the icons per row, and each item carries an icon, a name
        // and a jump.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MGuidanceData guidanceData = new MGuidanceData();
        if (guideCabinetModuleObject != null) {
            ModuleGuidance.ConfigBean configBean = guideCabinetModuleObject.getConfig();
            if (configBean != null) {
                // A null config leaves guidanceData empty while the row is still stored.
                guidanceData.setRowQuantity(configBean.getNum());
                List<ModuleGuidance.ConfigBean.DataBean> itemList = configBean.getData();
                if (itemList != null && itemList.size() > 0) {
                    List<MGuidanceData.GuidanceItem> guidanceItems = new ArrayList<>();

                    for (int i = 0; i < itemList.size(); i++) {
                        ModuleGuidance.ConfigBean.DataBean guidanceCabinetItem = itemList.get(i);
                        MGuidanceData.GuidanceItem item = new MGuidanceData.GuidanceItem();
                        item.setItemIconUrl(guidanceCabinetItem.getAddress());
                        item.setItemTitle(guidanceCabinetItem.getName());
                        item.setJumpBean(guidanceCabinetItem.getJump());

                        guidanceItems.add(item);
                    }

                    guidanceData.setGuidanceItemList(guidanceItems);
                }
            }
        }

        HomePickData guidanceCabinetModule = new HomePickData();
        guidanceCabinetModule.setModuleTitle("");
        guidanceCabinetModule.setModuleId(moduleId + "");
        guidanceCabinetModule.setModuleBacColor(proModels.getBgColor());
        guidanceCabinetModule.setModuleBacImg(proModels.getBgImg());
        guidanceCabinetModule.setModuleType(moduleType);
        guidanceCabinetModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        guidanceCabinetModule.setModuleDataJsonStr(new Gson().toJson(guidanceData));

        homeModuleMap.put(moduleId, guidanceCabinetModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleGuidanceModules--moduleId-->" + moduleId);
    }

    /**
     * 实时资讯
     *
     * @param proModels
     * @param newsFlashModuleObject
     */
    private void assembleNewFlashModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleNewFlash newsFlashModuleObject) {
        // Scrolling news ticker: each item carries its tag, its text and its jump target.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MNewsFlashData newsFlashData = new MNewsFlashData();
        if (newsFlashModuleObject != null) {
            ModuleNewFlash.ConfigBean configObject = newsFlashModuleObject.getConfig();
            if (configObject != null) {
                newsFlashData.setFlipperTime(4);//轮播时间
                // With a null config the flipper time is not set either, since it is assigned only
                // inside this branch.
                List<ModuleNewFlash.ConfigBean.ListBean> itemList = configObject.getList();
                if (itemList != null && itemList.size() > 0) {
                    List<MNewsFlashData.NewsFlashItem> newsFlashItemList = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        ModuleNewFlash.ConfigBean.ListBean listBean = itemList.get(i);
                        MNewsFlashData.NewsFlashItem flashItem = new MNewsFlashData.NewsFlashItem();
                        flashItem.setItemTitleTag(listBean.getTag());
                        flashItem.setItemTitle(listBean.getName());
                        flashItem.setJumpBean(listBean.getJump());

                        newsFlashItemList.add(flashItem);
                    }

                    newsFlashData.setNewsFlashItemList(newsFlashItemList);
                }
            }
        }

        HomePickData newsFlashModule = new HomePickData();
        newsFlashModule.setModuleTitle("");
        newsFlashModule.setModuleId(moduleId + "");
        newsFlashModule.setModuleType(moduleType);
        newsFlashModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        newsFlashModule.setModuleBacImg(proModels.getBgImg());
        newsFlashModule.setModuleBacColor(proModels.getBgColor());
        newsFlashModule.setModuleDataJsonStr(new Gson().toJson(newsFlashData));

        homeModuleMap.put(moduleId, newsFlashModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleNewsFlashModules--moduleId-->" + moduleId);
    }

    /**
     * TK 工具 / 海报模块
     *
     * @param proModels
     * @param tkModuleObject
     */
    private void assembleTkModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleTkConfig tkModuleObject) {
        // The row type written here is not proModelId. It is -55 for the three-item tools layout
        // and -50 for the poster layout.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        // With a null object or an empty config list, nothing is put in the map.
        // updateHomePickAdapter then finds no row for this id and leaves the module out.
        if (tkModuleObject != null) {
            List<ModuleTkConfig.ConfigBean> tkChildItemList = tkModuleObject.getConfig();
            if (tkChildItemList != null && tkChildItemList.size() > 0) {
                // Exactly three configs give the tools layout. Any other non-zero count gives a
                // poster built from config 0 only; for example, two configs produce a poster from
                // the first one.
                if (tkChildItemList.size() == 3) {
                    List<MTkTools.TkTools> tkTools = new ArrayList<>();
                    for (ModuleTkConfig.ConfigBean configBean : tkChildItemList) {
                        MTkTools.TkTools tkTool = new MTkTools.TkTools();
                        tkTool.setCabImgUrl(configBean.getAddress());
                        tkTool.setCabTitle("");
                        tkTool.setJumpBean(configBean.getJump());

                        tkTools.add(tkTool);
                    }

                    MTkTools mTkTools = new MTkTools();
                    mTkTools.setTkTools(tkTools);

                    HomePickData tkModule = new HomePickData();
                    tkModule.setModuleTitle("");
                    tkModule.setModuleId(moduleId + "");
                    // Uses the "3" background pair saved from the module list.
                    tkModule.setModuleType(-55);
                    tkModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);

                    tkModule.setModuleBacImg(tkbg3Pic);
                    tkModule.setModuleBacColor(tkbg3Color);
                    tkModule.setModuleDataJsonStr(new Gson().toJson(mTkTools));

                    homeModuleMap.put(moduleId, tkModule);

                } else {
                    MTkPoster mTkPoster = new MTkPoster();
                    MTkPoster.TkPoster tkPoster = new MTkPoster.TkPoster();
                    tkPoster.setCabImgUrl(tkChildItemList.get(0).getAddress());
                    tkPoster.setCabTitle("");
                    tkPoster.setJumpBean(tkChildItemList.get(0).getJump());

                    mTkPoster.setTkPoster(tkPoster);

                    HomePickData tkModule = new HomePickData();
                    tkModule.setModuleTitle("");
                    tkModule.setModuleId(moduleId + "");
                    // Uses the "1" background pair saved from the module list.
                    tkModule.setModuleType(-50);
                    tkModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);

                    tkModule.setModuleBacImg(tkbg1Pic);
                    tkModule.setModuleBacColor(tkbg1Color);
                    tkModule.setModuleDataJsonStr(new Gson().toJson(mTkPoster));

                    homeModuleMap.put(moduleId, tkModule);
                }
            }
        }

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleActCabinetModules--moduleId-->" + moduleId);
    }


    /**
     * HTML 模块
     *
     * @param proModels
     * @param webModuleObject
     */
    private void assembleWebModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, ModuleWeb
            webModuleObject) {
        // The config string is passed through as web content, and only when it is non-empty.
        int moduleId = proModels.getId();
        int moduleType = proModels.getProModelId();

        MWebData webData = new MWebData();
        if (webModuleObject != null) {
            String webUrl = webModuleObject.getConfig();
            if (!TextUtils.isEmpty(webUrl)) {
                webData.setWebHtml(webUrl);
            }
        }

        HomePickData webModule = new HomePickData();
        webModule.setModuleTitle("");
        webModule.setModuleId(moduleId + "");
        webModule.setModuleType(moduleType);
        webModule.setModuleDataJsonStr(new Gson().toJson(webData));

        homeModuleMap.put(moduleId, webModule);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleWebModules--moduleId-->" + moduleId);
    }

    /**
     * 组装模块
     */
    private void assembleHomeModule(ResponseHomeModuleList.DataBean.ModelIdsBean proModels, JsonElement
            moduleDataJson) {
        // Entry point for every detail response. It parses the JSON into the bean for the module's
        // proModelId and calls the matching assemble method.
        int moduleId = proModels.getId();
        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule---moduleId->" + moduleId);
        int moduleType = proModels.getProModelId();

        // Null data (a failed request, a non-success status or a failed parse) takes the
        // placeholder branch at the end.
        if (moduleDataJson != null) {
            JsonObject moduleDataJsonObject = moduleDataJson.getAsJsonObject();

            // A type with no case here adds nothing to the map, so updateHomePickAdapter leaves
            // that module out.
            switch (moduleType) {
                case 1:
                    //顶部banner
                    try {
                        // Each try covers both parsing and assembly. Any exception in either one
                        // calls this method again with null and stores a placeholder instead.
                        ModuleBanner topBannerObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleBanner.class);
                        assembleBannerModule(proModels, topBannerObject);
                    } catch (Exception e) {
                        // The recursion ends after one step because the null branch does not
                        // recurse.
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 21:
                    //品牌特卖
                    try {
                        ModuleBrandSale brandSaleModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleBrandSale.class);
                        assembleBrandSaleModule(proModels, brandSaleModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 2:
                    //功能入口
                    try {
                        ModuleGuidance guidanceCabinetModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleGuidance.class);
                        assembleGuidanceModule(proModels, guidanceCabinetModuleObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 13:
                    //实时资讯
                    try {
                        ModuleNewFlash newsFlashModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleNewFlash.class);
                        assembleNewFlashModule(proModels, newsFlashModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 19:
                    //活动展柜
                    try {
                        ModuleCabinetAct activityCabinetModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleCabinetAct.class);
                        assembleCabinetActModule(proModels, activityCabinetModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 20:
                    //一栏多宫格
                    try {
                        ModuleCabinetColumn cabinetColumnModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleCabinetColumn.class);
                        assembleCabinetColumnModule(proModels, cabinetColumnModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;
                case 16:
                    //优惠券直播
                    try {
                        ModuleCouponLive couponLiveModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleCouponLive.class);
                        assembleCouponLiveModule(proModels, couponLiveModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;

                case 18:
                    //HTML
                    try {
                        ModuleWeb webModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleWeb.class);
                        assembleWebModule(proModels, webModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;

                case -5:
                    //TK 工具
                    try {
                        ModuleTkConfig tkModuleObject = new Gson()
                                .fromJson(moduleDataJsonObject, ModuleTkConfig.class);
                        assembleTkModule(proModels, tkModuleObject);
                    } catch (Exception e) {
                        assembleHomeModule(proModels, null);
                    }
                    break;
            }
        } else {
            LogUtil.info("HomePickFgNewPresenter--assembleHomeModule---moduleId---null>" + moduleId);

            // A placeholder keeps the module's id and type but has no payload or background, so
            // its position is still filled in the final list.
            HomePickData homePickData = new HomePickData();
            homePickData.setModuleTitle("");
            homePickData.setModuleId(moduleId + "");
            homePickData.setModuleType(moduleType);
            homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);

            homeModuleMap.put(moduleId, homePickData);
        }
    }

    /**
     * 推送APP下载服务到后台运行
     *
     * @param apkDownloadTask
     */
    private void downloadApk(ApkDownloadTask apkDownloadTask) {
        // Runs DownloadApkService with the task as a Serializable extra under the key
        // "download_task_bean".
        LogUtil.info("HomePickFgNewPresenter--downloadApk--getFileUrl-->" + apkDownloadTask.getFileUrl());

        // With no network, nothing is started and no message is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            Intent downloadIntent = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("download_task_bean", apkDownloadTask);
            downloadIntent.putExtras(bundle);
            activity.startService(downloadIntent);
        }
    }

    /**
     * The flag is updated only when the refresh layout exists, so isRefreshing can stay true if
     * the view has none.
     */
    private void setRefreshing(boolean refreshing) {
        if (homePickView.getRefreshLayout() != null) {
            homePickView.getRefreshLayout().setRefreshing(refreshing);
            isRefreshing = refreshing;
        }
    }

    /**
     * 是否允许下拉刷新
     *
     * @param canPullRefresh
     */
    private void setPullRefreshEnabled(boolean canPullRefresh) {
        // Called from the scroll listener to allow pull-to-refresh only while the header area is
        // in view.
        if (homePickView.getRefreshLayout() != null) {
            homePickView.getRefreshLayout().setRefreshEnabled(canPullRefresh);
        }
    }

    /**
     * 保存全网搜索开关
     *
     * @param open
     */
    private void saveWholeNetSearch(int open) {
        // Stores the server's whole-net search switch from the init config.
        AppPrefs.saveWholeNetSearch(open);
    }

    /**
     * 保存旧版本更新开关
     *
     * @param open
     */
    private void saveOpenAncientUpdate(int open) {
        // Stores the server's old-version update switch from the init config.
        AppPrefs.saveOpenAncientUpdate(open);
    }

    /**
     * dy is not read. The value comes from the estimated scroll distance instead.
     */
    private void updateTitleAlpha(int dy) {
        // The distance is clamped to 0..40dp and divided by 40dp. Example at 3x density (40dp =
        // 120px): 60px gives 0.5, 150px gives 1, and a negative estimate gives 0.
        float alphaTitle = (float) Math.min(Math.max(getScrollYDistance(), 0), DensityUtil.dp2px(40.0)) / (float) DensityUtil.dp2px(40.0);
        LogUtil.info("HomePickFgNewPresenter--alphaTitle->" + alphaTitle);
        setTitleAlpha(alphaTitle);
        /**
         * 滚动距离 0到40dp 对应透明度 0到1
         * */
        if (alphaTitle < 0.05) {
            setTitleAlpha(0);
        }
        if (alphaTitle > 1) {
            setTitleAlpha(1);
        }
    }

    /**
     * Runs once all detail requests have reported back. It stops the spinner, builds the ordered
     * rows, saves them to the cache and pushes them to the adapter.
     */
    private void updateHomePickAdapter() {
        setRefreshing(false);

        List<HomePickData> homePickDataListNew = new ArrayList<>();
        LogUtil.info("HomePickFgNewPresenter---moduleIdListServer--size->" + modelIds.size());
        LogUtil.info("HomePickFgNewPresenter---homeModuleMap--size->" + homeModuleMap.size());
        // Walks modelIds so rows follow the server's order, not the order in which responses
        // arrived.
        for (int i = 0; i < modelIds.size(); i++) {
            ResponseHomeModuleList.DataBean.ModelIdsBean moduleIdObject = modelIds.get(i);
            String moduleId = moduleIdObject.getId() + "";

            HomePickData homePickData;
            LogUtil.info("HomePickFgNewPresenter---homePickData--moduleId->" + moduleId);
            // A module with no stored row makes get return null. The getModuleId call then throws,
            // the catch logs it, and that module is skipped.
            try {
                homePickData = homeModuleMap.get(moduleIdObject.getId());
                LogUtil.info("HomePickFgNewPresenter---homePickData--getModuleId->" + homePickData.getModuleId());
                homePickDataListNew.add(homePickData);
            } catch (Exception e) {
                LogUtil.info("HomePickFgNewPresenter---homePickData--Exception->" + e.toString());
            }
        }

        // The title row is appended after all server modules and before the reordering step.
        homePickDataList = homePickDataListNew;
        homePickDataList = addFindGoodsTitle(homePickDataList);


        /**
         * 将类型13的模块移到类型2的模块之后 - start
         * */
        HomePickData moduleNewsFlash = new HomePickData();

        // The sentinels -1 and -2 mean not found. If a type appears more than once, its last index
        // wins.
        int positionPick = -1;
        int positionNewsFlash = -2;
        for (int i = 0; i < homePickDataList.size(); i++) {
            HomePickData itemHome = homePickDataList.get(i);
            int moduleType = itemHome.getModuleType();
            if (moduleType == 2) {
                positionPick = i;
            }
            if (moduleType == 13) {
                positionNewsFlash = i;
                moduleNewsFlash = itemHome;
            }
        }

        List<HomePickData> pickListNew = new ArrayList<>();
        // The list is rebuilt only when both a type 2 and a type 13 row exist; otherwise the order
        // is kept as is.
        if (positionPick == -1) {
            pickListNew = homePickDataList;
        } else if (positionNewsFlash == -2) {
            pickListNew = homePickDataList;
        } else {

            // Every type 13 row is removed, but only the last one found is put back.
            for (int i = 0; i < homePickDataList.size(); i++) {
                HomePickData itemHome = homePickDataList.get(i);
                int moduleType = itemHome.getModuleType();
                if (moduleType != 13) {
                    pickListNew.add(itemHome);
                }
            }

            // Example 1: types [1,2,13,21,title] give pick=1 and news=2. Removing 13 leaves
            // [1,2,21,title], and inserting at pick+1=2 restores the order. Example 2: types
            // [13,1,2,…] give pick=2 and news=0. After removal, the type 2 row sits at index 1, so
            // inserting at 2 lands right after it.
            pickListNew.add(positionNewsFlash < positionPick ? positionPick : positionPick + 1, moduleNewsFlash);
        }

        homePickDataList = pickListNew;
        /**
         * 将类型13的模块移到类型2的模块之后 - end
         * */

        Gson gson = new Gson();

        // Cache copies keep the id, type, title and payload, are marked LOAD_TYPE_CACHE, and leave
        // out the background image and colour.
        List<HomePickData> cacheList = new ArrayList<>();
        for (HomePickData itemHome : homePickDataList) {
            HomePickData itemHomeCache = new HomePickData();
            itemHomeCache.setModuleId(itemHome.getModuleId());
            itemHomeCache.setModuleType(itemHome.getModuleType());
            itemHomeCache.setLoadType(HomePickData.LOAD_TYPE_CACHE);
            itemHomeCache.setModuleTitle(itemHome.getModuleTitle());
            itemHomeCache.setModuleDataJsonStr(itemHome.getModuleDataJsonStr());

            cacheList.add(itemHomeCache);
        }


        LogUtil.info("HomePickFgNewPresenter---updateHomePickAdapter--size->" + homePickDataList.size());

        // The cache holds the reordered list, so loadCacheHomeData reorders an already ordered
        // list.
        String cacheHomeStr = gson.toJson(cacheList);
        CacheUtil.saveCache(cacheHomeStr, cacheKey, false);

        if (adapter != null) {
            LogUtil.info("HomePickFgNewPresenter---updateHomePickAdapter--size->" + homePickDataList.size());

            adapter.setOnStateChangeListener(new RecHomePickAdapter.OnStateChangeListener() {

            });
            // The two positions passed here are the indexes measured before type 13 was moved.
            adapter.setModules(homePickDataList, positionPick, positionNewsFlash);
            // Only the first update after creation stops any fling and jumps to the top. Later
            // refreshes keep the user's position.
            if (firstLoad && homePickView.getRecyclerView() != null) {
                homePickView.getRecyclerView().stopScroll();
                homePickView.getRecyclerView().scrollToPosition(0);
                firstLoad = false;
            }
            // Applies any scroll target set before these rows existed.
            setHomePickScroll(scrollTag);
        }
    }

    /**
     * Reads the local version and channel, then asks AppUpdater for the latest release. The
     * request code 60002 is passed along with the callback.
     */
    private void checkAppUpdate() {
        versionCode = LoginUtil.getVersionCode();
        appChannel = LoginUtil.getChannel();

        updateCallback = new AppUpdater.UpdateCallback() {
            @Override
            public void onFailure() {
                // Sets the state to 60004, the value loadHomeData checks before running this check
                // again.
                markUpdateSkipped();
            }

            @Override
            public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                // Marks the check as done, both in prefs and in ApkUpdateConstants.
                AppPrefs.setUpdateState(1);
                ApkUpdateConstants.updateCheckState = 60005;

                Update_Info_Bean updateData = responseAppUpdate.getData();
                // The first stored record, if there is one, is the update last shown. A null
                // record means compareAppUpdate treats this as the first showing.
                List<Update_Info_Bean> updateDialogDataList = updateInfoDao.query("id=id", "id");

                Update_Info_Bean oldUpdateData = null;
                if (updateDialogDataList.size() > 0) {
                    oldUpdateData = updateDialogDataList.get(0);
                }
                compareAppUpdate(oldUpdateData, updateData);
            }
        };
        // The callback runs when AppUpdater delivers the result; no result is used from this call.
        AppUpdater.checkUpdate(activity, versionCode, appChannel, updateCallback, 60002);
    }

    private void markUpdateSkipped() {
        ApkUpdateConstants.updateCheckState = 60004;
    }

    /**
     * Fetches app-wide switches on every loadHomeData and stores them in prefs and ConfigDao.
     */
    private void requestAppConfig() {
        Map<String, String> paraItem = new HashMap<>();
        paraItem.put("r", "home/index-init");
        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getAppInitConfig(ParamsUtil.buildParams(paraItem, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribe(new Consumer<ResponseCommonData>() {
                    @Override
                    public void accept(ResponseCommonData responseAppConfigObject) {
                        // A null body and a non-success status both end in onLoadFailed, which
                        // only stops the spinner.
                        if (responseAppConfigObject != null) {
                            if (responseAppConfigObject.getStatus() == ApiCode.SUCCESS) {
                                saveWholeNetSearch(responseAppConfigObject.getData().getWhole_net_search());
                                saveOpenAncientUpdate(responseAppConfigObject.getData().getOpen_ancient_update());
                                // The whole config object is saved after the two switches are
                                // stored on their own.
                                new ConfigDao().save(responseAppConfigObject.getData());
                            } else {
                                onLoadFailed();
                            }
                        } else {
                            onLoadFailed();
                        }
                    }

                }, new Consumer<Throwable>() {
                    // RxJava also routes exceptions thrown by the success consumer here, so a
                    // failure while saving ends the same way as a network error.
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("HomePickFgNewPresenter--getAppConfigData--call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        onLoadFailed();
                    }
                }));
    }

    /**
     * Used by the retry footer. Without an adapter it first shows the cached rows; with one it
     * jumps to the top before reloading.
     */
    private void reloadHomeData() {
        if (adapter == null) {
            loadCacheHomeData();
            requestAllData();
        } else {
            homePickView.getRecyclerView().scrollToPosition(0);

            requestAllData();
        }
    }

    /**
     * Fallback when there is no usable cache: an adapter with empty rows and goods. -1 and -2 are
     * the same "not found" sentinels that the reordering uses.
     */
    private void initAdapter() {
        homePickDataList = new ArrayList<>();
        goodsList = new ArrayList<>();

        // The presenter passes itself to the adapter.
        adapter = new RecHomePickAdapter(homePickView.getActivity(), this, homePickDataList, -1, -2, goodsList);
        // The scroll listener is registered before the adapter is set on the RecyclerView.
        scrollRecycleView();

        adapter.setOnStateChangeListener(new RecHomePickAdapter.OnStateChangeListener() {

        });
        adapter.setOnItemClickListener(new RecHomePickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Goods rows follow the module rows, so the adapter maps the list position to a
                // goods item.
                MGoodsData mGoodsData = adapter.getGoods(position);
                long itemId = mGoodsData.getId();

                // id -100 marks an item that is only a link; it opens its JumpBean instead of a
                // goods detail page.
                if (itemId == -100L) {
                    JumpBean jumpBean;
                    jumpBean = mGoodsData.getJump();
                    JumpUtil.jump(jumpBean, "", activity);
                } else {
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId(itemId + "");
                    intentGoodsDetailBean.setImage(mGoodsData.getPic());
                    intentGoodsDetailBean.setFromType(20011);
                    intentGoodsDetailBean.setGoodsName(mGoodsData.getTitle());
                    intentGoodsDetailBean.setCoupon_value(mGoodsData.getQuanJine() + "");
                    intentGoodsDetailBean.setSell_num(mGoodsData.getXiaoliang() + "");

                    // One-based place among the goods. Example: 5 module rows and a tap at
                    // position 5 gives 5 - 5 + 1 = 1.
                    int locationNum = position - homePickDataList.size() + 1;
                    List<String> linkNode = new ArrayList<>();
                    linkNode.add("home_goods_list");
                    linkNode.add(locationNum + "");

                    intentGoodsDetailBean.setIntentFromStr(IntentFromUtil.buildFromStr(linkNode));

                    GoodsDetailLauncher.launch(activity, intentGoodsDetailBean);
                }
            }
        });

        // Unlike the listener set in loadCacheHomeData, this path sends no click statistics and
        // sets no retry listener.
        homePickView.getRecyclerView().setAdapter(adapter);
    }

    /**
     * Starts a full module reload: the list first, then one detail request per module.
     */
    private void requestHomeModules() {
        // Clearing the tk backgrounds means a response without them leaves the tk rows with empty
        // backgrounds.
        tkbg1Color = "";
        tkbg1Pic = "";

        tkbg3Color = "";
        tkbg3Pic = "";

        isRefreshing = true;
        // New containers for this load, so modules from the previous load cannot reach the next
        // adapter update.
        homeModuleMap = new HashMap<>();
        modelIds = new ArrayList<>();

        Map<String, String> paraList = new HashMap<>();
        paraList.put("r", "product/list-model-new");

        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getModuleList(ParamsUtil.buildParams(paraList, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribeWith(new DisposableObserver<Object>() {

                    public void handleList(ResponseHomeModuleList responseHomeModuleList) {
                        // A non-success status or missing data stops here. No detail request is
                        // made, so no assemble message follows and the current rows stay on
                        // screen.
                        if (responseHomeModuleList.getStatus() == ApiCode.SUCCESS) {
                            ResponseHomeModuleList.DataBean homeModulesData = responseHomeModuleList.getData();
                            if (homeModulesData != null) {
                                // Saved to the static fields before any detail is requested,
                                // because the banner and title rows read them during assembly.
                                topBgColor = homeModulesData.getTopBgColor();
                                bottomBgColor = homeModulesData.getBottomBgColor();

                                tkbg1Color = homeModulesData.getTkbg1Color();
                                tkbg1Pic = homeModulesData.getTkbg1Pic();

                                tkbg3Color = homeModulesData.getTkbg3Color();
                                tkbg3Pic = homeModulesData.getTkbg3Pic();

                                //设置顶部背景色
                                applyBannerBackground();

                                // Applies bottomBgColor to the header view right away, without
                                // waiting for the module details.
                                setBackgroundColorFromConfig();

                                // If the list is empty, no completion message is ever sent, and
                                // the rows shown before (for example from the cache) remain.
                                List<ResponseHomeModuleList.DataBean.ModelIdsBean> proModels = homeModulesData.getModelIds();
                                for (ResponseHomeModuleList.DataBean.ModelIdsBean modelIds : proModels) {
                                    // Modules of type 5 are neither listed nor requested. Every
                                    // other module is added to modelIds in order, then fetched.
                                    if (modelIds.getProModelId() != 5) {
                                        HomePickPresenter.this.modelIds.add(modelIds);
                                        requestModuleDetail(modelIds);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A list failure is only logged. It does not call onLoadFailed, so the spinner
                    // is not stopped from here.
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.info("HomePickNewFragment--getHomeModulesListFromServer--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleList((ResponseHomeModuleList) response);
                    }
                }));
    }

    /**
     * Loads goods page 1 and makes it the adapter's goods. It also rewrites the local mirror that
     * the next cache load shows.
     */
    private void requestGoodsList() {
        // The page number is reset so a refresh always starts from the first page, whatever was
        // loaded before.
        pageNo = 1;

        Map<String, String> paraItem = new HashMap<>();
        paraItem.put("r", "product/lingquan-live");
        paraItem.put("pageNo", pageNo + "");
        paraItem.put("pageSize", "20");

        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getGoodsList(ParamsUtil.buildParams(paraItem, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribeWith(new DisposableObserver<Object>() {

                    public void handleGoodsList(ResponseHomePickGoodsList mainGoodsBeanModule) {
                        if (mainGoodsBeanModule.getStatus() == ApiCode.SUCCESS) {
                            setRefreshing(false);

                            // The page list replaces the adapter's goods through setGoods; extra
                            // pages are added with addGoods instead.
                            goodsList = mainGoodsBeanModule.getData().getList();
                            totalNum = mainGoodsBeanModule.getData().getTotalNum() + "";

                            // The next request asks for page 2 with the pageId the server just
                            // returned.
                            pageNo = 2;
                            pageId = mainGoodsBeanModule.getData().getPageId();

                            adapter.setGoods(goodsList);
                            // Registers the scroll listener again; the old one is removed first,
                            // so only one stays active.
                            scrollRecycleView();

                            // The today count is asked for at most once per interval of 1 after
                            // the saved time. That time is written only when the count request
                            // succeeds.
                            if (CouponTimeStatus.isOverInterval(AppPrefs.getTodayUpdateTime(), ServerTimeUtil.getServerTime(), 1)) {
                                requestTodayUpdate();
                            }

                            // The table is cleared and filled with exactly this page, so the
                            // mirror never holds later pages.
                            todayGoodsDao.deleteAll();
                            todayNewsList = new ArrayList<>();

                            // Field mapping: id becomes g_id, dtitle becomes title.
                            // loadCacheHomeData reads them back with the same mapping in reverse.
                            for (MGoodsData goodsBeanItem : goodsList) {
                                Today_Goods_News todayNews = new Today_Goods_News();

                                todayNews.setImage(goodsBeanItem.getPic());
                                todayNews.setCoupon_value(goodsBeanItem.getQuanJine() + "");
                                todayNews.setGoods_id(goodsBeanItem.getGoodsId());
                                todayNews.setG_id(goodsBeanItem.getId() + "");
                                todayNews.setOriginal_price(goodsBeanItem.getYuanjia() + "");
                                todayNews.setSell_num(goodsBeanItem.getXiaoliang() + "");
                                todayNews.setTitle(goodsBeanItem.getDtitle());

                                todayNewsList.add(todayNews);
                            }

                            todayGoodsDao.insertAll(todayNewsList);
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors stop the spinner and leave the existing goods and the local mirror
                    // unchanged.
                    @Override
                    public void onError(Throwable throwable) {
                        onLoadFailed();

                        LogUtil.info("HomePickFgNewPresenter---getGoodsListDataFromServer--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        setRefreshing(false);
                    }

                    @Override
                    public void onNext(Object response) {
                        handleGoodsList((ResponseHomePickGoodsList) response);
                    }
                }));
    }

    /**
     * Requests the next page using the pageNo and pageId left by the previous success.
     */
    private void loadMoreGoods() {
        Map<String, String> paraItem = new HashMap<>();
        paraItem.put("r", "product/lingquan-live");
        paraItem.put("pageNo", pageNo + "");
        paraItem.put("pageSize", "20");
        paraItem.put("pageId", pageId);

        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getGoodsList(ParamsUtil.buildParams(paraItem, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribeWith(new DisposableObserver<Object>() {

                    public void handleMoreGoods(ResponseHomePickGoodsList mainGoodsBeanModule) {
                        // Only a success changes the page state; a non-success status just stops
                        // the spinner.
                        if (mainGoodsBeanModule.getStatus() == ApiCode.SUCCESS) {
                            setRefreshing(false);
                            totalNum = mainGoodsBeanModule.getData().getTotalNum() + "";

                            goodsList = mainGoodsBeanModule.getData().getList();
                            // A non-empty page is appended, and footer state 3 lets the next
                            // scroll to the bottom load again.
                            if (goodsList.size() > 0) {
                                adapter.addGoods(goodsList);

                                pageNo++;
                                pageId = mainGoodsBeanModule.getData().getPageId();
                                adapter.setFooterState(3);
                            } else {
                                // An empty page: the footer depends on whether the last visible
                                // position is below the server total.
                                int[] lastItemArray = new int[2];

                                int[] lastItemArraySub = homePickView.getLayoutManager().findLastVisibleItemPositions(lastItemArray);
                                lastVisiblePosition = Math.max(lastItemArraySub[0], lastItemArraySub[1]);
                                lastItemArray = null;
                                lastItemArraySub = null;

                                // Example: total "40" and last visible 35 give footer 11; last
                                // visible 40 or more gives footer 2. State 2 blocks further
                                // automatic loading in the scroll listener.
                                if (lastVisiblePosition < Integer.parseInt(totalNum)) {
                                    adapter.setFooterState(11);
                                } else {
                                    adapter.setFooterState(2);
                                }
                            }
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // After a failure, footer state 4 is neither 0 nor 2, so the next idle scroll
                    // at the bottom tries this page again.
                    @Override
                    public void onError(Throwable throwable) {

                        LogUtil.info("HomePickFgNewPresenter--loadMoreGoodsListData--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        onLoadFailed();

                        adapter.setFooterState(4);
                    }

                    @Override
                    public void onNext(Object response) {
                        handleMoreGoods((ResponseHomePickGoodsList) response);
                    }
                }));
    }

    /**
     * 获取滚动的距离
     *
     * @return
     */
    private int getScrollYDistance() {
        // Estimates the vertical scroll as (first visible position × height of row 0) minus that
        // row's top. It assumes every row is as tall as row 0.
        int position;
        int firstVisiblePosition[] = new int[2];

        // The two-slot array assumes a staggered layout with two spans; the smaller of the two
        // first positions is taken.
        int firstVisiblePositionSub[] = homePickView.getLayoutManager().findFirstVisibleItemPositions(firstVisiblePosition);
        position = Math.min(firstVisiblePositionSub[0], firstVisiblePositionSub[1]);
        firstVisiblePosition = null;
        firstVisiblePositionSub = null;

        // Example: position 0 with top -30 gives 30. Position 3 with itemHeight 500 and top -100
        // gives 1500 + 100 = 1600.
        View firstVisibleChildView = homePickView.getLayoutManager().findViewByPosition(position);
        // itemHeight is refreshed only while row 0 is visible. Before that it is 0, and the result
        // is just -top.
        if (position == 0) {
            itemHeight = firstVisibleChildView.getHeight();
        }
        LogUtil.info("GoodsDetailNewAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        int itemBottom = firstVisibleChildView.getTop();
        int y = (position) * itemHeight - itemBottom;
        return y;
    }

    /**
     * 请求今日更新数量
     */
    private void requestTodayUpdate() {
        // Asks for the count of goods updated today, shows it as a toast, and saves the server
        // time used by the interval check in requestGoodsList.
        Map<String, String> paraItem = new HashMap<>();
        paraItem.put("r", "home/today-new");

        disposables.add(ApiClient.create("http://mapi.guide.example/")
                .getTodayUpdate(ParamsUtil.buildParams(paraItem, activity))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .subscribe(new Consumer<ResponseTodayTotalUpdateData>() {

                    @Override
                    public void accept(ResponseTodayTotalUpdateData responseTodayTotalUpdateData) {
                        if (responseTodayTotalUpdateData != null) {
                            if (responseTodayTotalUpdateData.getData() != null) {
                                // A missing data object skips both the toast and the saved time,
                                // so the next first-page load asks again.
                                todayUpdateCount = responseTodayTotalUpdateData.getData().getTotal() + "";
                                ToastUtil.show(todayUpdateCount);
                                AppPrefs.saveTodayUpdateTime(responseTodayTotalUpdateData.getServer_time());
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    // Errors are only logged, and the saved time stays unchanged.
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("HomePickFgNewPresenter--getTotalUpdateData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                }));

    }

    /**
     * The header takes bottomBgColor, with R.color.color_norm_bac passed to ColorUtil as the
     * default resource.
     */
    private void setBackgroundColorFromConfig() {
        homePickView.getHeaderView().setBackgroundColor(ColorUtil.parseColor(
                context, R.color.color_norm_bac, bottomBgColor));
    }

    /**
     * 首页顶部背景图 背景色
     *
     * @return
     */
    private boolean applyBannerBackground() {

        // Paints six static views in IndexHomeNewFragment with topBgColor, or with the default
        // resource colour when it is empty or cannot be parsed. Those views must exist before this
        // is called.
        boolean haveAct = false;

        int localColor = context.getResources().getColor(R.color.color_setting_logout);
        // Color.parseColor throws on text it cannot read. The catch keeps the default colour and
        // leaves haveAct false.
        if (!TextUtils.isEmpty(topBgColor)) {
            try {
                localColor = Color.parseColor(topBgColor);
                haveAct = true;
            } catch (Throwable th) {
                th.printStackTrace();
            }

        }

        IndexHomeNewFragment.allBacNor.setBackgroundColor(localColor);
        IndexHomeNewFragment.allBacNor1.setBackgroundColor(localColor);
        IndexHomeNewFragment.allBacNor2.setBackgroundColor(localColor);

        IndexHomeNewFragment.pickFixationBase2.setBackgroundColor(localColor);
        IndexHomeNewFragment.pickFixationBase3.setBackgroundColor(localColor);
        IndexHomeNewFragment.pickFixationBase4.setBackgroundColor(localColor);

        LogUtil.info("HomePickFgNewPresenter--haveAct->" + haveAct);

        return haveAct;
    }

    /**
     * Same source colour as the top background, resolved through ColorUtil with the same default
     * resource.
     */
    private int getActColor() {
        int localColor = ColorUtil.parseColor(context, R.color.color_setting_logout, topBgColor);
        return localColor;
    }

    /**
     * Failure handling here only ends the refresh spinner; no message is shown.
     */
    public void onLoadFailed() {
        setRefreshing(false);
    }

    /**
     * 设置标题栏透明度，大于0.6视为1，小于0.35视为0
     *
     * @param alpha
     */
    public void setTitleAlpha(float alpha) {
        // Snaps the input: above 0.6 becomes 1, below 0.35 becomes 0, and values in between stay.
        // Examples: 0.7 gives 1, 0.5 gives 0.5, 0.2 gives 0.
        HomePickPresenter.alpha = alpha;
        if (alpha > 0.6) {
            HomePickPresenter.alpha = 1;
        }
        if (alpha < 0.35) {
            HomePickPresenter.alpha = 0;
        }

        // Each view group is wrapped separately, so a missing title or bottom view does not stop
        // the fixed banner title from updating.
        try {
            homePickView.getTitleView().setAlpha(HomePickPresenter.alpha);
            homePickView.getBottomView().setAlpha(HomePickPresenter.alpha);
        } catch (Exception e) {

        }

        // fixTitleView is a static field on the banner view holder and can be absent until that
        // holder is created.
        try {
            HomeModuleBannerFixVH.fixTitleView.setAlpha(HomePickPresenter.alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Passes the scroll state on to ListScrollUtil along with the floating count and back-to-top
     * views.
     */
    public void syncScrollPosition(int scrolledState) {
        ListScrollUtil.syncScrollState(scrolledState, homePickView.getFloatBtnNum(), homePickView.getFloatBtnToTop());
    }

    /**
     * Scrolls to the last row whose module type text equals the tag. Example: tag "21" with row
     * types [1,2,21] gives index 2 and scrolls there with offset 0.
     */
    public void setHomePickScroll(String scrollTag) {
        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-scrollTag-->" + scrollTag);
        // Index 0 is also the not-found value. A tag matching only the first row, an empty tag or
        // an unknown tag therefore causes no scroll and keeps the tag.
        int currentPosition = 0;

        // Set just before the check below, so the branch is always entered.
        scrollPending = true;
        HomePickPresenter.scrollTag = scrollTag;

        if (scrollPending) {
            if (homePickView.getLayoutManager() != null) {

                LogUtil.info("HomePickNewFragment--setHomePickScroll-push-scrollToPosition-->5");
                if (homePickDataList != null && homePickDataList.size() > 0) {
                    String name = "";
                    String moduleType = "";
                    // No break: a later match replaces an earlier one.
                    for (int i = 0; i < homePickDataList.size(); i++) {
                        name = homePickDataList.get(i).getModuleTitle();
                        moduleType = homePickDataList.get(i).getModuleType() + "";
                        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-name-->" + name);
                        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-name1-->" + moduleType);
                        if (scrollTag.equals(moduleType)) {
                            currentPosition = i;
                        }
                    }

                    LogUtil.info("HomePickNewFragment--setHomePickScroll-push-currentPosition-->" + currentPosition);

                    if (currentPosition != 0) {
                        homePickView.getLayoutManager().scrollToPositionWithOffset(currentPosition, DensityUtil.dp2px(0.0));
                        HomePickPresenter.scrollTag = "";
                        scrollPending = false;
                    }
                }
                // With a layout manager, the pending flag ends false whether or not a scroll
                // happened; the tag is cleared only on a real scroll.
                scrollPending = false;
            } else {
                // 列表尚未就绪，保留滚动标记
                LogUtil.info("HomePickNewFragment--setHomePickScroll-push-havePush-->" + scrollPending);
                // Without a layout manager, the flag and the tag stay set. updateHomePickAdapter
                // calls this again after rows arrive.
                scrollPending = true;
                HomePickPresenter.scrollTag = scrollTag;
                LogUtil.info("HomePickNewFragment--setHomePickScroll-push-havePush-->" + scrollPending);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing all queued messages stops a late MSG_ASSEMBLE_DONE from touching the adapter
        // after destroy.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        // clear() disposes all current requests and still allows new ones to be added later.
        disposables.clear();
    }

    /**
     * Shows the floating button with the goods position, or hides it when the view reports it as
     * hidden. Any error is swallowed.
     */
    public void updateBackToTop(int lastPosition) {
        try {
            if (!homePickView.isFloatBtnHidden()) {
                homePickView.getFloatBtnView().setVisibility(View.VISIBLE);

                // Position among the goods. Example: 8 module rows and last visible 20 give 12.
                int showItem = lastPosition - homePickDataList.size();

                LogUtil.info("HomePickFgNewPresenter--showItem->" + showItem);
                LogUtil.info("HomePickFgNewPresenter--total->" + totalNum);

                // 6 is passed as the threshold to ListScrollUtil, and the same number picks the
                // margin below.
                ListScrollUtil.updateFloatButton(
                        showItem,
                        totalNum,
                        6,
                        homePickView.getFloatBtnNum(),
                        homePickView.getFloatNumCurrent(),
                        homePickView.getFloatNumTotal(),
                        homePickView.getFloatBtnToTop(),
                        homePickView.getRecyclerView());

                CoordinatorLayout.LayoutParams layoutParams = null;
                // Past 6 goods the button sits 85dp from the bottom, otherwise 25dp; the right
                // margin is 10dp in both cases.
                if (showItem > 6) {
                    layoutParams = (CoordinatorLayout.LayoutParams) homePickView.getFloatBtnView().getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), DensityUtil.dp2px(85.0));
                    homePickView.getFloatBtnView().setLayoutParams(layoutParams);
                } else {
                    layoutParams = (CoordinatorLayout.LayoutParams) homePickView.getFloatBtnView().getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), DensityUtil.dp2px(25.0));
                    homePickView.getFloatBtnView().setLayoutParams(layoutParams);
                }

                layoutParams = null;
            } else {
                // Hiding covers both the button and its count view.
                homePickView.getFloatBtnView().setVisibility(View.GONE);
                homePickView.getFloatBtnNum().setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * Main entry point. It resets the title, may check for updates, refreshes the config, then
     * loads modules and goods.
     */
    public void loadHomeData() {
        setTitleAlpha(0);
        // The update check runs only while the state is 60004, the value the failure callback
        // writes.
        if (ApkUpdateConstants.updateCheckState == 60004) {
            checkAppUpdate();
        }
        requestAppConfig();

        // On the first call the cache builds the adapter synchronously, so rows appear before the
        // network responses. Later calls keep the existing adapter.
        if (adapter == null) {
            loadCacheHomeData();
            requestAllData();
        } else {
            requestAllData();
        }
    }

    /**
     * The two colour values -63 and 12125865 are skipped. Every other value is applied to each
     * background view that exists.
     */
    public void setHeaderColor(int moduleBacColor) {
        if (moduleBacColor != -63 && moduleBacColor != 12125865) {
            try {
                homePickView.getTopBackground().setBackgroundColor(moduleBacColor);
            } catch (Exception e) {

            }
            // Each view is set inside its own try, so one missing view does not stop the others.
            try {
                homePickView.getBottomBackground().setBackgroundColor(moduleBacColor);
                homePickView.getMiddleBackground().setBackgroundColor(moduleBacColor);
            } catch (Exception e) {

            }
            try {
                homePickView.getMiddleBackground().setBackgroundColor(moduleBacColor);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Rebuilds the adapter from the cached module JSON and the locally mirrored first goods page.
     * On any failure it falls back to initAdapter's empty adapter.
     */
    public void loadCacheHomeData() {
        // Only the first cached string is used; it holds the JSON array written by
        // updateHomePickAdapter.
        List<String> cacheList = CacheUtil.readCache(cacheKey);

        LogUtil.debug("HomePickFgNewPresenter--setCacheHomeModulesData--homeModulesStr-->" + cacheList.size());

        if (cacheList != null && cacheList.size() > 0) {
            String homeModulesStr = cacheList.get(0);

            if (!TextUtils.isEmpty(homeModulesStr)) {
                LogUtil.debug("HomePickFgNewPresenter--setCacheHomeModulesData--homeModulesStr-->" + homeModulesStr);
                try {

                    Gson gson = new Gson();
                    // The Gson TypeToken keeps the generic element type, so each entry comes back
                    // as a HomePickData.
                    List<HomePickData> homePickDataList = gson.fromJson(homeModulesStr, new TypeToken<List<HomePickData>>() {
                    }.getType());

                    this.homePickDataList = new ArrayList<>();
                    this.goodsList = new ArrayList<>();
                    this.homePickDataList = homePickDataList;
                    // Numbers in the mirror are stored as text. Double.valueOf and Long.parseLong
                    // throw on bad values, and the outer catch then switches to the empty adapter.
                    todayNewsList = todayGoodsDao.query("id= id", "id");
                    for (Today_Goods_News todayGoodsNews : todayNewsList) {
                        MGoodsData goodsData = new MGoodsData();
                        goodsData.setPic(todayGoodsNews.getImage());
                        goodsData.setQuanJine(Double.valueOf(todayGoodsNews.getCoupon_value()));
                        goodsData.setGoodsId(todayGoodsNews.getGoods_id());
                        goodsData.setId(Long.parseLong(todayGoodsNews.getG_id()));
                        goodsData.setYuanjia(Double.valueOf(todayGoodsNews.getOriginal_price()));
                        goodsData.setXiaoliang(todayGoodsNews.getSell_num());
                        goodsData.setDtitle(todayGoodsNews.getTitle());

                        this.goodsList.add(goodsData);
                    }
                    // Only the local variable is cleared; the field set above still holds the
                    // parsed rows.
                    homePickDataList = null;

                    /**
                     * 将类型13的模块移到类型2的模块之后 - start
                     * */
                    int positionPick = -1;
                    // The same move of type 13 after type 2 as in updateHomePickAdapter. The field
                    // keeps the unmoved list, which has the same size, so goods offsets stay
                    // right.
                    int positionNewsFlash = -2;
                    HomePickData moduleNewsFlash = new HomePickData();

                    for (int i = 0; i < this.homePickDataList.size(); i++) {
                        HomePickData itemHome = this.homePickDataList.get(i);
                        int moduleType = itemHome.getModuleType();
                        if (moduleType == 2) {
                            positionPick = i;
                        }
                        if (moduleType == 13) {
                            positionNewsFlash = i;
                            moduleNewsFlash = itemHome;
                        }
                    }

                    // When either type is missing, the adapter gets the field's own list object.
                    List<HomePickData> pickListNew = new ArrayList<>();
                    if (positionPick == -1) {
                        pickListNew = this.homePickDataList;
                    } else if (positionNewsFlash == -2) {
                        pickListNew = this.homePickDataList;
                    } else {

                        for (int i = 0; i < this.homePickDataList.size(); i++) {
                            HomePickData itemHome = this.homePickDataList.get(i);
                            int moduleType = itemHome.getModuleType();
                            if (moduleType != 13) {
                                pickListNew.add(itemHome);
                            }
                        }

                        // For the index arithmetic, see the matching step in
                        // updateHomePickAdapter.
                        pickListNew.add(positionNewsFlash < positionPick ? positionPick : positionPick + 1, moduleNewsFlash);
                    }

                    /**
                     * 将类型13的模块移到类型2的模块之后 - end
                     * */

                    adapter = new RecHomePickAdapter(homePickView.getActivity(), this,
                            pickListNew, positionPick, positionNewsFlash, this.goodsList);
                    // Listener first, then adapter, as in initAdapter.
                    scrollRecycleView();

                    adapter.setOnStateChangeListener(new RecHomePickAdapter.OnStateChangeListener() {

                    });
                    // Same navigation as initAdapter, plus a click statistics event sent for both
                    // kinds of item.
                    adapter.setOnItemClickListener(new RecHomePickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {

                            MGoodsData mGoodsData = adapter.getGoods(position);
                            long itemId = mGoodsData.getId();

                            // A link item: the event's page type and properties depend on the jump
                            // type before navigating with a statistics path.
                            if (itemId == -100L) {
                                JumpBean jumpBean;

                                jumpBean = mGoodsData.getJump();
                                int jumpType = jumpBean.getJump_type();

                                StatEvent statEvent = new StatEvent();
                                statEvent.setEventType("click");
                                statEvent.setEventName("发现好货列表");
                                statEvent.setPageId("首页/首页顶部分类1");
                                Properties properties = new Properties();
                                // Jump type 1 is logged as a goods page, with the jump value as
                                // gid. Other jumps are logged as normal pages, with properties
                                // from EventTracker.
                                if (jumpType == 1) {
                                    statEvent.setPageType("goods");
                                    properties.put("gid", jumpBean.getJump_value());
                                } else {
                                    statEvent.setPageType("normal");
                                    properties = EventTracker.addJumpProperties(properties, jumpBean);
                                }
                                statEvent.setProperties(properties);
                                EventTracker.onEvent(context,
                                        statEvent.getEventType(),
                                        statEvent.getEventName(),
                                        statEvent.getPageId(),
                                        statEvent.getPageType(),
                                        statEvent.getProperties());

                                // The path built from the page id and event name goes with the
                                // jump so the target can attribute the visit.
                                String strPath = EventTracker.buildStatPath(false, statEvent.getPageId(), statEvent.getEventName());
                                JumpUtil.jumpWithPath(activity, jumpBean, strPath);
                            } else {
                                // A goods item opens its detail page with fromType 20011, the same
                                // value as in initAdapter.
                                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                intentGoodsDetailBean.setId(itemId + "");
                                intentGoodsDetailBean.setImage(mGoodsData.getPic());
                                intentGoodsDetailBean.setFromType(20011);
                                intentGoodsDetailBean.setGoodsName(mGoodsData.getTitle());
                                intentGoodsDetailBean.setCoupon_value(mGoodsData.getQuanJine() + "");
                                intentGoodsDetailBean.setSell_num(mGoodsData.getXiaoliang() + "");

                                StatEvent statEvent = new StatEvent();
                                statEvent.setEventType("click");
                                statEvent.setEventName("发现好货列表");
                                statEvent.setPageId("首页/首页顶部分类1");
                                Properties properties = new Properties();
                                // gid is stored as the long id itself, while the link branch
                                // stores the jump value.
                                properties.put("gid", itemId);
                                statEvent.setProperties(properties);

                                GoodsDetailLauncher.openWithEvent(activity, intentGoodsDetailBean, statEvent);
                            }
                        }
                    });
                    // Only this path sets a retry listener; tapping retry runs reloadHomeData.
                    adapter.setOnRetryListener(new RecHomePickAdapter.OnRetryListener() {
                        @Override
                        public void onRetryClick(View itemView, int position) {
                            reloadHomeData();
                        }
                    });

                    homePickView.getRecyclerView().setAdapter(adapter);

                } catch (Throwable throwable) {
                    // Any failure during parsing or building falls back to an empty adapter so the
                    // list still gets one.
                    initAdapter();
                    LogUtil.info("HomePickFgNewPresenter-setHomeModulesData--throwable-->" + throwable.toString());
                }
            } else {
                // An empty first cache entry is treated like a missing cache.
                LogUtil.info("HomePickFgNewPresenter-setHomeModulesData---->is_empty");
                initAdapter();
            }

        } else {
            initAdapter();
            LogUtil.info("HomePickFgNewPresenter-setHomeModulesData---->size<0");
        }
    }

    /**
     * Starts the module and goods loads together. They finish independently and update different
     * parts of the adapter.
     */
    public void requestAllData() {
        requestHomeModules();
        requestGoodsList();
    }

    /**
     * Refreshes only the module rows, leaving the goods pages as they are.
     */
    public void reloadModules() {
        requestHomeModules();
    }

    /**
     * Called from initAdapter, from loadCacheHomeData and after each first goods page. Removing
     * the saved listener first keeps a single listener on the list.
     */
    public void scrollRecycleView() {
        homePickView.getRecyclerView().removeOnScrollListener(scrollListener);
        homePickView.getRecyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Every state change goes to the floating-button helper before any paging logic.
                syncScrollPosition(newState);

                // Paging is checked only when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] lastItemArray = new int[2];

                    int[] lastItemArraySub = homePickView.getLayoutManager().findLastVisibleItemPositions(lastItemArray);
                    lastVisiblePosition = Math.max(lastItemArraySub[0], lastItemArraySub[1]);
                    lastItemArray = null;

                    // A list with a single item gets footer state 2 and returns, which also skips
                    // the pull-refresh checks below.
                    if (homePickView.getLayoutManager().getItemCount() == 1) {
                        adapter.setFooterState(2);
                        return;
                    } else {
                        /** 表示是否滑到最底部，滑到底部自动加载新的数据 */
                        LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--itemCount-->" + homePickView.getLayoutManager().getItemCount());
                        LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--lastVisibleItem-->" + lastVisiblePosition);
                        // Load more only when the last item is visible and the footer is neither 0
                        // (a request is in flight) nor 2 (no more goods).
                        if (lastVisiblePosition + 1 == homePickView.getLayoutManager().getItemCount()
                                && adapter.getFooterState() != 0
                                && adapter.getFooterState() != 2) {
                            // Footer 0 set right before the call blocks repeat loads until the
                            // response sets 3, 11, 2 or 4.
                            adapter.setFooterState(1);
                            adapter.setFooterState(0);
                            loadMoreGoods();
                        }

                    }
                }

                // Pull-to-refresh is allowed only while the float anchor is not above the pick
                // header. Both are compared as screen y in dp.
                View topReflexView = homePickView.getPickHeaderView();
                View strategyPanelView = IndexHomeNewFragment.getStrategyPanel();

                // 30 is added to the range (in dp) when the strategy panel is visible.
                int glHeight = 0;
                if (strategyPanelView.getVisibility() == View.VISIBLE) {
                    glHeight = 30;
                } else {
                    glHeight = 0;
                }

                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--glHeight1-->" + IndexHomeNewFragment.getStrategyPanel().getHeight());
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--glHeight2-->" + DensityUtil.dp2px(30.0));

                // -100 stands in for a missing view, so with both views absent, both checks below
                // pass and refresh ends up enabled.
                int top = -100;
                int[] locationTop = new int[2];
                int left = -100;
                if (topReflexView != null) {

                    topReflexView.getLocationOnScreen(locationTop);
                    left = locationTop[0];
                    top = locationTop[1];
                    // Converted to dp so it is on the same scale as glHeight.
                    top = DensityUtil.px2dip(top);
                }

                int bottom = -100;
                int[] locationBottom = new int[2];
                int right = -100;
                View floatAnchorView = homePickView.getFloatAnchorView();
                if (floatAnchorView != null) {

                    floatAnchorView.getLocationOnScreen(locationBottom);
                    right = locationBottom[0];
                    bottom = locationBottom[1];
                    bottom = DensityUtil.px2dip(bottom);
                }

                // Example with no panel (glHeight 0), top 80, bottom 80: this disables, then the
                // next check (80 ≥ 79) enables again. With the panel visible and bottom 80, 80 ≥
                // 109 fails, so refresh stays disabled.
                if (bottom <= top) {
                    setPullRefreshEnabled(false);
                    setRefreshing(false);

                }
                // Example with the panel visible and top 80: bottom 95 matches neither check, so
                // the setting stays as it was; bottom 110 enables it.
                if (bottom >= top + glHeight - 1) {
                    setPullRefreshEnabled(true);
                    setRefreshing(false);

                }

                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--visible-->" + strategyPanelView.getVisibility());
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--top-->" + top);
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--bottom-->" + bottom);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /**
                 * 获取最后一个Item位置
                 * */
                int[] lastItemArray = new int[2];
                // The larger of the two span positions is the last visible row; updateBackToTop
                // reads it below.
                int[] lastItemArraySub = homePickView.getLayoutManager().findLastVisibleItemPositions(lastItemArray);
                lastVisiblePosition = Math.max(lastItemArraySub[0], lastItemArraySub[1]);
                lastItemArray = null;// 置空
                lastItemArraySub = null;// 置空

                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--dy--dy-->" + dy);
                // The alpha comes from the estimated scroll distance, not from dy.
                updateTitleAlpha(dy);

                // Passes the raw adapter position; updateBackToTop subtracts the module row count.
                updateBackToTop(lastVisiblePosition);
            }
        });
    }
}
