/*
 * Exposes a jump method that web pages call through JSBridge; it copies the JSON parameters into a
 * JumpBean and passes it to JumpUtil with the calling activity.
 */
package com.bridenor.shoppingguide.util.jsbridge.impl;

import android.app.Activity;

import com.bridenor.shoppingguide.util.navigation.jump.JumpUtil;
import com.dtk.lib_base.entity.JumpBean;

import org.json.JSONObject;

/**
 * 首页 HTML 模块可调用的方法（JSBridge 对象名 "bridge"）
 */
public class BridgeImpl {

    /**
     * 打开应用内页面，参数与接口的跳转配置相同：jump_type、jump_value、jump_title
     */
    public static void jump(Activity activity, JSONObject param) {
        JumpBean jumpBean = new JumpBean();
        // optInt and optString give 0 and empty text for missing keys, so absent fields do not
        // throw.
        jumpBean.setJump_type(param.optInt("jump_type"));
        jumpBean.setJump_value(param.optString("jump_value"));
        jumpBean.setJump_title(param.optString("jump_title"));
        JumpUtil.jump(jumpBean, "", activity);
    }
}
