/*
 * Gives the single fixed path where the update APK is saved, so each new download replaces the
 * last one.
 */
package com.bridenor.shoppingguide.util.update;

import android.os.Environment;

import com.bridenor.shoppingguide.ShoppingGuideApp;

import java.io.File;

/**
 * 下载的安装包只保留一个，放在应用的下载目录
 */
public class ApkPathUtil {

    public static String getApkPath() {
        File dir = ShoppingGuideApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, "update.apk").getAbsolutePath();
    }
}
