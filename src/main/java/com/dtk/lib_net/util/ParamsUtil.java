/*
 * Builds request parameters for HTTP calls. buildParams copies the caller's string map and adds
 * version and timestamp. buildBody adds the same common pair as text/plain parts to the caller's
 * multipart parts. encode URL-encodes single values, and getVersionCode supplies the app's version
 * code.
 */
package com.dtk.lib_net.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数：在接口参数上加公共参数（版本号、时间戳）
 */
public class ParamsUtil {

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        // The copy leaves the caller's map untouched. A caller key named version or timestamp is
        // overwritten by the common value.
        Map<String, String> result = new HashMap<>(params);
        result.put("version", "" + getVersionCode(context));
        // Whole seconds, so 3500 ms becomes 3.
        result.put("timestamp", "" + System.currentTimeMillis() / 1000);
        return result;
    }

    /**
     * 表单(multipart)的一个文本参数
     */
    public static RequestBody toPart(String value) {
        // A null value becomes an empty part rather than failing.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * multipart 请求参数：接口参数（值为 toPart 的结果）加上公共参数
     */
    public static Map<String, RequestBody> buildBody(Map<String, ?> params, Context context) {
        Map<String, RequestBody> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Values are cast, not converted, so each must already be a RequestBody such as one
            // from toPart. Any other type throws ClassCastException here.
            result.put(entry.getKey(), (RequestBody) entry.getValue());
        }
        // An empty input map yields only the common pair. Because these are put second, they
        // replace caller parts that use the same keys.
        for (Map.Entry<String, String> entry : buildParams(new HashMap<String, String>(), context).entrySet()) {
            result.put(entry.getKey(), toPart(entry.getValue()));
        }
        return result;
    }

    /**
     * URL 编码（UTF-8），用于 encoded 的参数表
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch exists only to satisfy the checked
            // exception.
            return value;
        }
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup reports version 0 instead of throwing.
            return 0;
        }
    }
}
