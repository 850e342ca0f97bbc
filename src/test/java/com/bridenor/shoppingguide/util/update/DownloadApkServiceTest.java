/*
 * Checks that DownloadApkService keeps a downloaded APK only when its MD5 matches the one in the
 * task. The StandIn rule serves the file, and the service's onHandleIntent is called directly on
 * the test thread, so each download has finished before the asserts.
 */
package com.bridenor.shoppingguide.util.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {
    @Rule
    public StandIn api = new StandIn();

    private static void download(String md5) {
        ApkDownloadTask task = new ApkDownloadTask();
        task.setFileName("sg.apk");
        task.setFileUrl(System.getProperty("api.base") + "apk/sg");
        task.setMd5(md5);
        // silent: no install here (FileProvider caches its root across Robolectric tests; the tab test installs)
        task.setSilent(true);
        Intent intent = new Intent().putExtra("download_task_bean", task);
        // Called directly rather than through startService, so the download runs here and in
        // order.
        Robolectric.buildService(DownloadApkService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void theApkIsKeptOnlyWhenItsMd5Matches() throws Exception {
        api.write("apk/sg", "'APK'");
        Update_Info_Bean info = new Update_Info_Bean();
        // the stand-in answers the JSON text of the string
        info.setMd5_file(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("\"APK\"".getBytes("UTF-8")))));

        download("0123456789abcdef0123456789abcdef");
        // A wrong MD5 leaves no file, so isApkDownloaded is false.
        assertFalse(new File(ApkPathUtil.getApkPath()).exists());
        assertFalse(UpdateNetworkUtil.isApkDownloaded(info));

        download(info.getMd5_file());
        assertTrue(UpdateNetworkUtil.isApkDownloaded(info));
        // The task is silent, so the matching download starts no install activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
