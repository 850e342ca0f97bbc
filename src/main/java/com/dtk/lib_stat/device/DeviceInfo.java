/*
 * Returns a random UUID string kept in the private preferences file device_info under device_id.
 * The first call creates and saves it, and later calls return the saved value.
 */
package com.dtk.lib_stat.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识（统计用）：首次取用时生成，之后保持不变
 */
public class DeviceInfo {

    public static String getImei(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        // The id is regenerated only when the key is absent, for example after the app's data is
        // cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
