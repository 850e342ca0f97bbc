/*
 * Serializable holder for a user's points and sign-in state. The flags and counts are ints and the
 * point totals are strings.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 用户积分信息
 */
public class PointInfoBean implements Serializable {
    /**
     * The only field with a setter, so it is the one value that can be changed after the object
     * exists.
     */
    private int hasSign;
    private int notSignDays;
    private int mainSwitch;
    private int displaySign;
    private int shareGoodsSwitch;
    private int shareGoodsOriginSwitch;
    private int withdrawStatus;
    private int hasMallGoods;
    /**
     * The point totals are kept as strings, so callers show them as they are or parse them
     * themselves.
     */
    private String userIntegral;
    private String lastMonthIntegral;
    private String monthIntegral;

    public int getHasSign() {
        return hasSign;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public int getNotSignDays() {
        return notSignDays;
    }

    public int getMainSwitch() {
        return mainSwitch;
    }

    public int getDisplaySign() {
        return displaySign;
    }

    public int getShareGoodsSwitch() {
        return shareGoodsSwitch;
    }

    public int getShareGoodsOriginSwitch() {
        return shareGoodsOriginSwitch;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public int getHasMallGoods() {
        return hasMallGoods;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public String getLastMonthIntegral() {
        return lastMonthIntegral;
    }

    public String getMonthIntegral() {
        return monthIntegral;
    }
}
