/*
 * Static getters and setters over one private preferences file, each pairing a key with a default
 * value. Every call fetches the SharedPreferences again from the application context, so nothing
 * is cached in this class. Setters use apply, which updates memory at once and writes to disk in
 * the background, so a read right after a set sees the new value.
 */
package com.bridenor.shoppingguide.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 应用偏好设置
 */
public class AppPrefs {

    /**
     * Depends on ShoppingGuideApp.getContext(), so it can be used only once that context is
     * available.
     */
    private static SharedPreferences prefs() {
        return ShoppingGuideApp.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * 登录用户的手机号，未登录时为空
     */
    public static String getUserPhone() {
        return prefs().getString("user_phone", "");
    }

    public static void setUserPhone(String phone) {
        prefs().edit().putString("user_phone", phone).apply();
    }

    /**
     * 积分（会员）功能总开关，1为开启
     */
    public static int getMainSwitch() {
        // Never saved means 0, which is off.
        return prefs().getInt("main_switch", 0);
    }

    public static void setMainSwitch(int mainSwitch) {
        prefs().edit().putInt("main_switch", mainSwitch).apply();
    }

    /**
     * 是否显示签到任务，1为显示
     */
    public static int getDisplaySign() {
        // The default is 1, so the sign task shows until a value is saved.
        return prefs().getInt("display_sign", 1);
    }

    public static void setDisplaySign(int displaySign) {
        prefs().edit().putInt("display_sign", displaySign).apply();
    }

    /**
     * 累计省钱金额（center/saving-money 返回）
     */
    public static void setSavingMoney(String savingMoney) {
        prefs().edit().putString("saving_money", savingMoney).apply();
    }

    /**
     * 底部导航配置（modules/modules）的版本号，"0" 为未取得
     */
    public static String getConfigVersion() {
        return prefs().getString("config_version", "0");
    }

    public static void setConfigVersion(String configVersion) {
        prefs().edit().putString("config_version", configVersion).apply();
    }

    /**
     * 上次弹出更新提示的时间（秒，更新信息的 time）
     */
    public static long getUpdateDialogTime() {
        // Returns 0 if no time has been saved.
        return prefs().getLong("update_dialog_time", 0);
    }

    public static void setUpdateDialogTime(long time) {
        prefs().edit().putLong("update_dialog_time", time).apply();
    }

    /**
     * 版本检查结果，1 为已取到更新信息
     */
    public static void setUpdateState(int state) {
        prefs().edit().putInt("update_state", state).apply();
    }

    /**
     * 全网搜索开关（home/index-init）
     */
    public static void saveWholeNetSearch(int open) {
        prefs().edit().putInt("whole_net_search", open).apply();
    }

    /**
     * 旧版本更新开关（home/index-init）
     */
    public static void saveOpenAncientUpdate(int open) {
        prefs().edit().putInt("open_ancient_update", open).apply();
    }

    /**
     * 上次提示今日更新数的服务器时间（秒）
     */
    public static long getTodayUpdateTime() {
        // Returns 0 if no time has been saved.
        return prefs().getLong("today_update_time", 0);
    }

    public static void saveTodayUpdateTime(long time) {
        prefs().edit().putLong("today_update_time", time).apply();
    }
}
