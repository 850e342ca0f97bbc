/*
 * Decides whether the APK at ApkPathUtil's path already matches the expected update by comparing
 * MD5 hashes. It also provides the hash that DownloadApkService checks.
 */
package com.bridenor.shoppingguide.util.update;

import com.bridenor.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 新版本安装包是否已下载：本地安装包的MD5与更新信息的 md5_file 相同
 */
public class UpdateNetworkUtil {

    public static boolean isApkDownloaded(Update_Info_Bean updateInfo) {
        File apk = new File(ApkPathUtil.getApkPath());
        try {
            // A missing file gives false without any read, and a read error also gives false.
            return apk.isFile() && md5(apk).equalsIgnoreCase(updateInfo.getMd5_file());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 文件的MD5，32位小写十六进制
     */
    static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // Sign 1 keeps the number positive, and %032x puts back the leading zeros that
            // BigInteger drops, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so that callers deal with a single exception type.
            throw new IOException(e);
        }
    }
}
