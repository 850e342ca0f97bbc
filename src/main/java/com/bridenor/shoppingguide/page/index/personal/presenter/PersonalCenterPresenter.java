/*
 * Runs the personal-center page. When the view is created, it wires click handlers for the user
 * header, the points card and the order shortcuts. It also builds three grids, each backed by a
 * list field and an adapter: server tools, activity entries and a tools list assembled locally. On
 * every resume it reads the first stored app config row, refreshes the header and sends two
 * network requests. Their replies arrive on the main thread, set shared fields such as switches,
 * the invite URL, the banner and the custom-service flag, and then re-run the refresh methods. A
 * tool tap is routed by its integer jump type to navigation, sharing, feedback or an update check,
 * which can store update info and show an install or download dialog.
 */
package com.bridenor.shoppingguide.page.index.personal.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.storage.prefs.AppPrefs;
import com.bridenor.shoppingguide.storage.prefs.ShareConfigPrefs;
import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.database.ConfigDao;
import com.bridenor.shoppingguide.database.UpdateInfoDaoImpl;
import com.bridenor.shoppingguide.database.contract.ConfigRepository;
import com.bridenor.shoppingguide.database.contract.UpdateInfoDao;
import com.bridenor.shoppingguide.model.db.App_Config;
import com.bridenor.shoppingguide.model.db.Update_Info_Bean;
import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.page.detail.GoodsShareListActivity;
import com.bridenor.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.bridenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.bridenor.shoppingguide.page.index.personal.PersonalCenterView;
import com.bridenor.shoppingguide.page.index.personal.adapter.ActivityAdapter;
import com.bridenor.shoppingguide.page.index.personal.adapter.ConfigAdapter;
import com.bridenor.shoppingguide.page.index.personal.adapter.ToolsAdapter;
import com.bridenor.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.bridenor.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.bridenor.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.bridenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.bridenor.shoppingguide.page.personal.setting.UserSettingUserInfoActivity;
import com.bridenor.shoppingguide.page.personal.tools.CustomServiceActivity;
import com.bridenor.shoppingguide.page.personal.tools.bean.ContactBean;
import com.bridenor.shoppingguide.page.point.MyOrderActivity;
import com.bridenor.shoppingguide.page.point.MyOrderSearchActivity;
import com.bridenor.shoppingguide.page.point.PointDetailActivity;
import com.bridenor.shoppingguide.page.point.PointStoreActivity;
import com.bridenor.shoppingguide.page.point.PointWithdrawActivity;
import com.bridenor.shoppingguide.page.point.SignInActivity;
import com.bridenor.shoppingguide.page.point.bean.ResponsePointInfo;
import com.bridenor.shoppingguide.page.web.WebViewNativeActivity;
import com.bridenor.shoppingguide.ui.activity.PersonalFbActivity;
import com.bridenor.shoppingguide.ui.widget.dialog.CommonDialog;
import com.bridenor.shoppingguide.ui.widget.dialog.InfoDialog;
import com.bridenor.shoppingguide.ui.widget.popshare.ShareDialogHelper;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.ServerTimeUtil;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.common.LoginUtil;
import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.bridenor.shoppingguide.util.permission.PermissionUtil;
import com.bridenor.shoppingguide.util.update.ApkDownloadTask;
import com.bridenor.shoppingguide.util.update.ApkPathUtil;
import com.bridenor.shoppingguide.util.update.AppUpdater;
import com.bridenor.shoppingguide.util.update.UpdateNetworkUtil;
import com.dtk.lib_base.prefs.PointInfoPrefs;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.entity.user.IUserInfoBiz;
import com.dtk.lib_base.entity.user.UserInfoBiz;
import com.dtk.lib_base.entity.user.User_Info;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the page lifecycle callbacks. Every widget and the host activity come from getters on
 * the view, so all UI work goes through it and the view must be able to return them whenever these
 * methods run.
 */
public class PersonalCenterPresenter implements BasePresenter {
    private IUserInfoBiz userInfoBiz;
    private ConfigRepository configDao;
    private UpdateInfoDao updateDao;
    private PersonalCenterView view;
    /**
     * Looked up by phone number in refreshUserHeader and read only there, for the nickname.
     */
    private User_Info userInfo;
    private Context context;

    /**
     * Replaced as a whole by the config reply. The click listener reads this field at tap time, so
     * positions index the latest list handed to the adapter.
     */
    private List<PersonalTkConfigBean> configs;
    private List<PersonalTkConfigBean> activityConfigs;
    private ConfigAdapter configAdapter;
    private ActivityAdapter activityAdapter;
    private ToolsAdapter toolsAdapter;
    private List<PersonalToolsBean> tools;
    /**
     * Set in initToolsModule. It is compared with the stored version code to place the New label,
     * and with the server's version code to decide whether to offer an update.
     */
    private int localVersionCode;
    private String channelCode;
    /**
     * Makes onStart check login once per presenter instance, whatever the outcome.
     */
    private boolean hasChecked = false;
    private boolean pendingFlag = false;
    private App_Config appConfig;
    private String serverAddress;
    private AppUpdater.UpdateCallback updateListener;
    /**
     * Stays null until onResume finds a stored config row, so tools built earlier carry a null
     * address.
     */
    private String aboutUrl;

