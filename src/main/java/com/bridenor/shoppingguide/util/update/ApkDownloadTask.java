/*
 * Serializable description of one APK download, passed to DownloadApkService as an intent extra.
 */
package com.bridenor.shoppingguide.util.update;

import java.io.Serializable;

/**
 * 安装包下载任务，交给 DownloadApkService 执行
 */
public class ApkDownloadTask implements Serializable {
    /**
     * Only logged by the service; the saved file name comes from ApkPathUtil.
     */
    private String fileName;
    private String fileUrl;
    /**
     * Expected hash of the file. It is compared with the computed MD5 ignoring case, and on a
     * mismatch the download is discarded.
     */
    private String md5;
    private int versionCode;
    private boolean silent;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 静默下载：下载完成后不弹出安装
     */
    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
