/*
 * Keeps one integer guide state in the private preferences file share_guide, under a key with the
 * same name.
 */
package com.dtk.lib_base.prefs;

import android.content.Context;

/**
 * 分享赚积分引导：1 表示已展示过
 */
public class ShareGuidePrefs {
    private static final String NAME = "share_guide";

    public static int getState(Context context) {
        // Returns 0 until setState has been called.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(NAME, 0);
    }

    public static void setState(Context context, int state) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(NAME, state).apply();
    }
}
