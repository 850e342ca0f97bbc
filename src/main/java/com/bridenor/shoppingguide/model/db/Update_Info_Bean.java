/*
 * One update record, used both as the fetched value and as the update_info row. UpdateInfoDaoImpl
 * copies all ten fields by matching column name, so a new field must be added there and in
 * DbHelper's table. Serializable, so it can be passed in a Bundle or Intent extra.
 */
package com.bridenor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 版本更新信息（接口返回，也存为数据库表 update_info 的一行）
 */
public class Update_Info_Bean implements Serializable {
    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    private String apk_name;
    private String apk_download;
    private String md5_file;
    /**
     * is_force and is_remember are kept as int rather than boolean and stored in INTEGER columns;
     * this class gives no meaning to particular values.
     */
    private int is_force;
    private int is_remember;
    /**
     * time and cycle are long and read back with getLong, so values beyond int range survive a
     * save and reload; this class does not fix their unit.
     */
    private long time;
    private long cycle;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public void setLatest_version_code(int latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public void setUpdate_description(String update_description) {
        this.update_description = update_description;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public void setApk_download(String apk_download) {
        this.apk_download = apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }

    public void setMd5_file(String md5_file) {
        this.md5_file = md5_file;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public int getIs_remember() {
        return is_remember;
    }

    public void setIs_remember(int is_remember) {
        this.is_remember = is_remember;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCycle() {
        return cycle;
    }

    public void setCycle(long cycle) {
        this.cycle = cycle;
    }
}