    private Activity activity;
    /**
     * True only when the config reply lists at least one contact; it decides whether the
     * custom-service tool is added.
     */
    private boolean hasCustomService = false;
    private String inviteUrl;

    //分享邀请是否开启，1为开启
    private int shareOpenState;
    /**
     * Follows shareOpenState == 1 and picks the invite tool over the share-app tool in
     * refreshToolsModule.
     */
    private boolean inviteEnabled = false;
    /**
     * Null until a successful config reply; showBanner hides the card while it is null.
     */
    private ResponsePersonalTkConfigActivity.ActBannerBean banner;

    /**
     * Set from the point-info reply's share-goods switch; adds the share-record tool when true.
     */
    private boolean shareGoodsEnabled = false;

    /**
     * The view must already return its host activity here, because the application context is
     * taken from it at once. That context is used for login checks, preferences and adapters, and
     * the activity is used to start pages.
     */
    public PersonalCenterPresenter(PersonalCenterView view) {
        userInfoBiz = new UserInfoBiz();
        configDao = new ConfigDao();
        updateDao = new UpdateInfoDaoImpl();
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();

    }

    /**
     * Guards against a missing banner container, unlike showBanner, which assumes the container
     * exists.
     */
    private void hideBanner() {
        if (view.getConfigActBase() != null) {
            view.getConfigActBase().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the banner card only when the banner, its image and the image URL are all present; any
     * missing piece hides the card. The card width is the screen width minus 10dp on each side.
     */
    private void showBanner() {
        if (null != banner) {
            ResponsePersonalTkConfigActivity.ImageBean image = banner.getImage();
            if (null != image) {
                String img = image.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // Double division means a zero height does not throw: it gives an infinite
                    // ratio, or NaN when the width is also zero.
                    double ratio = image.getWidth() * 1.0 / image.getHeight() * 1.0;
                    // For example, on a 1080px screen where 10dp is 30px, the card is 1080 - 60 =
                    // 1020px wide.
                    int cardWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2;
                    // The height keeps the image's ratio, rounded to the nearest pixel. For example, a
                    // 1060px card at ratio 2.5 gives 424.
                    resizeBanner(cardWidth, (int) Math.round(cardWidth / ratio));
                    ImageLoader.loadRounded(img, view.getConfigActImage(), 10F);
                    view.getConfigActBase().setVisibility(View.VISIBLE);
                    // The listener reads the banner field when tapped, not when attached, so it
                    // follows whatever the latest config reply stored.
                    view.getConfigActImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpBean jump = banner.getJump();
                            if (null != jump) {
                                JumpUtil.jump(jump, "", activity);
                            }
                        }
                    });
                } else {
                    view.getConfigActBase().setVisibility(View.GONE);
                }
            } else {
                view.getConfigActBase().setVisibility(View.GONE);
            }
        } else {
            view.getConfigActBase().setVisibility(View.GONE);
        }
    }

    //    设置tools数据
    private void initToolsModule() {
        // Starts with an empty list and INVISIBLE rather than GONE, so the grid keeps its space
        // until refreshToolsModule fills it and shows it.
        tools = new ArrayList<>();
        view.getToolsBase().setVisibility(View.INVISIBLE);
        toolsAdapter = new ToolsAdapter(context, tools);
        view.getToolsGrid().setAdapter(toolsAdapter);
        // The version code must be set before refreshToolsModule runs below, because that method
        // compares it with the stored update version.
        localVersionCode = LoginUtil.getVersionCode();
        channelCode = LoginUtil.getChannel();
        toolsAdapter.setOnItemClickListener(new ToolsAdapter.OnToolClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the current tools field, which refreshToolsModule replaces and hands to
                // the adapter in the same call, so the position matches the list on screen.
                PersonalToolsBean personalTools = tools.get(position);
                onToolClick(personalTools);
            }
        });
        refreshToolsModule();
    }

    /**
     * A user who is not logged in is sent to the login page instead of the order search.
     */
    private void openOrderSearch() {
        if (LoginUtil.isLogin(context)) {
            Intent i = new Intent(activity, MyOrderSearchActivity.class);
            i.putExtra("intent_title", "订单查询");
            activity.startActivity(i);
        } else {
            gotoLogin();
        }
    }

    /**
     * Needs no login. The page address is aboutUrl from the stored config, which may still be null
     * if onResume found no config row.
     */
    private void openCouponHelp() {
        Intent intent = new Intent(activity, WebViewNativeActivity.class);
        intent.putExtra("intent_title", "领券帮助");
        intent.putExtra("intent_webview_address", aboutUrl);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
    }

    private void openCustomService() {
        Intent customIntent = new Intent(activity, CustomServiceActivity.class);
        customIntent.putExtra("intent_title", "客服服务");
        activity.startActivity(customIntent);
    }

    private void shareApp() {
        ShareDialogHelper.show(activity, view.getToolsGrid());
    }

    /**
     * Needs a login. The address is the share URL from the latest config reply, so it is null
     * before that reply arrives.
     */
    private void openInvite() {
        if (LoginUtil.isLogin(context)) {
            Intent intent = new Intent(activity, WebViewNativeActivity.class);
            intent.putExtra("intent_title", "邀请好友赠好礼");
            intent.putExtra("intent_webview_address", inviteUrl);
            intent.putExtra("intent_type", 30000);
            activity.startActivity(intent);

        } else {
            gotoLogin();
        }
    }

    private void openFeedback() {
        Intent intent = new Intent(activity, PersonalFbActivity.class);
        Bundle bundle = new Bundle();
        // The feedback page receives 0 under "intentFrom" in a Bundle rather than as a plain
        // extra.
        bundle.putInt("intentFrom", 0);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds the list from scratch on each call, so the latest flags from both replies and the
     * stored update row take effect. The order is: order search (if the member entry is open),
     * share record (if enabled), coupon help, custom service (if contacts exist), invite or share
     * app, feedback, update. That makes at least four entries and at most seven.
     */
    private void refreshToolsModule() {
        LogUtil.debug("IndexPersonalCenterFgPresenter--setToolsModuleData---hasCustomService->" + hasCustomService);
        // A new list is built instead of clearing the old one, so the adapter keeps showing its
        // previous list until setData below.
        tools = new ArrayList<>();

        PersonalToolsBean personalToolsOrderSearch = new PersonalToolsBean();
        if (LoginUtil.isMemberEntryOpen(context)) {
            personalToolsOrderSearch.setPicResourceId(R.drawable.icon_personal_center_order_search);
            personalToolsOrderSearch.setName("订单查询");
            // Type -1 routes to openOrderSearch in onToolClick, which does not read the jump
            // value.
            personalToolsOrderSearch.setJump_type(-1);
            personalToolsOrderSearch.setJump_value(aboutUrl);
            tools.add(personalToolsOrderSearch);
        }

        // 分享清单
        if (shareGoodsEnabled) {

            PersonalToolsBean personalToolsShareList = new PersonalToolsBean();
            personalToolsShareList.setPicResourceId(R.drawable.icon_personal_center_share_list);
            personalToolsShareList.setName("分享记录");
            personalToolsShareList.setJump_type(7);

            // 在该时间点（秒）之前显示 New 标签
            if (ServerTimeUtil.getServerTime() < 1582992000L) {
                personalToolsShareList.setNewLab("New");
            }
            tools.add(personalToolsShareList);
        }

        //领券帮助
        PersonalToolsBean personalToolsCoupon = new PersonalToolsBean();
        personalToolsCoupon.setPicResourceId(R.drawable.icon_personal_center_lq_help);
        personalToolsCoupon.setName("领券帮助");
        personalToolsCoupon.setJump_type(0);
        personalToolsCoupon.setJump_value(aboutUrl);
        tools.add(personalToolsCoupon);

        //        客服服务 服务端下发客服信息时显示此菜单
        if (hasCustomService) {
            PersonalToolsBean personalToolsCustomService = new PersonalToolsBean();
            personalToolsCustomService.setPicResourceId(R.drawable.icon_personal_center_custom_service);
            personalToolsCustomService.setName("专属客服");
            personalToolsCustomService.setJump_type(1);
            tools.add(personalToolsCustomService);
        }
        if (inviteEnabled) {
//            邀请
            PersonalToolsBean personalToolsInvite = new PersonalToolsBean();
            personalToolsInvite.setPicResourceId(R.drawable.icon_personal_center_share_app_invite);
            personalToolsInvite.setName("邀请好友");
            // The invite entry uses the big label slot rather than setNewLab.
            personalToolsInvite.setNewLabBig("赚钱啦");
            personalToolsInvite.setJump_type(6);
            personalToolsInvite.setJump_value(inviteUrl);
            tools.add(personalToolsInvite);
        } else {
//            分享
            PersonalToolsBean personalToolsShare = new PersonalToolsBean();
            personalToolsShare.setPicResourceId(R.drawable.icon_personal_center_share_app);
            personalToolsShare.setName("分享APP");
            personalToolsShare.setJump_type(2);
            tools.add(personalToolsShare);
        }


//        意见反馈
        PersonalToolsBean personalToolsFeedback = new PersonalToolsBean();
        personalToolsFeedback.setPicResourceId(R.drawable.icon_personal_center_feedback);
        personalToolsFeedback.setName("意见反馈");
        personalToolsFeedback.setJump_type(3);
        tools.add(personalToolsFeedback);

//        版本更新
        PersonalToolsBean personalToolsDownload = new PersonalToolsBean();
        personalToolsDownload.setPicResourceId(R.drawable.icon_personal_center_download);
        personalToolsDownload.setName("版本更新");
        personalToolsDownload.setJump_type(5);
        // When no update row is stored, a freshly built bean is compared instead, and its default
        // version code decides the label.
        Update_Info_Bean update_info_bean = new Update_Info_Bean();
        // Reads every stored row and uses the first. handleUpdateInfo deletes all rows before each
        // insert, which keeps one row after a check.
        List<Update_Info_Bean> updateInfoList = updateDao.query("id=id", "id");
        if (updateInfoList.size() > 0) {
            update_info_bean = updateInfoList.get(0);
        }
        // For example, a local code of 120 and a stored latest code of 125 add the New label; a
        // stored 120 or lower adds none.
        if (localVersionCode < update_info_bean.getLatest_version_code()) {
            personalToolsDownload.setNewLab("New");
        }
        tools.add(personalToolsDownload);

        // Shows the grid and pushes the new list to the adapter; with the unconditional entries
        // above, the list is not empty here.
        if (null != tools && tools.size() > 0) {
            view.getToolsBase().setVisibility(View.VISIBLE);
            toolsAdapter.setData(tools);
        } else {
            view.getToolsBase().setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when all permissions from requiredPermissions are granted; otherwise the tap does
     * nothing. The callback is kept in a field and sends a failure to a toast and a success to
     * handleUpdateInfo.
     */
    private void checkUpdate() {
        if (PermissionUtil.hasPermissions(activity, requiredPermissions())) {
            updateListener = new AppUpdater.UpdateCallback() {
                @Override
                public void onFailure() {
                    showNetworkError();
                }

                @Override
                public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                    Update_Info_Bean update_info = responseAppUpdate.getData();
                    handleUpdateInfo(update_info);
                }
            };
            AppUpdater.checkUpdate(activity,
                    localVersionCode,
                    channelCode, updateListener, 60001);
        }
    }

    private void showNetworkError() {
        ToastUtil.show("网络连接出错");
    }

    /**
     * A state of 1 shows the withdraw entry; every other value hides it.
     */
    private void updateWithdrawVisibility(int state) {
        if (view.getPointInfoWithdraw() != null) {
            if (state == 1) {
                view.getPointInfoWithdraw().setVisibility(View.VISIBLE);
            } else {
                view.getPointInfoWithdraw().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cast needs the banner image to sit in a LinearLayout; any other parent would throw
     * ClassCastException.
     */
    private void resizeBanner(int width, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getConfigActImage().getLayoutParams();
        params.width = width;
        params.height = height;
        view.getConfigActImage().setLayoutParams(params);
    }

    /**
     * Both branches replace the stored row with the server's info, so the local table follows the
     * latest reply. Only a newer version opens the dialog and refreshes the tools, so the update
     * entry gets its New label. For example, local 120 and server 121 prompt; server 120 shows the
     * up-to-date toast.
     */
    private void handleUpdateInfo(Update_Info_Bean update_info_bean) {
//        服务端有更新
        if (update_info_bean.getLatest_version_code() > localVersionCode) {
            updateDao.deleteAll();
            updateDao.insert(update_info_bean);
            showUpdateDialog(update_info_bean);
            refreshToolsModule();
        } else {
            updateDao.deleteAll();
            updateDao.insert(update_info_bean);
            ToastUtil.show("已是最新版");
        }
    }

    /**
     * A config entry without a jump is ignored. Otherwise a login is required before jumping, and
     * the entry's name goes with the jump.
     */
    private void onConfigClick(PersonalTkConfigBean config) {
        JumpBean jump = config.getJump();
        if (null != jump) {
            if (LoginUtil.isLogin(context)) {
                JumpUtil.jumpWithName(jump, "", config.getName(), activity);
            } else {
                gotoLogin();
            }
        }
    }

    /**
     * The cases match the jump types set in refreshToolsModule; type 4 and any unknown value fall
     * to default and do nothing.
     */
    private void onToolClick(PersonalToolsBean tool) {
        switch (tool.getJump_type()) {
            case -1:
                openOrderSearch();
                break;
            case 0:
                openCouponHelp();
                break;
            case 1:
                openCustomService();
                break;
            case 2:
                shareApp();
                break;
            case 3:
                openFeedback();
                break;
            case 5:
                checkUpdate();
                break;
            case 6:
                openInvite();
                break;
            case 7:
                activity.startActivity(GoodsShareListActivity.newIntent(activity));
                break;
            default:
                break;
        }
    }

    /**
     * Saves the bean to preferences before updating the UI. When signed in today, the missed-days
     * reminder is hidden. Otherwise the reminder shows only for a positive missed count, and the
     * sign area's bottom padding becomes 2dp with the reminder or 10dp without it.
     */
    private void showPointInfo(PointInfoBean tkPointInfo) {
        PointInfoPrefs.save(context, tkPointInfo);
        if (tkPointInfo.getHasSign() == 1) {
            view.getNotSignRemind().setVisibility(View.GONE);
            view.getSignRemind().setText("已签到");
        } else {
            int notSignDay = tkPointInfo.getNotSignDays();
            if (notSignDay > 0) {
                view.getNotSignRemind().setVisibility(View.VISIBLE);
                // The count goes to PriceFormatter as text, for example "3", and is wrapped in the
                // missed-days prefix and the day suffix.
                String day = "已漏签" + PriceFormatter.format(notSignDay + "") + "天";
                view.getNotSignRemindText().setText(day);
                view.getSignBase().setPadding(0, 0, 0, DensityUtil.dp2px(2.0));
            } else {
                view.getNotSignRemind().setVisibility(View.GONE);
                view.getSignBase().setPadding(0, 0, 0, DensityUtil.dp2px(10.0));
            }

            view.getSignRemind().setText("签到");
        }

        // The three point figures are shown as string concatenations of the raw getter values,
        // with no formatting.
        String userIntegral = tkPointInfo.getUserIntegral() + "";
        view.getPointInfoNum().setText(userIntegral);

        String lastMonthIntegral = tkPointInfo.getLastMonthIntegral() + "";
        view.getEstimateLastMonth().setText(lastMonthIntegral);

        String monthIntegral = tkPointInfo.getMonthIntegral() + "";
        view.getEstimateThisMonth().setText(monthIntegral);
    }

    /**
     * A state of 1 shows the points-store entry; every other value hides it.
     */
    private void updateMallVisibility(int state) {
        if (view.getPointInfoStore() != null) {
            if (state == 1) {
                view.getPointInfoStore().setVisibility(View.VISIBLE);
            } else {
                view.getPointInfoStore().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The message joins the version name and the description on separate lines. The positive
     * button's label says whether the APK is already downloaded. A forced update (is_force == 1)
     * blocks cancelling by touching outside and swallows the back key; otherwise both cancel the
     * dialog.
     */
    private void showUpdateDialog(final Update_Info_Bean updateInfo) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
        builder.setCancelable(false);
        String latestVersion = "最新版本：" + updateInfo.getLatest_version_name() + "\n" + updateInfo.getUpdate_description();
        builder.setMessage(new SpannableString(latestVersion));
        SpannableString updateString = null;
        if (UpdateNetworkUtil.isApkDownloaded(updateInfo)) {
            updateString = new SpannableString("无需流量，立即更新");
        } else {
            updateString = new SpannableString("下载更新");
        }
        builder.setPositiveButton(updateString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Checks the download state again at tap time, because it can change while the
                // dialog is open, for example if a download finishes.
                if (UpdateNetworkUtil.isApkDownloaded(updateInfo)) {
                    String url = ApkPathUtil.getApkPath();
                    AppUpdater.install(activity, url);
                } else {
                    ApkDownloadTask downloadTask = new ApkDownloadTask();
                    // The download task is named from apk_name plus ".apk" and carries the MD5 and
                    // version code from the update info. It is not silent, and no callback is
                    // passed.
                    downloadTask.setFileName(updateInfo.getApk_name() + ".apk");
                    downloadTask.setFileUrl(updateInfo.getApk_download());
                    downloadTask.setMd5(updateInfo.getMd5_file());
                    downloadTask.setVersionCode(updateInfo.getLatest_version_code());
                    downloadTask.setSilent(false);
                    AppUpdater.download(activity, downloadTask, null);
                }
            }

        });
        // 1 强制更新
        if (updateInfo.getIs_force() == 1) {
            //不提供取消按钮
            builder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            //提供取消按钮
            builder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Touch-outside and key handling are set on the built dialog, so they have to follow
        // create().
        CommonDialog dialog = builder.create();
        if (updateInfo.getIs_force() == 1) {//强制更新
            //点击其他区域不消失
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes only the first BACK event of a press (repeat count 0); repeated
                    // BACK events and other keys return false and are handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            //点击其他区域可以消失
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    /**
     * Unlike onConfigClick, activity entries jump without a login check; an entry without a jump
     * is ignored.
     */
    private void onActivityClick(PersonalTkConfigBean activityConfig) {
        JumpBean jump = activityConfig.getJump();
        if (null != jump) {
            JumpUtil.jumpWithName(jump, "", activityConfig.getName(), activity);
        }
    }

    /**
     * Called first with the cached main switch and later with the reply's display-sign value; the
     * last call decides whether the sign area shows.
     */
    private void updateSignVisibility(int state) {
        if (view.getSignBase() != null) {
            if (state == 1) {
                view.getSignBase().setVisibility(View.VISIBLE);
            } else {
                view.getSignBase().setVisibility(View.GONE);
            }
        }
    }

    private void gotoLogin() {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The name text and the avatar behave the same: login page when logged out, user settings when
     * logged in. The header text is filled at the end.
     */
    private void bindHeaderClicks() {
        view.getLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
//                    跳转设置页面
                    gotoUserSettings();
                }
            }
        });
        view.getUserLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoUserSettings();
                }
            }
        });
        refreshUserHeader();
    }

    private void gotoUserSettings() {
        Intent intent = new Intent(activity, UserSettingUserInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Looks up the stored user by a where clause built from the saved phone number. An empty
     * nickname shows the set-nickname prompt. Both branches set the same avatar background.
     */
    private void refreshUserHeader() {
        if (LoginUtil.isLogin(context)) {
            String whereClause = "u_phone=" + AppPrefs.getUserPhone();
            userInfo = userInfoBiz.findUserInfo(whereClause);
            String nickName = userInfo.getU_nickname();
            if (TextUtils.isEmpty(nickName)) {
                nickName = "设置昵称";
            }
            view.getLoginRegister().setText(nickName);
            view.getUserLogo().setBackgroundResource(R.drawable.image_personal_head_colorful);
        } else {
            view.getLoginRegister().setText("登录/注册");
            view.getUserLogo().setBackgroundResource(R.drawable.image_personal_head_colorful);
        }
    }

    /**
     * After wiring the clicks, applies the main switch cached in preferences so the card reflects
     * the last known state before loadPointInfo's reply updates it.
     */
    private void bindPointClicks() {
        view.getSignIn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoSignIn();
                }
            }
        });

        view.getPointInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules dialog opens without a login check, unlike the other point entries.
                showPointRules();
            }
        });

        view.getPointInfoNum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoPointDetail();
                }
            }
        });

        view.getPointInfoWithdraw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoPointWithdraw();
                }
            }
        });

        view.getPointInfoStore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoPointStore();
                }
            }
        });

        int mainSwitch = AppPrefs.getMainSwitch();
        updateSignLayout();
        updateSignVisibility(mainSwitch);
        loadPointInfo();
    }

    /**
     * Shows fixed rules text. The dialog is cancelable, but touching outside does not dismiss it;
     * the button dismisses it.
     */
    private void showPointRules() {
        InfoDialog.InfoDialogBuilder builder = new InfoDialog.InfoDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle("积分玩法介绍");
        String sb = "Q：什么是积分？\nA：积分为用户的专属福利，你可以在网站上体验各种积分玩法。" +
                "\n\nQ：积分有什么用途？" +
                "\nA：目前提供的使用方式：积分提现，积分兑换商品。在积分商城，" +
                "您可以使用积分抵扣部分或全部商品金额。后续将提供更多积分消耗方式。" +
                "例如：使用积分参与活动、积分兑换优惠券等。" +
                "\n\nQ：怎样获得积分？" +
                "\nA：目前获取积分的途径有两种：" +
                "\n1、购买商品 2、每天登录并签到" +
                "\n后续将提供更多获取途径，例如：参与活动赢取、做任务获取、官方活动发放等。" +
                "\n\nQ：积分的获取、使用有什么限制吗？" +
                "\nA：任何人通过不正当手段获得或使用积分的，所获积分或用积分获取的权益会被冻结或撤销，并对相关损失进行赔偿。" +
                "\n\n本月预估积分：" +
                "\n本月确认收货，且状态为「已结算」的订单产生的积分收益。" +
                "\n\n今日预估积分：" +
                "\n今日确认收货，且状态为「已结算」的订单产生的积分收益。";
        builder.setMessage(sb);

        builder.setButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        InfoDialog tkDialog = builder.create();
        tkDialog.setCanceledOnTouchOutside(false);
        tkDialog.show();
    }

    private void gotoSignIn() {
        Intent signInIntent = new Intent(activity, SignInActivity.class);
        activity.startActivity(signInIntent);
    }

    private void gotoPointDetail() {
        Intent pointDetailIntent = new Intent(activity, PointDetailActivity.class);
        activity.startActivity(pointDetailIntent);
    }

    private void gotoPointWithdraw() {
        Intent pointWithdrawIntent = new Intent(activity, PointWithdrawActivity.class);
        activity.startActivity(pointWithdrawIntent);
    }

    private void gotoPointStore() {
        Intent pointStoreIntent = new Intent(activity, PointStoreActivity.class);
        activity.startActivity(pointStoreIntent);
    }

    /**
     * Sends the request on the IO scheduler and handles the reply on the main thread. It runs from
     * bindPointClicks and again on every resume, so the card is refreshed each time the page
     * returns.
     */
    private void loadPointInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "integral/get-center-integral");
        ApiClient.create("https://mapi.guide-api.example/")
                .getPointInfo(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponsePointInfo>() {
                               @Override
                               public void accept(ResponsePointInfo responseTkPointInfo) {
                                   // Either a status of 0 or a code of 0 counts as success.
                                   if (responseTkPointInfo != null && (responseTkPointInfo.getStatus() == 0 || responseTkPointInfo.getCode() == 0)) {
                                       PointInfoBean tkPointInfo = responseTkPointInfo.getData();
                                       int mainSwitch = tkPointInfo.getMainSwitch();
                                       AppPrefs.setMainSwitch(mainSwitch);
                                       // updateSignLayout may show the sign area, but
                                       // updateSignVisibility right after applies the display-sign
                                       // flag, which has the final say.
                                       updateSignLayout();

                                       // 显示签到任务
                                       int displaySign = tkPointInfo.getDisplaySign();
                                       AppPrefs.setDisplaySign(displaySign);
                                       updateSignVisibility(displaySign);

                                       // 显示商品分享
                                       int shareGoodsSwitch = tkPointInfo.getShareGoodsSwitch();
                                       shareGoodsEnabled = 1 == shareGoodsSwitch;
                                       // The tools grid is rebuilt here because the share-goods
                                       // switch adds or removes the share-record entry.
                                       refreshToolsModule();

                                       // The point figures are filled only when the main switch is
                                       // 1; otherwise the previous text stays.
                                       if (mainSwitch == 1) {
                                           showPointInfo(tkPointInfo);
                                       }
                                       int withdrawStatus = tkPointInfo.getWithdrawStatus();
                                       updateWithdrawVisibility(withdrawStatus);

                                       int hasMallGoods = tkPointInfo.getHasMallGoods();
                                       updateMallVisibility(hasMallGoods);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Failures are only logged; the card keeps whatever the cached
                                // switch produced.
                                LogUtil.debug("IndexPersonalCenterFgPresenter--setPointSign---Throwable->" + Log.getStackTraceString(throwable));
                            }
                        });
    }

    /**
     * With the member entry open, the sign area, goods status and rules show, the rules wrap their
     * content, and goods status moves up by 10dp through a negative top margin. Otherwise the sign
     * area is hidden, the rules collapse to zero height, and the margin is -2dp. Both casts need
     * RelativeLayout parents.
     */
    private void updateSignLayout() {
        if (view.getSignBase() != null) {
            if (LoginUtil.isMemberEntryOpen(context)) {
                view.getSignBase().setVisibility(View.VISIBLE);
                view.getGoodsStatus().setVisibility(View.VISIBLE);
                view.getPointInfoRules().setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams mPointInfoRulesParams = (RelativeLayout.LayoutParams) view.getPointInfoRules().getLayoutParams();
                mPointInfoRulesParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mPointInfoRulesParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                view.getPointInfoRules().setLayoutParams(mPointInfoRulesParams);

                RelativeLayout.LayoutParams mGoodsStatusParams = (RelativeLayout.LayoutParams) view.getGoodsStatus().getLayoutParams();
                mGoodsStatusParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mGoodsStatusParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mGoodsStatusParams.setMargins(0, DensityUtil.dp2px(-10.0), 0, 0);
                view.getGoodsStatus().setLayoutParams(mGoodsStatusParams);
            } else {
                view.getSignBase().setVisibility(View.GONE);

                RelativeLayout.LayoutParams mPointInfoRulesParams = (RelativeLayout.LayoutParams) view.getPointInfoRules().getLayoutParams();
                mPointInfoRulesParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mPointInfoRulesParams.height = 0;
                view.getPointInfoRules().setLayoutParams(mPointInfoRulesParams);

                RelativeLayout.LayoutParams mGoodsStatusParams = (RelativeLayout.LayoutParams) view.getGoodsStatus().getLayoutParams();
                mGoodsStatusParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mGoodsStatusParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mGoodsStatusParams.setMargins(0, DensityUtil.dp2px(-2.0), 0, 0);
                view.getGoodsStatus().setLayoutParams(mGoodsStatusParams);
            }
        }
    }

    /**
     * Orders and favorites need a login; browsing history opens without one.
     */
    private void bindOrderClicks() {
        view.getMyOrder().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoMyOrder();
                }
            }
        });
        view.getCollect().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.isLogin(context)) {
                    gotoLogin();
                } else {
                    gotoCollect();
                }
            }
        });
        view.getFootprint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBrowse();
            }
        });
    }

    private void gotoMyOrder() {
        Intent orderIntent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(orderIntent);
    }

    private void gotoCollect() {
        Intent collectIntent = new Intent(activity, CollectGoodsListActivity.class);
        activity.startActivity(collectIntent);
    }

    private void gotoBrowse() {
        Intent browseIntent = new Intent(activity, BrowseGoodsActivity.class);
        activity.startActivity(browseIntent);
    }

    private void initConfigModule() {
        configs = new ArrayList<>();
        // Hidden until refreshConfigModule decides from the list; the adapter starts with an empty
        // list.
        view.getTkToolsBase().setVisibility(View.INVISIBLE);
        configAdapter = new ConfigAdapter(context, configs);
        view.getTkToolsGrid().setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new ConfigAdapter.OnConfigClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PersonalTkConfigBean config = configs.get(position);
                onConfigClick(config);
            }
        });
        // Negative horizontal spacing (-8dp) pulls the grid columns closer than their natural
        // width.
        view.getTkToolsGrid().setHorizontalSpacing(DensityUtil.dp2px(-8D));
        refreshConfigModule();
    }

    /**
     * Shows the grid and pushes the list when it has entries; a null or empty list hides it.
     */
    private void refreshConfigModule() {
        if (null != view.getTkToolsBase()) {
            if (null != configs && configs.size() > 0) {
                view.getTkToolsBase().setVisibility(View.VISIBLE);
                configAdapter.setData(configs);
            } else {
                view.getTkToolsBase().setVisibility(View.GONE);
            }
        }
    }

    private void initActivityModule() {
        activityConfigs = new ArrayList<>();
        // Mirrors the config module: starts with an empty list, is invisible until refreshed, and
        // reads activityConfigs at tap time.
        view.getActivityBase().setVisibility(View.INVISIBLE);
        activityAdapter = new ActivityAdapter(context, activityConfigs);
        view.getActivityGrid().setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new ActivityAdapter.OnActivityClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PersonalTkConfigBean activityConfig = activityConfigs.get(position);
                onActivityClick(activityConfig);
            }
        });
        refreshActivityModule();
    }

    /**
     * Shows the grid and pushes the list when it has entries; a null or empty list hides it.
     */
    private void refreshActivityModule() {
        if (null != view.getActivityBase()) {
            if (null != activityConfigs && activityConfigs.size() > 0) {
                view.getActivityBase().setVisibility(View.VISIBLE);
                activityAdapter.setData(activityConfigs);
            } else {
                view.getActivityBase().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Succeeds only when the status equals ApiCode.SUCCESS. All fields are assigned before the
     * refresh calls, because refreshToolsModule reads the custom-service, invite and share flags.
     * On error, the config and activity grids are redrawn from their current lists, so they hide
     * while empty; the banner and the tools are not redrawn.
     */
    private void loadPersonalConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "center/activities");
        ApiClient.create("https://mapi.guide-api.example/")
                .getCenterActivities(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponsePersonalTkConfigActivity>() {
                               @Override
                               public void accept(ResponsePersonalTkConfigActivity responseTkPersonalConfig) {
                                   if (responseTkPersonalConfig != null && responseTkPersonalConfig.getStatus() == ApiCode.SUCCESS) {
                                       configs = responseTkPersonalConfig.getData().getTools();
                                       activityConfigs = responseTkPersonalConfig.getData().getActivities();
                                       List<ContactBean> contact = responseTkPersonalConfig.getData().getCustomer_service();
                                       // A null or empty contact list hides the custom-service
                                       // tool on the next tools refresh.
                                       hasCustomService = null != contact && contact.size() > 0;
                                       inviteUrl = responseTkPersonalConfig.getData().getSetting().getShare_url();
                                       shareOpenState = responseTkPersonalConfig.getData().getSetting().getIs_share_open();
                                       // The share-open state is also saved to preferences, so
                                       // code outside this presenter can read it.
                                       ShareConfigPrefs.setShareOpen(shareOpenState);
                                       inviteEnabled = shareOpenState == 1;
                                       banner = responseTkPersonalConfig.getData().getBanner();
                                       showBanner();
                                       refreshConfigModule();
                                       refreshActivityModule();
                                       refreshToolsModule();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                refreshConfigModule();
                                refreshActivityModule();
                            }
                        });
    }

    @Override
    public void onStart() {
        // Only the first call acts: it sends a logged-out user to login. hasChecked is set in both
        // branches, so later starts never redirect again.
        if (!hasChecked) {
            if (!LoginUtil.isLogin(context)) {
                if (null != activity) {
                    gotoLogin();
                }
                hasChecked = true;
            } else {
                hasChecked = true;
            }
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Order matters here. The adapters must exist before any refresh, and the
     * banner stays hidden until the config reply arrives.
     */
    @Override
    public void onViewCreated() {
        bindHeaderClicks();
        bindPointClicks();
        bindOrderClicks();
        initConfigModule();
        initActivityModule();
        initToolsModule();
        hideBanner();
    }

    @Override
    public void onResume() {
        // Only the first row of the config table is used. The home page's config call writes it,
        // possibly after this page was created, so it is read on each resume.
        if (configDao.query("id=id", "id").size() > 0) {
            appConfig = configDao.query("id=id", "id").get(0);
            serverAddress = appConfig.getApp_server();
            aboutUrl = appConfig.getAbout();
        }
        refreshUserHeader();
        loadPointInfo();
        loadPersonalConfig();
    }

    /**
     * API 16 and later ask for read storage as well; earlier versions ask for write storage and
     * internet only. checkUpdate needs all of the returned permissions granted.
     */
    protected String[] requiredPermissions() {
        String[] permissions;
        // READ_EXTERNAL_STORAGE 从 API 16 开始提供
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET};
        }
        return permissions;
    }
}
