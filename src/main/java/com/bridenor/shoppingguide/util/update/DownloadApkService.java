/*
 * IntentService that downloads an APK on its worker thread, one intent at a time. The body is
 * first written to a .part file beside the final path. Only after its MD5 matches the task does
 * the file replace update.apk. On an IOException the partial file is deleted and the failure is
 * only logged.
 */
package com.bridenor.shoppingguide.util.update;

import android.app.IntentService;
import android.content.Intent;

import com.bridenor.shoppingguide.util.common.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载安装包（extra download_task_bean）：校验MD5后存到 ApkPathUtil.getApkPath()，非静默时打开安装
 */
public class DownloadApkService extends IntentService {

    public DownloadApkService() {
        super("DownloadApkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Callers must put the task under this key, as AppUpdater.download does.
        ApkDownloadTask task = (ApkDownloadTask) intent.getSerializableExtra("download_task_bean");
        LogUtil.debug("DownloadApkService--download->" + task.getFileName() + " version " + task.getVersionCode());
        File apk = new File(ApkPathUtil.getApkPath());
        File part = new File(apk.getPath() + ".part");
        try {
            // execute blocks, which is expected on the IntentService worker thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(task.getFileUrl()).build()).execute();
            try {
                // A response that is not successful is turned into an IOException, so it goes
                // through the same cleanup as other failures.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                copy(response.body().byteStream(), part);
            } finally {
                // The response is closed before hashing, whether or not the copy succeeded.
                response.close();
            }
            // The computed hash is lowercase and the match ignores case, so an uppercase expected
            // hash still matches; a null expected hash never matches.
            if (!UpdateNetworkUtil.md5(part).equalsIgnoreCase(task.getMd5())) {
                throw new IOException("md5 mismatch");
            }
            // The old APK is deleted first so the renamed file can take its place.
            apk.delete();
            part.renameTo(apk);
            if (!task.isSilent()) {
                AppUpdater.install(this, apk.getPath());
            }
        } catch (IOException e) {
            part.delete();
            LogUtil.error("DownloadApkService--download failed->" + e);
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        // Creates the download folder if it does not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
