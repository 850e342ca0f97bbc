/*
 * Stores one PointInfoBean as JSON in a private preferences file named point_info, under a key
 * with the same name. save overwrites it, and get parses it back with Gson.
 */
package com.dtk.lib_base.prefs;

import android.content.Context;

import com.dtk.lib_base.entity.PointInfoBean;
import com.google.gson.Gson;

/**
 * 保存最近一次的积分信息
 */
public class PointInfoPrefs {
    private static final String NAME = "point_info";

    /**
     * 没有保存过时返回null
     */
    public static PointInfoBean get(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(NAME, null);
        // A new Gson is created on each call, and no parsing happens when nothing was stored.
        return json == null ? null : new Gson().fromJson(json, PointInfoBean.class);
    }

    public static void save(Context context, PointInfoBean bean) {
        // apply writes to disk in the background but updates the in-memory value at once, so a get
        // right after sees the new bean.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(NAME, new Gson().toJson(bean)).apply();
    }
}
