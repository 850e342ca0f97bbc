/*
 * Reply wrapper pairing status and code ints with a PointInfoBean, the same type PointInfoPrefs
 * stores and the store and sign-in screens read.
 */
package com.bridenor.shoppingguide.page.point.bean;

import com.dtk.lib_base.entity.PointInfoBean;

/**
 * 积分信息接口返回 integral/get-center-integral
 */
public class ResponsePointInfo {
    private int status;
    private int code;
    private PointInfoBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public PointInfoBean getData() {
        return data;
    }
}
