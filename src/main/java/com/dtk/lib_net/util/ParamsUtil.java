package com.dtk.lib_net.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：在接口参数上加公共参数（版本号、时间戳）
 */
public class ParamsUtil {

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        Map<String, String> result = new HashMap<>(params);
        result.put("version", "" + getVersionCode(context));
        result.put("timestamp", "" + System.currentTimeMillis() / 1000);
        return result;
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
