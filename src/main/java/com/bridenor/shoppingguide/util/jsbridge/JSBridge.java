/*
 * Dispatches web page prompt messages to static Java methods by reflection. register maps a bridge
 * name to a class and stores the activity handed to every call; call parses a URI-shaped message,
 * picks the class by host and the method by path, and builds a JSONObject from the query. The
 * stored activity is the one from the latest register call and is shared by all bridges.
 */
package com.bridenor.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.bridenor.shoppingguide.util.common.LogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页调用应用的桥：网页执行 prompt("JSBridge://对象名/方法名?{json参数}")，
 * JSBridgeWebChromeClient 收到后调用注册给该对象名的类里同名的静态方法 (Activity, JSONObject)
 */
public class JSBridge {
    /**
     * Static registry that lives for the process; registering an existing name replaces its class.
     */
    private static final Map<String, Class<?>> bridges = new HashMap<>();
    private static Activity activity;

    public static void register(Activity activity, String name, Class<?> bridgeClass) {
        JSBridge.activity = activity;
        bridges.put(name, bridgeClass);
    }

    /**
     * @return 方法的返回值（无返回值时为空串）；不是桥的调用时为 null
     */
    static String call(String message) {
        Uri uri = Uri.parse(message);
        Class<?> bridgeClass = bridges.get(uri.getHost());
        // The scheme check ignores case; a wrong scheme, an unknown host or a missing path all
        // mean "not a bridge call", so the page's normal prompt handling runs.
        if (!"JSBridge".equalsIgnoreCase(uri.getScheme()) || bridgeClass == null || uri.getPath() == null) {
            return null;
        }
        try {
            // An empty query becomes {}; Uri.getQuery returns the decoded query text.
            JSONObject param = new JSONObject(TextUtils.isEmpty(uri.getQuery()) ? "{}" : uri.getQuery());
            // substring(1) drops the leading slash, so path /jump names method jump. getMethod
            // finds only public methods, and invoking on null requires the method to be static
            // with exactly (Activity, JSONObject) parameters.
            Object result = bridgeClass.getMethod(uri.getPath().substring(1), Activity.class, JSONObject.class)
                    .invoke(null, activity, param);
            // A void method makes invoke return null, which is reported as an empty string.
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            LogUtil.error("JSBridge--call--" + message + "->" + e);
            // Any failure, such as bad JSON or no matching method, still counts as handled and
            // answers with an empty string.
            return "";
        }
    }
}
