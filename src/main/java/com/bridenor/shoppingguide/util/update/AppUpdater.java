/*
 * Asks the server for a newer app version, starts the background download and opens the system
 * installer. checkUpdate stores the caller's state code, sends the request on an IO thread and
 * reports the result on the main thread. download hands an ApkDownloadTask to DownloadApkService,
 * which calls install after a verified download unless the task is silent.
 */
package com.bridenor.shoppingguide.util.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bridenor.shoppingguide.model.db.Update_Info_Bean;
import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.network.ApiClient;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.dtk.lib_net.util.ParamsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新：向服务端查询最新版本，下载并安装新的安装包
 */
public class AppUpdater {

    /**
     * Both callback methods run on the main thread.
     */
    public interface UpdateCallback {
        /**
         * 请求失败或服务端没有给出版本信息
         */
        void onFailure();

        void onSuccess(ResponseAppUpdate responseAppUpdate);
    }

    /**
     * 结果在主线程回调；code 记入 ApkUpdateConstants.updateCheckState
     */
    public static void checkUpdate(Activity activity, int versionCode, String channel, final UpdateCallback callback, int code) {
        // Stored before the request is sent, so the code is already set when either callback runs.
        ApkUpdateConstants.updateCheckState = code;
        Map<String, String> params = new HashMap<>();
        params.put("r", "app/update");
        // The server receives the current version code and channel as strings.
        params.put("version_code", "" + versionCode);
        params.put("channel", channel);
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // callbacks may touch views.
        ApiClient.create("https://mapi.guide-api.example/")
                .getAppUpdate(ParamsUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseAppUpdate>() {
                               @Override
                               public void accept(ResponseAppUpdate responseAppUpdate) {
                                   // Success needs status 0 and non-null data; any other status,
                                   // or missing data, goes to onFailure just like a network error.
                                   if (responseAppUpdate.getStatus() == 0 && responseAppUpdate.getData() != null) {
                                       callback.onSuccess(responseAppUpdate);
                                   } else {
                                       callback.onFailure();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LogUtil.error("AppUpdater--checkUpdate--Throwable->" + throwable);
                                // Errors are logged and then reported the same way as an empty
                                // response.
                                callback.onFailure();
                            }
                        });
    }

    /**
     * 在 DownloadApkService 中下载；updateInfo 可为 null
     */
    public static void download(Activity activity, ApkDownloadTask task, Update_Info_Bean updateInfo) {
        Intent intent = new Intent(activity, DownloadApkService.class);
        // The service reads the task under this key; the update info is sent alongside it.
        intent.putExtra("download_task_bean", task);
        intent.putExtra("update_info_bean", updateInfo);
        activity.startService(intent);
    }

    /**
     * 打开系统安装界面
     */
    public static void install(Context context, String apkPath) {
        // The file is shared through a FileProvider whose authority is the package name plus
        // .fileprovider. The manifest must declare a provider with that authority that covers the
        // download folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a service or application context start the installer, and the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
